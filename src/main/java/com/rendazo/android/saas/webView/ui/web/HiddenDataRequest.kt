/*
 * Sends a JSONObject, serialized to a string, as the hidden-data request argument and returns the
 * service's nullable list response.
 */
package com.rendazo.android.saas.webView.ui.web

import com.rendazo.android.saas.base.data.BusinessHiddenDataItem
import com.rendazo.android.saas.network.ApiResponse
import com.rendazo.android.saas.webView.api.RetrofitUtils
import org.json.JSONObject

/**
 * 请求隐藏数据。
 *
 * @param json 接口参数
 * @return 接口响应内容
 * */
suspend fun fetchHiddenData(json: JSONObject): ApiResponse<List<BusinessHiddenDataItem>>? {
    // The JSON is passed as text, so the caller builds the whole argument set before calling.
    return RetrofitUtils.appService.getHiddenData(json.toString())
}
