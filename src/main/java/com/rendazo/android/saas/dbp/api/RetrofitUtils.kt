/*
 * Exposes one lazily created API client, built through the shared network module's
 * createCommonClient.
 */
package com.rendazo.android.saas.dbp.api

object RetrofitUtils {

    private val appServiceLazy = lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }

    val appService: API
        get() = appServiceLazy.value
}
