/*
 * Holds one shared API client, created only on first access.
 */
package com.rendazo.android.saas.webView.api

object RetrofitUtils {

    private val appServiceLazy = lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }

    /**
     * Every read returns the same lazily created instance.
     */
    val appService: API
        get() = appServiceLazy.value
}
