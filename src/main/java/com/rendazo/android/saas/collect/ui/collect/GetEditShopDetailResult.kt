/*
 * Fetches shop edit detail as CollectPageData through RetrofitUtils.appService, as a suspend call.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.CollectPageData
import com.rendazo.android.saas.network.ApiResponse

/**
 * Both nullable arguments are forwarded unchanged, in the same order.
 */
internal suspend fun getEditShopDetailResult(businessId: Int?, targetStatus: Int?): ApiResponse<CollectPageData> =
    RetrofitUtils.appService.getEditShopDetail(businessId, targetStatus)
