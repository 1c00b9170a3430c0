/*
 * Returns the activity's ViewModelStore each time it is invoked, so view models are kept in the
 * activity's store.
 */
package com.rendazo.android.saas.common.ui.module.approve

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
