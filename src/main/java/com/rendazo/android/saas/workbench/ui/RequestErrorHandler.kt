/*
 * Handles a failed request with a Boolean result by dismissing the fragment's loading dialog and
 * showing the message as an error toast.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.base.ui.CommonToast

internal class RequestErrorHandler(
    private val fragment: WorkBenchFragment
) : Function4<Boolean?, Int?, String?, Throwable?, Unit> {
    override fun invoke(result: Boolean?, code: Int?, message: String?, error: Throwable?) {
        fragment.dismissLoadingDialog()
        CommonToast.toastError(message)
    }
}
