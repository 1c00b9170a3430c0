/*
 * Handles a failed customer search for SearchResultFragment: the refresh spinner is stopped, msg
 * is shown as an error toast and an empty list goes to the load-more helper.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.CustomerData

internal class CustomerFailure(private val fragment: SearchResultFragment) :
    Function4<CustomerData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: CustomerData?, code: Int?, msg: String?, throwable: Throwable?) {
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        CommonToast.toastError(msg)
        fragment.mLoadMoreHelper.loadMore(mutableListOf())
    }
}
