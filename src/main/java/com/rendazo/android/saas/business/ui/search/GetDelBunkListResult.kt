/*
 * Queries getDelBunkList on the shared app service and reuses BunkData, the same result type as
 * getBunkListResult.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.BunkData
import com.rendazo.android.saas.network.ApiResponse

// 删除后店铺查询列表
suspend fun getDelBunkListResult(msgReq: String): ApiResponse<BunkData> {
    // Errors propagate to the caller.
    return RetrofitUtils.appService.getDelBunkList(msgReq)
}
