/*
 * Resolves a ViewModelStore lazily: each invocation calls the owner producer again and returns
 * that owner's current viewModelStore.
 */
package com.rendazo.android.saas.workbench.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
