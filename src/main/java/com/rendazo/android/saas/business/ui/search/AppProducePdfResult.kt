/*
 * Suspends while the shared app service produces a PDF from the request, returning that call's
 * response as is.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.RecordData
import com.rendazo.android.saas.network.ApiResponse

suspend fun postAppProducePdfResult(appProjectListReq: String?): ApiResponse<RecordData> {
    // A null request is sent as an empty string.
    return RetrofitUtils.appService.postAppProducePdf(appProjectListReq ?: "")
}
