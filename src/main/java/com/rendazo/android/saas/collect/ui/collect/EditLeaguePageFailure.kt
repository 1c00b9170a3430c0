/*
 * Failure callback for loading the league edit page, declared as Function4 so it can be passed
 * where a four-argument lambda is expected.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.collect.data.CollectPageData

/**
 * Same behaviour as the other error handlers: the loading page is hidden and msg toasted before a
 * failed page appears.
 */
internal class EditLeaguePageFailure(
    private val activity: CollectActivity
) : Function4<CollectPageData?, Int?, String?, Throwable?, Unit> {
    /**
     * data and e are not read; with code 500 msg is toasted and LOAD_FAILED shown, with -9999
     * NO_NET.
     */
    override fun invoke(data: CollectPageData?, code: Int?, msg: String?, e: Throwable?) {
        // Clearing the loading page first leaves the failed page visible.
        activity.showLoadingPage(false)
        CommonToast.toastError(msg)
        // -9999 signals that no network is available
        if (code == null || code != -9999) {
            // Null or any code other than -9999 shows LOAD_FAILED.
            activity.showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
        } else {
            activity.showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
        }
    }
}
