/*
 * Loads ClueData through the shared app service as a suspending call.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ClueData
import com.rendazo.android.saas.network.ApiResponse

// 线索查询列表
suspend fun getClueListResult(msgReq: String): ApiResponse<ClueData> {
    // Success and failure handling is left to the caller.
    return RetrofitUtils.appService.getClueList(msgReq)
}
