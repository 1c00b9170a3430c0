/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, reading the property at
 * call time rather than at construction.
 */
package com.rendazo.android.saas.assess.ui.brand

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
