/*
 * Failure handler for the home map's asset query, given wherever a (data, code, message, error)
 * callback is expected. It always clears both loading indicators first. It then either shows a
 * failure page or only a toast, depending on fragment.isDataRendered, which is read when the
 * failure arrives.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.home.data.AssetsQueryData

/**
 * Only code and message are read; data and error pass through unused.
 */
internal class AssetsQueryDataErrorCallback(private val fragment: HomeMapFragment):
    Function4<AssetsQueryData?, Int?, String?, Throwable?, Unit> {

    override fun invoke(data: AssetsQueryData?, code: Int?, message: String?, error: Throwable?) {
        fragment.showLoadingPage(false)
        fragment.dismissLoadingDialog()
        // Before anything is rendered, a failure replaces the page. Afterwards only a toast shows,
        // so the existing content stays visible.
        if (!fragment.isDataRendered.get()){
            // -9999 selects the no-network page. Any other code, including null, shows the
            // load-failed page.
            if (code == -9999) {
                fragment.showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
            } else {
                fragment.showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            CommonToast.toastError(message)
        }
    }

}
