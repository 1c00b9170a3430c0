/*
 * Suspends on appService.appGetSurplusBenefit with the given type and returns its result
 * unchanged.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils

suspend fun appGetSurplusBenefitResult(surplusBenefitType: Int) = RetrofitUtils.appService.appGetSurplusBenefit(surplusBenefitType)
