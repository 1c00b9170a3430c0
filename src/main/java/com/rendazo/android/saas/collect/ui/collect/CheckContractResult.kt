/*
 * Suspends on appService.checkContract, forwarding the message string and returning its result
 * unchanged.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils

suspend fun checkContractResult(msgReq: String) = RetrofitUtils.appService.checkContract(msgReq)
