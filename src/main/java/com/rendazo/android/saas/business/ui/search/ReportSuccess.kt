/*
 * Handles a successful report search for SearchResultFragment by stopping the refresh spinner and
 * passing the records to the load-more helper, each wrapped in a BusinessSearchMultiEntity tagged
 * with the REPORT source type.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.data.BusinessSearchMultiEntity
import com.rendazo.android.saas.business.data.BusinessSourceType
import com.rendazo.android.saas.business.data.ReportData

internal class ReportSuccess(private val fragment: SearchResultFragment) :
    Function1<ReportData?, Unit> {
    override fun invoke(data: ReportData?) {
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        // An empty non-null list passes this check and also the let below, so loadMore gets an
        // empty list twice; null records give one call.
        if (data?.data?.records.isNullOrEmpty()) {
            fragment.mLoadMoreHelper.loadMore(mutableListOf())
        }
        data?.data?.records?.let { resultList ->
            fragment.mLoadMoreHelper.loadMore(
                resultList.mapTo(mutableListOf()) {
                    BusinessSearchMultiEntity(
                        BusinessSourceType.REPORT.type,
                        it
                    )
                }
            )
        }
    }
}
