/*
 * Suspends on appService.checkBunkCollectRecord, forwarding the message string and returning its
 * result.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.api.RetrofitUtils

suspend fun checkBunkCollectRecordResult(msgReq: String) = RetrofitUtils.appService.checkBunkCollectRecord(msgReq)
