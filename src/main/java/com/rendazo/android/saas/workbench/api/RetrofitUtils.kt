/*
 * Builds the API service on first use of appService and reuses it afterwards.
 */
package com.rendazo.android.saas.workbench.api

object RetrofitUtils {

    private val appServiceLazy = lazy {
        com.rendazo.android.saas.network.RetrofitUtils
            .createCommonClient(API::class.java)
    }
    val appService by appServiceLazy
}
