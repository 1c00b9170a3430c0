/*
 * Success handler for saving a clue; onSaveSuccess closes the dialog, toasts msg and binds the
 * saved data.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.collect.data.CollectSaveCallBackData

class SaveClueSuccess(private val activity: CollectActivity) {
    /**
     * Closes the loading dialog, toasts msg, then hands data on; data may be null.
     */
    fun onSaveSuccess(data: CollectSaveCallBackData?, msg: String?) {
        activity.dismissLoadingDialog()
        CommonToast.toastSuccess(msg)
        activity.onBindCollectSuccessData(data)
    }
}
