/*
 * Handles a failed backlog load for WorkBenchFragment. Before any data has been rendered, it
 * replaces the page with a failure state. Once data is on screen, it only shows an error toast, so
 * the existing content stays visible.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.workbench.data.BackLogEntity

internal class BackLogLoadErrorHandler(
    private val fragment: WorkBenchFragment
) : Function4<BackLogEntity?, Int?, String?, Throwable?, Unit> {
    override fun invoke(entity: BackLogEntity?, code: Int?, message: String?, error: Throwable?) {
        if (!fragment.isDataRendered.get()) {
            // -9999 marks a missing network connection
            if (code == null || code != -9999) {
                fragment.showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
            } else {
                fragment.showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
            }
        } else {
            CommonToast.toastError(message)
        }
    }
}
