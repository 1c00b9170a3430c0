/*
 * Passes the request string straight to the app service's demand-list call and returns its
 * response, so callers need a coroutine.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.DemandApiData
import com.rendazo.android.saas.network.ApiResponse

suspend fun getDemandListResult(msgReq: String): ApiResponse<DemandApiData> {
    return RetrofitUtils.appService.getDemandList(msgReq)
}
