/*
 * On a failed building-ring load, stops the pull-to-refresh spinner, calls isLoadMoreFail on the
 * fragment's load-more helper and shows the message as an error toast.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.workbench.data.BuildingRingEntity

internal class BuildRingLoadErrorHandler(
    private val fragment: WorkBenchFragment
) : Function4<BuildingRingEntity?, Int?, String?, Throwable?, Unit> {
    override fun invoke(entity: BuildingRingEntity?, code: Int?, message: String?, error: Throwable?) {
        fragment.viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
        fragment.mLoadMoreHelper.isLoadMoreFail()
        CommonToast.toastError(message)
    }
}
