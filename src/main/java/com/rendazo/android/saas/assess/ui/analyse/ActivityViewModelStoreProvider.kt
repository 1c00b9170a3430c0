package com.rendazo.android.saas.assess.ui.analyse

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the given activity's [ViewModelStore] as the store producer for view models.
 */
class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Read on each call; throws before the activity is attached to its application.
        return activity.viewModelStore
    }

}
