/*
 * Fetches league edit detail as CollectPageData through RetrofitUtils.appService, as a suspend
 * call.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.CollectPageData
import com.rendazo.android.saas.network.ApiResponse

/**
 * businessId is forwarded unchanged, null included.
 */
internal suspend fun getEditLeagueDetailResult(businessId: Int?): ApiResponse<CollectPageData> =
    RetrofitUtils.appService.getEditLeagueDetail(businessId)
