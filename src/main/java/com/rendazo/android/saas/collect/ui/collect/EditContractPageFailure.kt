/*
 * Failure callback for loading the contract edit page, usable as a four-argument function; it
 * swaps the loading page for a failed-page state after toasting msg.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.collect.data.CollectPageData

/**
 * pageData and throwable are ignored. msg is toasted unchanged, and only code selects the
 * failed-page state.
 */
internal class EditContractPageFailure(
    private val activity: CollectActivity
) : (CollectPageData?, Int?, String?, Throwable?) -> Unit {
    override fun invoke(
        pageData: CollectPageData?,
        code: Int?,
        msg: String?,
        throwable: Throwable?
    ) {
        // Removing the loading page first leaves only the failed page on screen.
        activity.showLoadingPage(false)
        // For example code 401 toasts msg and falls to the else branch.
        CommonToast.toastError(msg)
        // Any code other than -9999, including null, shows the load-failed state.
        when (code) {
            // -9999 marks a missing network connection
            -9999 -> activity.showFailedPage(
                true,
                PageStateLayout.Companion.State.NO_NET
            )

            else -> activity.showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
        }
    }
}
