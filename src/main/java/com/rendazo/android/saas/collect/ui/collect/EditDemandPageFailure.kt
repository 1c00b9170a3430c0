/*
 * Failure handler for loading the demand edit page; a plain class used through onPageLoadError,
 * since it implements no function type.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.collect.data.CollectPageData

class EditDemandPageFailure(private val activity: CollectActivity) {
    /**
     * Only code and msg matter; data and error are left unread.
     */
    fun onPageLoadError(
        data: CollectPageData?,
        code: Int?,
        msg: String?,
        error: Throwable?
    ) {
        activity.showLoadingPage(false)
        CommonToast.toastError(msg)
        // Only code -9999 shows the no-network page; a null code or any other value falls to the
        // generic load-failed page.
        if (code == CODE_NET_NOT_AVAILABLE) {
            activity.showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
        } else {
            activity.showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
        }
    }

    companion object {
        /**
         * A null code compares unequal to it, so it shows LOAD_FAILED.
         */
        const val CODE_NET_NOT_AVAILABLE = -9999 // 网络未连接
    }
}
