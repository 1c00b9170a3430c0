/*
 * Calls the owner supplier on each invocation and returns that owner's current ViewModelStore.
 */
package com.rendazo.android.saas.webView.ui.survey

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
