/*
 * Reacts to a failed BASAL_DISC search page by stopping the refresh spinner, toasting the server
 * message and giving the paging helper an empty page.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.BasicsData

/**
 * Failure callback for the BASAL_DISC search. The data, code and throwable are ignored.
 */
internal class BasicsFailureHandler(private val fragment: SearchResultFragment) :
    Function4<BasicsData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(
        data: BasicsData?,
        code: Int?,
        msg: String?,
        throwable: Throwable?
    ) {
        // The spinner stops first, so a pull-to-refresh never keeps spinning after a failure.
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        CommonToast.toastError(msg)
        // Hands over an empty page so a failed load still reaches the helper.
        fragment.mLoadMoreHelper.loadMore(mutableListOf())
    }
}
