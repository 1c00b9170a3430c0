/*
 * Sends msgReq to appService.saveClue and returns its CollectSaveCallBackData response.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.CollectSaveCallBackData
import com.rendazo.android.saas.network.ApiResponse

/**
 * msgReq is non-null by type and is passed on as is.
 */
internal suspend fun saveClueResult(msgReq: String): ApiResponse<CollectSaveCallBackData> =
    RetrofitUtils.appService.saveClue(msgReq)
