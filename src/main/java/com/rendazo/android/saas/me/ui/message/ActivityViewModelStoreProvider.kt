/*
 * Wraps an activity so its ViewModelStore is read only when this no-argument function is invoked.
 */
package com.rendazo.android.saas.me.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
