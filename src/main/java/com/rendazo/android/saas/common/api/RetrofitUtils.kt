/*
 * Builds the API service once, on first access, through the shared network client factory.
 */
package com.rendazo.android.saas.common.api

object RetrofitUtils {

    val appService: API by lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }
}
