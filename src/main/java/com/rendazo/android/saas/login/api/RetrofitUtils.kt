/*
 * Holds a single API service, created lazily by the network module's common client.
 */
package com.rendazo.android.saas.login.api

object RetrofitUtils {

    val appService: API by lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }
}
