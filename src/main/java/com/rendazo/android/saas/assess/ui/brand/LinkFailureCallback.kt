/*
 * Handles a failed link request by dismissing the activity's loading dialog and toasting the
 * message, without showing a failure page; invoke forwards to onLinkFailed.
 */
package com.rendazo.android.saas.assess.ui.brand

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.ui.CommonToast

class LinkFailureCallback(private val activity: BrandAnalysisActivity) : (Link?, Int?, String?, Throwable?) -> Unit {

    fun onLinkFailed(link: Link?, code: Int?, message: String?, throwable: Throwable?) {
        activity.dismissLoadingDialog()
        CommonToast.toastError(message)
    }

    override fun invoke(link: Link?, code: Int?, message: String?, throwable: Throwable?) {
        onLinkFailed(link, code, message, throwable)
    }

}
