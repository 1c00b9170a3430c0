/*
 * Must run in a coroutine; the request string goes straight to the service's flow-list call, whose
 * customer-flow response is returned.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.CustomerFlowData
import com.rendazo.android.saas.network.ApiResponse

suspend fun getFlowListResult(msgReq: String): ApiResponse<CustomerFlowData> {
    return RetrofitUtils.appService.getFlowList(msgReq)
}
