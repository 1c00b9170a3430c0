/*
 * Pairs its msgReq with saveShopCollectRecord, so each coroutine call to request() sends that
 * string and returns the service's ApiResponse directly.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.CollectSaveCallBackData
import com.rendazo.android.saas.network.ApiResponse

internal class CollectViewModelSaveShopCollectRecordResult(private val msgReq: String) {

    suspend fun request(): ApiResponse<CollectSaveCallBackData> =
        RetrofitUtils.appService.saveShopCollectRecord(msgReq)
}
