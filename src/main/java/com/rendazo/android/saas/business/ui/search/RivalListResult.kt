/*
 * The rival list goes through the same shop-list service call as the shop list, so both return
 * ShopData.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ShopData
import com.rendazo.android.saas.network.ApiResponse

suspend fun getRivalListResult(msgReq: String): ApiResponse<ShopData> {
    return RetrofitUtils.appService.getShopList(msgReq)
}
