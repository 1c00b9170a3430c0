/*
 * Returns the activity's default ViewModel factory each time it is invoked, wherever a function
 * returning a factory is expected.
 */
package com.rendazo.android.saas.common.ui.module.approve

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
