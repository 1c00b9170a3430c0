/*
 * Exposes one lazily built, shared API implementation from the common network client.
 */
package com.rendazo.android.saas.collect.api

object RetrofitUtils {

    val appService: API by lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }

}
