/*
 * Function object that returns the activity's ViewModelStore each time it is invoked, reading it
 * at call time.
 */
package com.rendazo.android.saas.collect.ui.collect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
