/*
 * Suspending call that loads BunkData from the shared app service.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.BunkData
import com.rendazo.android.saas.network.ApiResponse

// 店铺查询列表
suspend fun getBunkListResult(msgReq: String): ApiResponse<BunkData> {
    // The request text goes out untouched, and errors propagate.
    return RetrofitUtils.appService.getBunkList(msgReq)
}
