/*
 * Ends a failed Boolean request on the message screen by hiding the loading dialog, then showing
 * msg as an error toast.
 */
package com.rendazo.android.saas.me.ui.message

import com.rendazo.android.saas.base.ui.CommonToast

internal class BooleanErrorHandler(
    private val activity: MyMessageActivity
) : Function4<Boolean?, Int?, String?, Throwable?, Unit> {

    /**
     * The data, code and throwable arguments are not read here.
     */
    override fun invoke(data: Boolean?, code: Int?, msg: String?, throwable: Throwable?) {
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
}
