/*
 * Suspends on appService.checkShopCollectRecord, forwarding the message string and returning its
 * result.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils

suspend fun checkShopCollectRecordResult(msgReq: String) = RetrofitUtils.appService.checkShopCollectRecord(msgReq)
