/*
 * A function object that returns the wrapped activity's ViewModelStore, read on every invocation
 * rather than cached.
 */
package com.rendazo.android.saas.collect.ui.map

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MapActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
