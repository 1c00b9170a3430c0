/*
 * Fetches CustomerBunkData, a separate result type from the plain bunk list, through the shared
 * app service.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.CustomerBunkData
import com.rendazo.android.saas.network.ApiResponse

// 客户店铺查询列表
suspend fun getCustomerBunkListResult(msgReq: String): ApiResponse<CustomerBunkData> {
    // The response is returned unchanged.
    return RetrofitUtils.appService.getCustomerBunkList(msgReq)
}
