/*
 * Supplies the activity's default ViewModel factory on demand, reading it at each invoke rather
 * than at construction.
 */
package com.rendazo.android.saas.collect.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryLambda(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
