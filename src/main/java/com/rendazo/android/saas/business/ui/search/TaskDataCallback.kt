/*
 * Handles a successful task search for SearchResultFragment. It stops swipe refresh, wraps every
 * returned record as an INSPECT-typed BusinessSearchMultiEntity, and delivers the list to the
 * fragment through mLoadMoreHelper.loadMore.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.data.BaseBusinessSearchData
import com.rendazo.android.saas.business.data.BusinessSearchMultiEntity
import com.rendazo.android.saas.business.data.BusinessSourceType
import com.rendazo.android.saas.business.data.TaskData

internal class TaskDataCallback(private val fragment: SearchResultFragment) : Function1<TaskData?, Unit> {

    override fun invoke(data: TaskData?) {
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
        // Any null along the response, data and records chain, or an empty record list, sends an
        // empty list to loadMore.
        if (data?.data?.records.isNullOrEmpty()) {
            fragment.mLoadMoreHelper.loadMore(arrayListOf())
        }
        data?.data?.records?.let { list ->
            val listLocal = mutableListOf<BusinessSearchMultiEntity<BaseBusinessSearchData>>()
            // Records map one to one onto entities in order, so three tasks give three INSPECT
            // entries.
            list.forEach {
                listLocal.addAll(
                    mutableListOf(
                        BusinessSearchMultiEntity(BusinessSourceType.INSPECT.type, it)
                    )
                )
            }
            fragment.mLoadMoreHelper.loadMore(listLocal)
        }

    }
}
