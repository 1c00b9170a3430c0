/*
 * Retrofit service whose endpoints are Kotlin suspend functions as seen from Java: each takes a
 * Continuation and returns Object.
 */
package com.rendazo.android.saas.network.api;

import com.rendazo.android.saas.base.data.MeMessageData;
import com.rendazo.android.saas.network.ApiResponse;
import com.rendazo.android.saas.network.HttpConstant;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface API {

    /**
     * Sends the saas-auth marker header set to true; the ApiResponse<MeMessageData> result arrives
     * through the continuation.
     */
    @POST("v3/saas/app/msg/getMyMessage")
    @Headers({
            "Content-Type:application/json",
            HttpConstant.COMMON_AUTHORIZATION + ":true"
    })
    @Nullable
    Object getMyMessage(@NotNull Continuation<? super ApiResponse<MeMessageData>> continuation);

}
