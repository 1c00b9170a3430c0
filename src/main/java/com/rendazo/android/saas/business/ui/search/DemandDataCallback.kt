/*
 * Handles a successful demand search for SearchResultFragment. It stops swipe refresh, wraps each
 * record in a BusinessSearchMultiEntity tagged SHOP_REQUIREMENTS, and hands the list to
 * mLoadMoreHelper.loadMore.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.data.BaseBusinessSearchData
import com.rendazo.android.saas.business.data.BusinessSearchMultiEntity
import com.rendazo.android.saas.business.data.BusinessSourceType
import com.rendazo.android.saas.business.data.DemandApiData

internal class DemandDataCallback(private val fragment: SearchResultFragment) : Function1<DemandApiData?, Unit> {
    override fun invoke(data: DemandApiData?) {
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        // A null response, null data, null records or an empty record list all lead to loadMore
        // receiving an empty list.
        if (data?.data?.records.isNullOrEmpty()) {
            fragment.mLoadMoreHelper.loadMore(arrayListOf())
        }

        data?.data?.records?.let { list ->
            val listLocal = mutableListOf<BusinessSearchMultiEntity<BaseBusinessSearchData>>()
            // Each record maps to one entity, so four records become four SHOP_REQUIREMENTS
            // entries.
            list.forEach {
                listLocal.addAll(mutableListOf(
                    BusinessSearchMultiEntity(BusinessSourceType.SHOP_REQUIREMENTS.type, it)
                ))
            }
            fragment.mLoadMoreHelper.loadMore(listLocal)
        }
    }
}
