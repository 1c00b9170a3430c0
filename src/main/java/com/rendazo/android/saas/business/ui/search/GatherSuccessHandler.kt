/*
 * Receives one successful GATHER search page, stops the refresh spinner and passes the page's
 * records to the fragment's paging helper, each wrapped in a BusinessSearchMultiEntity tagged with
 * the GATHER source type.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.data.BusinessSearchMultiEntity
import com.rendazo.android.saas.business.data.BusinessSourceType
import com.rendazo.android.saas.business.data.GatherData

/**
 * Success callback for the GATHER search. It turns one page of records into list entities.
 */
internal class GatherSuccessHandler(private val fragment: SearchResultFragment) : Function1<GatherData?, Unit> {
    override fun invoke(data: GatherData?) {
        // The spinner stops before any page is handed over, whatever the response holds.
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        // A null response, null data, or null or empty records still reaches the helper as an
        // empty page.
        if (data?.data?.records.isNullOrEmpty()) {
            fragment.mLoadMoreHelper.loadMore(mutableListOf())
        }
        // mapTo keeps the record order, so three records reach the helper as three entities in the
        // same order.
        data?.data?.records?.let { resultList ->
            fragment.mLoadMoreHelper.loadMore(
                resultList.mapTo(mutableListOf()) {
                    // Each record is tagged with the GATHER type code, so every entity keeps its
                    // search source.
                    BusinessSearchMultiEntity(
                        BusinessSourceType.GATHER.type,
                        it
                    )
                }
            )
        }
    }
}
