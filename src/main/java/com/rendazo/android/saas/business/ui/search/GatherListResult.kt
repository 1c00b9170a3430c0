/*
 * Wraps the service's gather-list call, passing the request string through and returning its
 * response to a suspending caller.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.GatherData
import com.rendazo.android.saas.network.ApiResponse

suspend fun getGatherListResult(msgReq: String): ApiResponse<GatherData> {
    return RetrofitUtils.appService.getGatherList(msgReq)
}
