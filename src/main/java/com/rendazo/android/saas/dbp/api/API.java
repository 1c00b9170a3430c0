/*
 * Posts user behaviour tracking events through Retrofit, taking an already built JSON string and
 * suspending until an ApiResponse wrapping a Boolean arrives.
 */
package com.rendazo.android.saas.dbp.api;

import com.rendazo.android.saas.network.ApiResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 打点上传接口
 */
public interface API {

    /**
     * The caller must serialize the event data itself; the header only declares the body as JSON.
     */
    @POST("v1/saas/user/behavior/userEventTrack")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object postUserEventTrack(@Body @NotNull String params, @NotNull Continuation<? super ApiResponse<Boolean>> continuation);
}
