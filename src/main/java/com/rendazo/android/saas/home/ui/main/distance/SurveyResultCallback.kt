/*
 * Serves as the success callback for a survey-map load. It dismisses the loading dialog, then
 * passes the possibly null result to onBindSurveyMapResult.
 */
package com.rendazo.android.saas.home.ui.main.distance

import com.rendazo.android.saas.home.data.SurveyMapResultData

internal class SurveyResultCallback(
    private val activity: DisMeasureMapActivity
) : (SurveyMapResultData?) -> Unit {

    fun handleSurveyResult(it: SurveyMapResultData?) {
        activity.dismissLoadingDialog()
        activity.onBindSurveyMapResult(it)
    }

    /**
     * The override forwards to handleSurveyResult so the object can be used as a plain lambda.
     */
    override fun invoke(p1: SurveyMapResultData?) {
        handleSurveyResult(p1)
    }
}
