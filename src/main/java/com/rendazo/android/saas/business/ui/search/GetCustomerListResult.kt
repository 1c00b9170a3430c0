/*
 * Suspending call for the customer list that returns CustomerData from the shared app service.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.CustomerData
import com.rendazo.android.saas.network.ApiResponse

// 客户查询列表
suspend fun getCustomerListResult(msgReq: String): ApiResponse<CustomerData> {
    // There is no retry or error handling here.
    return RetrofitUtils.appService.getCustomerList(msgReq)
}
