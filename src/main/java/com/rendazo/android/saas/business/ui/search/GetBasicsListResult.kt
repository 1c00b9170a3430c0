/*
 * Fetches BasicsData through the shared app service and must be called from inside a coroutine.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.BasicsData
import com.rendazo.android.saas.network.ApiResponse

// 基础查询列表
suspend fun getBasicsListResult(msgReq: String): ApiResponse<BasicsData> {
    // The response is returned as received, without checks.
    return RetrofitUtils.appService.getBasicsList(msgReq)
}
