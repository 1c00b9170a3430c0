/*
 * Failure callback for saving an inspection, typed as a four-argument function; it only ends the
 * loading dialog and toasts msg, whatever code and pageData are.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.collect.data.CollectSaveCallBackData

/**
 * Unlike the page failure handlers, this shows no failed page. code and throwable are ignored.
 */
internal class SaveInspectFailure(
    private val activity: CollectActivity
) : (CollectSaveCallBackData?, Int?, String?, Throwable?) -> Unit {
    override fun invoke(
        pageData: CollectSaveCallBackData?,
        code: Int?,
        msg: String?,
        throwable: Throwable?
    ) {
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
}
