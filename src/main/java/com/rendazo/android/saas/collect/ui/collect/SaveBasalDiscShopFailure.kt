/*
 * Failure handler for saving the basal disc shop; it is used through onSaveError, which ignores
 * data, integer and error.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.collect.data.CollectSaveCallBackData

class SaveBasalDiscShopFailure(private val activity: CollectActivity) {
    /**
     * Failure only closes the dialog and toasts string; activity.onSaveSuccess is never reached
     * here.
     */
    fun onSaveError(data: CollectSaveCallBackData?, integer: Int?, string: String?, error: Throwable?) {
        activity.dismissLoadingDialog()
        // A null string is handed to toastError unchanged.
        CommonToast.toastError(string)
    }
}
