/*
 * Builds Retrofit service proxies that share one lazily built OkHttpClient, its global interceptor
 * and a Gson-based converter factory.
 */
package com.rendazo.android.saas.network

import com.rendazo.android.saas.base.utils.AppEnvironment
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * 描述：创建各模块的接口服务
 *
 * The base URL is the environment's API host ([AppEnvironment]). The system property
 * [BASE_URL_PROPERTY] (for instance `-Dsaas.baseUrl=http://127.0.0.1:8080/`) points it at a server
 * on this machine instead, such as the backend stand-in in stubs/backend.
 */
object RetrofitUtils {

    const val BASE_URL_PROPERTY = "saas.baseUrl"

    /**
     * One client for all services, so they share its connection pool and interceptor.
     */
    private val okHttpClient: OkHttpClient by lazy {
        // Timeouts: 15 s to connect, 30 s for each read and write.
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(GlobalInterceptor)
            .build()
    }

    fun <T> createCommonClient(service: Class<T>): T {
        // A new Retrofit is built per call and the property is read at that moment, so the
        // property only has to be set before the service is created; Retrofit rejects a base URL
        // that does not end in '/'.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: AppEnvironment.getAppUrls())
            .client(okHttpClient)
            .addConverterFactory(GsonDecryptConverterFactory.create())
            .build()
            .create(service)
    }
}
