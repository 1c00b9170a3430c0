/*
 * On a successful building-ring load, ends the refresh spinner and then binds the entity to the
 * fragment.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.workbench.data.BuildingRingEntity

internal class BuildRingLoadedHandler(
    private val fragment: WorkBenchFragment
) : Function1<BuildingRingEntity?, Unit> {
    override fun invoke(entity: BuildingRingEntity?) {
        // The refresh flag is read before it is cleared, so the app bar expands only when the load
        // finished during a pull-to-refresh.
        if (fragment.viewBinding.homeLayout.swipeRefreshLayout.isRefreshing) {
            fragment.viewBinding.homeLayout.appBarLayout.setExpanded(true)
        }
        fragment.viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
        fragment.onBindBuildRingData(entity)
    }
}
