/*
 * Success callback for saving a gather record, usable as a two-argument function: the dialog
 * closes, msg is toasted as success, and the activity binds the result.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.collect.data.CollectSaveCallBackData

internal class SaveGatherSuccess(
    private val activity: CollectActivity
) : (CollectSaveCallBackData?, String?) -> Unit {
    override fun invoke(data: CollectSaveCallBackData?, msg: String?) {
        activity.dismissLoadingDialog()
        // msg is toasted before onSaveSuccess runs, and data is passed on even when null.
        CommonToast.toastSuccess(msg)
        activity.onBindCollectSuccessData(data)
    }
}
