/*
 * Builds a new BackLogAdapter on each invocation, as a zero-argument factory.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.workbench.ui.adapter.BackLogAdapter

private object BackLogAdapterProvider : Function0<BackLogAdapter> {
    override fun invoke() = BackLogAdapter()
}
