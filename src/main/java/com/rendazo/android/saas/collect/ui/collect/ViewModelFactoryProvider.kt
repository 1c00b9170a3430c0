/*
 * Function object that returns the activity's default ViewModel factory each time it is invoked,
 * reading it at call time.
 */
package com.rendazo.android.saas.collect.ui.collect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
