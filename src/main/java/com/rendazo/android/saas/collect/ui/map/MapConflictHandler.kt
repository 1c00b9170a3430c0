/*
 * Handles a successful conflict check by closing the loading dialog and then passing the result,
 * which may be null, to the activity's handleConflictData.
 */
package com.rendazo.android.saas.collect.ui.map

import com.rendazo.android.saas.collect.data.CheckCollectConflictData

/**
 * 地图冲突监视器 - 采集冲突检查结果（成功）
 */
internal class MapConflictHandler(
    private val activity: MapActivity,
) : (CheckCollectConflictData?) -> Unit {
    override fun invoke(result: CheckCollectConflictData?) {
        activity.dismissLoadingDialog()
        activity.handleConflictData(result)
    }
}
