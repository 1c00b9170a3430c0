/*
 * Builds the API service once, on first access, through the shared common client.
 */
package com.rendazo.android.saas.me.api

object RetrofitUtils {

    val appService: API by lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }

}
