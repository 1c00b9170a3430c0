/*
 * Queries getDeleteShopList on the shared app service from a coroutine and returns ShopData.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ShopData
import com.rendazo.android.saas.network.ApiResponse

// 删除后门店查询列表
suspend fun getDeleteShopListResult(msgReq: String): ApiResponse<ShopData> {
    // msgReq is sent as given.
    return RetrofitUtils.appService.getDeleteShopList(msgReq)
}
