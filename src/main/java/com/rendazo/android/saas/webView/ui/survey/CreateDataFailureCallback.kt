/*
 * Failure handler for the shop template request: it hides the survey fragment's loading dialog and
 * shows the returned message as an error toast, ignoring the other arguments.
 */
package com.rendazo.android.saas.webView.ui.survey

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.webView.data.ShopTemplateData

internal class CreateDataFailureCallback(
    private val surveyFragment: SurveyMapWebFragment,
) : (ShopTemplateData?, Int?, String?, Throwable?) -> Unit {

    override fun invoke(
        shopTemplateData: ShopTemplateData?,
        errorCode: Int?,
        msg: String?,
        throwable: Throwable?,
    ) {
        surveyFragment.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
}
