/*
 * Declares three Retrofit POST calls for a QR-code login: scanning a code, then confirming or
 * cancelling that login, with the last two sharing the ScanConfirmData result. Each is a Kotlin
 * suspend function seen from Java, so the caller's JSON string is sent as the body and the
 * ApiResponse comes back through the trailing Continuation.
 */
package com.rendazo.android.saas.scan.api;

import com.rendazo.android.saas.network.ApiResponse;
import com.rendazo.android.saas.scan.data.ScanCodeData;
import com.rendazo.android.saas.scan.data.ScanConfirmData;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface API {

    /**
     * Both headers come from the annotation, so every request of each call carries them whatever
     * the caller passes.
     */
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/qrcode/scanQrcode")
    @Nullable
    Object postScanQrCode(@Body @NotNull String jsonString, @NotNull Continuation<? super ApiResponse<ScanCodeData>> continuation);

    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/qrcode/confirmLoginQrCode")
    @Nullable
    Object postConfirmLoginQrCode(@Body @NotNull String jsonString, @NotNull Continuation<? super ApiResponse<ScanConfirmData>> continuation);

    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/qrcode/cancelLoginQrCode")
    @Nullable
    Object postCancelLoginQrCode(@Body @NotNull String jsonString, @NotNull Continuation<? super ApiResponse<ScanConfirmData>> continuation);
}
