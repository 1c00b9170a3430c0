/*
 * Hands out the activity's own ViewModelStore as a no-argument function, reading the property each
 * time it is invoked.
 */
package com.rendazo.android.saas.home.ui.main.distance

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
