/*
 * Keeps one API client for the app; the lazy delegate's default synchronized mode builds it only
 * once, even if several threads read appService first.
 */
package com.rendazo.android.saas.api

object RetrofitUtils {

    /**
     * The app-level service (menus, config, device info), built on first access. The name is fully
     * qualified below because this object is also called RetrofitUtils.
     */
    val appService: API by lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }
}
