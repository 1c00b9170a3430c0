/*
 * Suspends on the app service's shop-list call and returns its response; the rival-list lookup
 * makes the same call.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ShopData
import com.rendazo.android.saas.network.ApiResponse

suspend fun getShopListResult(msgReq: String): ApiResponse<ShopData> {
    return RetrofitUtils.appService.getShopList(msgReq)
}
