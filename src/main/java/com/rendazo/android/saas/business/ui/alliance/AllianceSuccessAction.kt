/*
 * Named callback objects for the alliance list request. They implement Function1 and Function4 so
 * they can be passed where lambdas are expected. Each one holds the activity and drives its
 * refresh spinner and load-more helper.
 */
package com.rendazo.android.saas.business.ui.alliance

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.AllianceData

/**
 * Alliance list page loaded: the spinner stops, the header parts are bound and the rows go to the
 * paging helper (an empty page when there are none).
 */
internal class AllianceSuccessAction(private val activity: AllianceListActivity) :
    Function1<AllianceData?, Unit> {
    override fun invoke(data: AllianceData?) {
        activity.viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
        // The header parts are bound from the same response before the rows are paged.
        activity.onAllianceDataLoaded(data)
        // A null response is passed on as an empty list instead of being skipped, so loadMore runs
        // on every success.
        activity.loadMoreHelper.loadMore(data?.data?.records ?: mutableListOf())
    }
}

/**
 * Alliance list failed: the spinner stops, the message shows and the load-more footer shows the failure.
 */
internal class AllianceFailedAction(private val activity: AllianceListActivity) :
    Function4<AllianceData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: AllianceData?, code: Int?, msg: String?, throwable: Throwable?) {
        activity.viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
        // code and throwable are not used; only msg is shown.
        CommonToast.toastError(msg)
        activity.loadMoreHelper.isLoadMoreFail()
    }
}
