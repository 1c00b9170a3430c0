/*
 * Suspends on appService.getEditContractDetail with the nullable business id and returns its
 * result unchanged.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils

suspend fun editContractDetailResult(businessId: Int?) = RetrofitUtils.appService.getEditContractDetail(businessId)
