/*
 * Suspending helper that returns ContractData from the shared app service.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ContractData
import com.rendazo.android.saas.network.ApiResponse

// 合约查询列表
suspend fun getContractListResult(msgReq: String): ApiResponse<ContractData> {
    // msgReq is sent as given, and any thrown exception propagates.
    return RetrofitUtils.appService.getContractList(msgReq)
}
