/*
 * Retrofit service for the login module's two JSON POST endpoints. Each method is a Kotlin suspend
 * function seen from Java, so it takes a Continuation and returns Object, and the decoded
 * ApiResponse arrives through that continuation.
 */
package com.rendazo.android.saas.login.api;

import com.rendazo.android.saas.login.entities.LoginData;
import com.rendazo.android.saas.network.ApiResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface API {
    /**
     * The caller passes the request body as a JSON string that is already serialised; Retrofit
     * sends it unchanged.
     */
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    @POST("v1/saas/app/frontLogin")
    Object login(@NotNull @Body String body, @NotNull Continuation<? super ApiResponse<LoginData>> continuation);

    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    @POST("v1/saas/app/v2/sendSmsLogin")
    Object sendLoginSms(@NotNull @Body String body, @NotNull Continuation<? super ApiResponse<Boolean>> continuation);
}
