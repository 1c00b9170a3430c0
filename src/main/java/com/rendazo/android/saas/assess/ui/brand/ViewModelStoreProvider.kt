/*
 * Returns the activity's ViewModelStore when invoked, reading it at call time, not at
 * construction.
 */
package com.rendazo.android.saas.assess.ui.brand

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
