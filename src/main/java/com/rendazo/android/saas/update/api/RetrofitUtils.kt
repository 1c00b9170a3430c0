/*
 * Exposes one API service instance, created by the network module's common client on first access.
 */
package com.rendazo.android.saas.update.api

internal object RetrofitUtils {

    val appService: API
        get() = appServiceLazy.value

    private val appServiceLazy = lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }
}
