/*
 * Lazily builds one API service from the shared network client factory and reuses it.
 */
package com.rendazo.android.saas.assess.api

object RetrofitUtils {

    private val appServiceLazy: Lazy<API> = lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }
    val appService: API by appServiceLazy

}
