/*
 * Builds a single API instance lazily through the common network client factory.
 */
package com.rendazo.android.saas.business.api

object RetrofitUtils {
    /**
     * Renaming the getter to appService frees the JVM name for getAppService below.
     */
    @get:JvmName("appService")
    val appService: API by lazy {
        com.rendazo.android.saas.network.RetrofitUtils.createCommonClient(API::class.java)
    }

    fun getAppService(): API = appService
}
