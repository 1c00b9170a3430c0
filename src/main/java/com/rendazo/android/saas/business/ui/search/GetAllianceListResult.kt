/*
 * Suspending wrapper that fetches AllianceData through the shared Retrofit app service.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.AllianceData
import com.rendazo.android.saas.network.ApiResponse

// 联盟查询列表
suspend fun getAllianceListResult(msgReq: String): ApiResponse<AllianceData> {
    // msgReq is forwarded unchanged, and nothing is caught here.
    return RetrofitUtils.appService.getAllianceList(msgReq)
}
