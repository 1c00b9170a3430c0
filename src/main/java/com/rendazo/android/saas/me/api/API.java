/*
 * Declares the Retrofit endpoints for the "me" area. Each endpoint is a Kotlin suspend function,
 * which Java sees as a method that takes a trailing Continuation and returns Object. Every method
 * sends the same two static headers: a JSON content type and a saas-auth flag. Each result comes
 * wrapped in ApiResponse, with the payload type given by the continuation's generic argument.
 * Request bodies are passed as ready-built Strings rather than typed objects, so callers must
 * serialize them first. The methods are independent, and this interface enforces no call order.
 */
package com.rendazo.android.saas.me.api;

import com.rendazo.android.saas.base.data.MeMessageData;
import com.rendazo.android.saas.base.data.ShareData;
import com.rendazo.android.saas.common.data.ScreenData;
import com.rendazo.android.saas.me.data.MeData;
import com.rendazo.android.saas.me.data.MessageData;
import com.rendazo.android.saas.me.data.ReadMessageData;
import com.rendazo.android.saas.me.data.VisitingCardRespData;
import com.rendazo.android.saas.network.ApiResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface API {

    /**
     * The body is a raw String, so the caller builds the JSON request itself; the payload is a
     * Boolean.
     */
    @Headers({"Content-Type:application/json","saas-auth:true"})
    @POST("v1/saas/app/sendSms")
    @Nullable
    Object sendSms(
            @Body @NotNull String reqBody,
            @NotNull Continuation<? super ApiResponse< Boolean>> continuation
    );

    /**
     * POST with no body; only the headers and the path identify the request.
     */
    @Headers({"Content-Type:application/json","saas-auth:true"})
    @POST("v1/saas/app/logout")
    @Nullable
    Object logout(
            @NotNull Continuation<? super ApiResponse< Boolean>> continuation
    );

    @Headers({"Content-Type:application/json","saas-auth:true"})
    @POST("v1/saas/app/updatePassword")
    @Nullable
    Object upDatePwd(
            @Body @NotNull String reqBody,
            @NotNull Continuation<? super ApiResponse< Boolean>> continuation
    );

    /**
     * GET that still declares a Content-Type header, though it sends no body; MeData arrives
     * inside ApiResponse.
     */
    @GET("v2/saas/app/my/myData")
    @Headers({"Content-Type:application/json","saas-auth:true"})
    @Nullable
    Object getMePageData(
            @NotNull Continuation<? super ApiResponse< MeData>> continuation);

    /**
     * Reads with POST but carries no body, unlike saveVisitingCard below, which returns the same
     * VisitingCardRespData type.
     */
    @Headers({"Content-Type:application/json","saas-auth:true"})
    @POST("v1/saas/visiting/getVisitingCard")
    @Nullable
    Object getVisitingCard(
            @NotNull Continuation<? super ApiResponse< VisitingCardRespData>> continuation);

    @Headers({"Content-Type:application/json","saas-auth:true"})
    @POST("v1/saas/visiting/saveVisitingCard")
    @Nullable
    Object saveVisitingCard(
            @Body @NotNull String reqBody,
            @NotNull Continuation<? super ApiResponse< VisitingCardRespData>> continuation
    );

    @GET("v1/share/config/getOpenShopConfig")
    @Headers({"Content-Type:application/json","saas-auth:true"})
    @Nullable
    Object getOpenShopConfig(
            @NotNull Continuation<? super ApiResponse< ShareData>> continuation);

    @Headers({"Content-Type:application/json","saas-auth:true"})
    @POST("v3/saas/app/msg/getMyMessage")
    @Nullable
    Object getMyMessage(
            @NotNull Continuation<? super ApiResponse<MeMessageData>> continuation);

    /**
     * Marks messages read from a String body; its path is v4, while the other message endpoints
     * here use v3.
     */
    @Headers({"Content-Type:application/json","saas-auth:true"})
    @POST("v4/saas/app/msg/readMessage")
    @Nullable
    Object postReadMessage(
            @Body @NotNull String reqBody,
            @NotNull Continuation<? super ApiResponse< ReadMessageData>> continuation
    );

    /**
     * sourceType becomes a query parameter, e.g. 2 gives
     * v4/saas/app/screening/getScreening?sourceType=2.
     */
    @GET("v4/saas/app/screening/getScreening")
    @Headers({"Content-Type:application/json","saas-auth:true"})
    @Nullable
    Object getScreening(
            @Query("sourceType") int sourceType,
            @NotNull Continuation<? super ApiResponse< ScreenData>> continuation
    );

    /**
     * A GET with no parameters; the Boolean payload is the only result reported.
     */
    @GET("v3/saas/app/msg/readAllMessage")
    @Headers({"Content-Type:application/json","saas-auth:true"})
    @Nullable
    Object doReadAllMsg(
            @NotNull Continuation<? super ApiResponse<Boolean>> continuation
    );

    /**
     * Unlike getMyMessage, this takes a String body and yields MessageData instead of
     * MeMessageData.
     */
    @Headers({"Content-Type:application/json","saas-auth:true"})
    @POST("v3/saas/app/msg/getMyMessagePage")
    @Nullable
    Object getMessageListData(
            @Body @NotNull String reqBody,
            @NotNull Continuation<? super ApiResponse<MessageData>> continuation
    );

}
