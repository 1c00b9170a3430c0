/*
 * Creates the API client on the first getAppService call, then returns that same instance.
 */
package com.rendazo.android.saas.home.api

object RetrofitUtils {

    private val appServiceLazy = lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }

    fun getAppService(): API {
        return appServiceLazy.value
    }
}
