/*
 * Handles a failed bunk check for CollectActivity by closing its loading dialog and showing the
 * server message.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast

/**
 * This only closes the dialog and toasts msg. isAdd, code and throwable are ignored.
 */
internal class CheckBunkFailure(
    private val activity: CollectActivity
) : (Boolean?, Int?, String?, Throwable?) -> Unit {
    override fun invoke(
        isAdd: Boolean?,
        code: Int?,
        msg: String?,
        throwable: Throwable?
    ) {
        // The dialog closes before the toast, whatever the message.
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
}
