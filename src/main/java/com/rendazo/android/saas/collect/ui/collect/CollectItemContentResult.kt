/*
 * Suspends on appService.getCollectItemContent, passing the three nullable arguments through in
 * the same order and returning its result.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils

suspend fun collectItemContentResult(templateId: Int?, status: Int?, franchiseeId: Int?) = RetrofitUtils.appService.getCollectItemContent(templateId, status, franchiseeId)
