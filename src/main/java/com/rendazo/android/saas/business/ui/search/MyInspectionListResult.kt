/*
 * Suspends on the app service's inspection-list call for the given request string and hands back
 * its task-data response.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.TaskData
import com.rendazo.android.saas.network.ApiResponse

suspend fun getMyInspectionListResult(msgReq: String): ApiResponse<TaskData> {
    return RetrofitUtils.appService.getMyInspectionList(msgReq)
}
