/*
 * Wraps an activity as a zero-argument function that returns the activity's ViewModelStore each
 * time it is called.
 */
package com.rendazo.android.saas.webView.ui.web

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
