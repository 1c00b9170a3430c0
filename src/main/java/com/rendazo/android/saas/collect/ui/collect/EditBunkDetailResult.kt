/*
 * Suspends on appService.getEditBunkDetail, forwarding the nullable business id and target status
 * in that order.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils

suspend fun editBunkDetailResult(businessId: Int?, targetStatus: Int?) = RetrofitUtils.appService.getEditBunkDetail(businessId, targetStatus)
