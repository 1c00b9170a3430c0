/*
 * Handles a failed bunk search. It stops the refresh spinner, shows the server message as an error
 * toast and passes an empty list to mLoadMoreHelper.loadMore; code and throwable are not read.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.BunkData

internal class BunkErrorCallback(private val fragment: SearchResultFragment) :
    Function4<BunkData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: BunkData?, code: Int?, message: String?, throwable: Throwable?) {
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        CommonToast.toastError(message)
        fragment.mLoadMoreHelper.loadMore(arrayListOf())
    }
}
