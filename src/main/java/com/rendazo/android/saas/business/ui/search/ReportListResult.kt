/*
 * Fetches a page of reports through the shared app service from a coroutine, returning its
 * response as is.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ReportData
import com.rendazo.android.saas.network.ApiResponse

suspend fun getReportListResult(appProjectListReq: String?): ApiResponse<ReportData> {
    // A null request is sent as an empty string.
    return RetrofitUtils.appService.getReportPageList(appProjectListReq ?: "")
}
