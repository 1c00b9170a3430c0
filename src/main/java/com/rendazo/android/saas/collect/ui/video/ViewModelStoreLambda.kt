/*
 * Supplies the activity's ViewModelStore when invoked, reading the property at call time, not at
 * construction.
 */
package com.rendazo.android.saas.collect.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
