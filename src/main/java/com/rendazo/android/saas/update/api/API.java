/*
 * Declares the version-check endpoint as a Retrofit POST that sends a JSON string body and returns
 * an ApiResponse wrapping UpdateInfo.
 */
package com.rendazo.android.saas.update.api;

import com.rendazo.android.saas.network.ApiResponse;
import com.rendazo.android.saas.update.UpdateInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 版本检查API
 */
public interface API {

    /**
     * The Continuation parameter and Object return are how a Kotlin suspend function looks from
     * Java, so the result arrives through the continuation.
     */
    @POST("v1/saas/app/checkVersion")
    @Headers({
            "Content-Type:application/json",
            "saas-auth:true"
    })
    @Nullable
    Object checkVersion(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<UpdateInfo>> continuation);
}
