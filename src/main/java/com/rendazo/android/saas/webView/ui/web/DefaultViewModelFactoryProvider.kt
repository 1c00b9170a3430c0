/*
 * Wraps an activity as a zero-argument function that returns the activity's default ViewModel
 * factory on each call.
 */
package com.rendazo.android.saas.webView.ui.web

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
