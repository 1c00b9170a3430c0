/*
 * Handles a failed report search the same way as the other list error callbacks. It stops swipe
 * refresh, toasts the message and gives mLoadMoreHelper.loadMore an empty list; the error code and
 * throwable are not read.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.ReportData

internal class ReportErrorCallback(private val fragment: SearchResultFragment) :
    Function4<ReportData?, Int?, String?, Throwable?, Unit> {

    override fun invoke(
        data: ReportData?, code: Int?, message: String?, throwable: Throwable?
    ) {
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        CommonToast.toastError(message)
        fragment.mLoadMoreHelper.loadMore(arrayListOf())
    }
}
