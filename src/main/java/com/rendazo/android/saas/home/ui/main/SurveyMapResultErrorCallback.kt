/*
 * Wraps a HomeMapFragment as the four-argument failure callback of a survey map request. Data,
 * code and error are ignored, and the possibly null message is passed to CommonToast.toastError.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.home.data.SurveyMapResultData

internal class SurveyMapResultErrorCallback(private val fragment: HomeMapFragment):
    kotlin.Function4<SurveyMapResultData?, kotlin.Int?, kotlin.String?, kotlin.Throwable?, kotlin.Unit> {

    /**
     * Only toasts the message, leaving the POIs already on the map untouched.
     */
    override fun invoke(data: SurveyMapResultData?, code: kotlin.Int?, message: kotlin.String?, error: kotlin.Throwable?) {
        fragment.dismissLoadingDialog()
        CommonToast.toastError(message)
    }

}
