/*
 * Receives one successful BASAL_DISC search page, stops the refresh spinner and passes the page's
 * records to the fragment's paging helper, each wrapped in a BusinessSearchMultiEntity tagged with
 * the BASAL_DISC source type.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.data.BusinessSearchMultiEntity
import com.rendazo.android.saas.business.data.BusinessSourceType
import com.rendazo.android.saas.business.data.BasicsData

/**
 * Success callback for the BASAL_DISC search. It turns one page of records into list entities.
 */
internal class BasicsSuccessHandler(private val fragment: SearchResultFragment) : Function1<BasicsData?, Unit> {
    override fun invoke(data: BasicsData?) {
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
                    // Each record is tagged with the BASAL_DISC type code, so every entity keeps its
                    // search source.
                    BusinessSearchMultiEntity(
                        BusinessSourceType.BASAL_DISC.type,
                        it
                    )
                }
            )
        }
    }
}
