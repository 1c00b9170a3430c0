/*
 * Handles a failed demand search. It stops the refresh spinner, toasts the message and calls
 * mLoadMoreHelper.loadMore with an empty list; code and throwable are unused.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.DemandApiData

internal class DemandErrorCallback(private val fragment: SearchResultFragment) :
    Function4<DemandApiData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: DemandApiData?, code: Int?, message: String?, throwable: Throwable?) {
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        CommonToast.toastError(message)
        fragment.mLoadMoreHelper.loadMore(arrayListOf())
    }
}
