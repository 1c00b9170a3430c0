/*
 * Handles a failed contract search. It stops the refresh spinner, toasts the error message and
 * sends an empty list to mLoadMoreHelper.loadMore; the error code and throwable are ignored.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.ContractData

internal class ContractErrorCallback(private val fragment: SearchResultFragment) :
    Function4<ContractData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: ContractData?, code: Int?, message: String?, throwable: Throwable?) {
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        CommonToast.toastError(message)
        fragment.mLoadMoreHelper.loadMore(arrayListOf())
    }
}
