package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.PreAssessmentData
import com.rendazo.android.saas.network.ApiResponse

/**
 * shopId may be null, like the nullable Int business ids; the request then leaves it out.
 */
internal suspend fun getPreAssessmentDataResult(shopId: String?): ApiResponse<PreAssessmentData> =
    RetrofitUtils.appService.getPreAssessmentData(shopId)
