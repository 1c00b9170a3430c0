/*
 * Wraps a HomeMapFragment as a function of one nullable SurveyMapResultData, so a survey map
 * request hands its result to onBindSurveyMapResult.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.home.data.SurveyMapResultData

internal class SurveyMapResultLoadedCallback(private val fragment: HomeMapFragment):
    Function1<SurveyMapResultData?, Unit> {

    /**
     * The dialog is dismissed but the loading page is left as it is. The data may be null.
     */
    override fun invoke(data: SurveyMapResultData?) {
        fragment.dismissLoadingDialog()
        fragment.onBindSurveyMapResult(data)
    }

}
