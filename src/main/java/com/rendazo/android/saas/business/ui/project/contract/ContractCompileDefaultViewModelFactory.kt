/*
 * Wraps the activity's default ViewModel factory as a zero-argument function, read afresh from the
 * activity on every call.
 */
package com.rendazo.android.saas.business.ui.project.contract

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ContractCompileDefaultViewModelFactory(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
