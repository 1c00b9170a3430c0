/*
 * Exposes the activity's ViewModelStore through a zero-argument function that reads it from the
 * activity on each call.
 */
package com.rendazo.android.saas.business.ui.project.contract

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ContractCompileViewModelStore(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
