/*
 * Handles a failed collection-conflict check by closing the activity's loading dialog and then
 * showing the error message as a toast; the data, code and throwable arguments are not read.
 */
package com.rendazo.android.saas.collect.ui.map

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.collect.data.CheckCollectConflictData

/**
 * 地图冲突监视器 - 采集冲突检查结果（失败）
 */
internal class MapConflictErrorHandler(
    private val activity: MapActivity,
) : (CheckCollectConflictData?, Int?, String?, Throwable?) -> Unit {
    override fun invoke(data: CheckCollectConflictData?, code: Int?, msg: String?, t: Throwable?) {
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
}
