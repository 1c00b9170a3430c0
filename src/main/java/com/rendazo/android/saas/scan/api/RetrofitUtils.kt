/*
 * Builds the scan API client only on the first read of appService and reuses it afterwards.
 */
package com.rendazo.android.saas.scan.api

object RetrofitUtils {
    private val appServiceLazy: Lazy<API> =
        lazy { com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java) }
    val appService: API
        get() {
            return appServiceLazy.value
        }
}
