/*
 * Reacts to a failed GATHER search page by stopping the refresh spinner, toasting the server
 * message and giving the paging helper an empty page.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.GatherData

/**
 * Failure callback for the GATHER search. The data, code and throwable are ignored.
 */
internal class GatherFailureHandler(private val fragment: SearchResultFragment) :
    Function4<GatherData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(
        data: GatherData?,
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
