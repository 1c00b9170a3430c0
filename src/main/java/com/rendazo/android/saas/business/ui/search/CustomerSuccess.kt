/*
 * Handles a successful customer search for SearchResultFragment: it stops the refresh spinner and
 * passes the records to the load-more helper, each wrapped in a BusinessSearchMultiEntity tagged
 * with the CUSTOMER source type.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.data.BusinessSearchMultiEntity
import com.rendazo.android.saas.business.data.BusinessSourceType
import com.rendazo.android.saas.business.data.CustomerData

internal class CustomerSuccess(private val fragment: SearchResultFragment) :
    Function1<CustomerData?, Unit> {
    override fun invoke(data: CustomerData?) {
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        // An empty non-null list satisfies this check and also reaches the let below, giving two
        // loadMore calls with empty lists; null records give one.
        if (data?.data?.records.isNullOrEmpty()) {
            fragment.mLoadMoreHelper.loadMore(mutableListOf())
        }
        data?.data?.records?.let { resultList ->
            fragment.mLoadMoreHelper.loadMore(
                resultList.mapTo(mutableListOf()) {
                    BusinessSearchMultiEntity(
                        BusinessSourceType.CUSTOMER.type,
                        it
                    )
                }
            )
        }
    }
}
