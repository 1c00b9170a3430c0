/*
 * Wraps an activity so its default ViewModel factory is read only when this no-argument function
 * is invoked.
 */
package com.rendazo.android.saas.me.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
