/*
 * Declares four Retrofit POST endpoints for the web-view module, each sending a JSON content type
 * and a saas-auth header set to true. Three post a caller-built JSON string as the body, while the
 * brand card call posts none. Every response arrives wrapped in ApiResponse.
 */
package com.rendazo.android.saas.webView.api;

import com.rendazo.android.saas.base.data.BusinessHiddenDataItem;
import com.rendazo.android.saas.base.data.ShareCustomData;
import com.rendazo.android.saas.network.ApiResponse;
import com.rendazo.android.saas.webView.data.BrandCardData;
import com.rendazo.android.saas.webView.data.ShopTemplateData;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each method has the Java shape of a Kotlin suspend function: the result is delivered through the
 * trailing Continuation, and the Object return may be the coroutine suspension marker rather than
 * a value.
 */
public interface API {
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v3/saas/app/template/listshoptemplate")
    @Nullable
    Object getShopTemplate(@Body @NotNull String requestJson, @NotNull Continuation<? super ApiResponse<ShopTemplateData>> continuation);

    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v5/saas/shop/getShareHiddenData")
    @Nullable
    Object getHiddenData(@Body @NotNull String requestJson, @NotNull Continuation<? super ApiResponse<List<BusinessHiddenDataItem>>> continuation);

    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/visiting/getBrandVisitingCard")
    @Nullable
    Object getBrandVisitingCard(@NotNull Continuation<? super ApiResponse<BrandCardData>> continuation);

    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/business/share/save")
    @Nullable
    Object getShareCustomData(@Body @NotNull String requestJson, @NotNull Continuation<? super ApiResponse<ShareCustomData>> continuation);
}
