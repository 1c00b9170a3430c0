/*
 * Sends its constructor's msgReq through saveDemand on the shared app service; request() suspends
 * and returns the service's ApiResponse as is.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.CollectSaveCallBackData
import com.rendazo.android.saas.network.ApiResponse

internal class CollectViewModelSaveDemandResult(private val msgReq: String) {

    suspend fun request(): ApiResponse<CollectSaveCallBackData> =
        RetrofitUtils.appService.saveDemand(msgReq)
}
