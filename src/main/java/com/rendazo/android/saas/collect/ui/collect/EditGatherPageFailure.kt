/*
 * Failure callback for loading the gather edit page, declared as Function4 so an instance can
 * stand in for a four-argument lambda.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.collect.data.CollectPageData

/**
 * Error callback: hides the loading page, toasts msg, then chooses which failed-page state to
 * show.
 */
internal class EditGatherPageFailure(
    private val activity: CollectActivity
) : Function4<CollectPageData?, Int?, String?, Throwable?, Unit> {
    /**
     * data and e go unused; code 0 shows LOAD_FAILED, only -9999 shows NO_NET, and msg is toasted
     * either way.
     */
    override fun invoke(data: CollectPageData?, code: Int?, msg: String?, e: Throwable?) {
        // The loading page goes first so it cannot cover the failed page.
        activity.showLoadingPage(false)
        CommonToast.toastError(msg)
        // -9999 signals that no network is available
        if (code == null || code != -9999) {
            // A null code also lands here, so only an exact -9999 selects NO_NET.
            activity.showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
        } else {
            activity.showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
        }
    }
}
