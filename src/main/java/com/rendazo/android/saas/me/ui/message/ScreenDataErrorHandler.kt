/*
 * Ends a failed screen-data request on the message screen by hiding the loading dialog, then
 * showing msg as an error toast.
 */
package com.rendazo.android.saas.me.ui.message

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.common.data.ScreenData

internal class ScreenDataErrorHandler(
    private val activity: MyMessageActivity
) : Function4<ScreenData?, Int?, String?, Throwable?, Unit> {

    /**
     * The data, code and throwable arguments are not read here.
     */
    override fun invoke(data: ScreenData?, code: Int?, msg: String?, throwable: Throwable?) {
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
}
