/*
 * Hands out the activity's default ViewModelProvider.Factory as a no-argument function, reading
 * the property from the activity on each invocation.
 */
package com.rendazo.android.saas.home.ui.main.distance

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
