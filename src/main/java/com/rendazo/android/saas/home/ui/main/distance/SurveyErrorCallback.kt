/*
 * Serves as the failure callback for a survey-map load. It dismisses the loading dialog and shows
 * the message as an error toast, ignoring the data, code and throwable.
 */
package com.rendazo.android.saas.home.ui.main.distance

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.home.data.SurveyMapResultData

internal class SurveyErrorCallback(
    private val activity: DisMeasureMapActivity
) : (SurveyMapResultData?, Int?, String?, Throwable?) -> Unit {

    fun handleLoadError(data: SurveyMapResultData?, code: Int?, message: String?, throwable: Throwable?) {
        activity.dismissLoadingDialog()
        CommonToast.toastError(message)
    }

    /**
     * The override forwards the arguments in order so the object can be passed wherever a
     * four-argument lambda of these types is expected.
     */
    override fun invoke(p1: SurveyMapResultData?, p2: Int?, p3: String?, p4: Throwable?) {
        handleLoadError(p1, p2, p3, p4)
    }
}
