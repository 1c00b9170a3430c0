/*
 * Handles a failed customer bunk search for SearchResultFragment, in the (data, code, msg,
 * throwable) shape: it stops the refresh spinner, toasts msg as an error and gives the load-more
 * helper an empty list.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.CustomerBunkData

internal class CustomerBunkFailure(private val fragment: SearchResultFragment) :
    Function4<CustomerBunkData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(
        data: CustomerBunkData?,
        code: Int?,
        msg: String?,
        throwable: Throwable?
    ) {
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        CommonToast.toastError(msg)
        fragment.mLoadMoreHelper.loadMore(mutableListOf())
    }
}
