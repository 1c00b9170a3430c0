/*
 * Reacts to a failed message load by showing only the message as an error toast, ignoring the
 * data, code and throwable.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.base.data.MeMessageData
import com.rendazo.android.saas.base.ui.CommonToast

private object MessageLoadErrorHandler : Function4<MeMessageData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: MeMessageData?, code: Int?, message: String?, error: Throwable?) {
        CommonToast.toastError(message)
    }
}
