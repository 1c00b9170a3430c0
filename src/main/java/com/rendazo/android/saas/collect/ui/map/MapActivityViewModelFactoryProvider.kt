/*
 * A function object that returns the wrapped activity's default ViewModel factory, read fresh on
 * every invocation.
 */
package com.rendazo.android.saas.collect.ui.map

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MapActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
