/*
 * Describes workbench HTTP endpoints as a Retrofit service whose methods are Kotlin suspend
 * functions as seen from Java. Each takes a trailing Continuation typed with the ApiResponse
 * wrapper of its payload, and the nullable Object return is how that suspending call appears from
 * Java. Every endpoint sends the same JSON Content-Type and saas-auth headers. The POST methods
 * that take a String body get their request content from the caller. getScreening is the only one
 * that uses a query parameter (sourceType). Reads and changes such as delete or confirm share the
 * same response wrapper.
 */
package com.rendazo.android.saas.workbench.api;

import com.rendazo.android.saas.common.data.ScreenData;
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity;
import com.rendazo.android.saas.network.ApiResponse;
import com.rendazo.android.saas.workbench.data.BackLogEntity;
import com.rendazo.android.saas.workbench.data.BuildingRingEntity;
import com.rendazo.android.saas.workbench.data.DynamicTypeData;
import com.rendazo.android.saas.workbench.data.InviteData;
import com.rendazo.android.saas.workbench.data.InviteItemData;
import com.rendazo.android.saas.workbench.data.MyInspectionData;
import com.rendazo.android.saas.workbench.data.RecommendBunkData;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface API {

    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v2/saas/app/workbench/getTodoData")
    @Nullable
    Object getTodoData(@NotNull Continuation<? super ApiResponse<BackLogEntity>> continuation);

    //获取工作动态列表
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v4/saas/businessdynamic/getworkdynamic")
    @Nullable
    Object getWorkDynamic(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<BuildingRingEntity>> continuation);

    //获取类型列表
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @GET("v2/saas/businessdynamic/gettypelist")
    @Nullable
    Object getTypeList(@NotNull Continuation<? super ApiResponse<List<DynamicTypeData>>> continuation);

    //删除工作动态
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/businessdynamic/deleteBusinessDynamic")
    @Nullable
    Object delDynamic(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<Boolean>> continuation);

    //获取推荐列表
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/shopEcology/shop/person/page")
    @Nullable
    Object getRecommendBunkList(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<RecommendBunkData>> continuation);

    //获取邀约列表
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/appoint/ownerPage")
    @Nullable
    Object getInviteBunkList(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<InviteData>> continuation);

    //品牌方确认
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/appoint/brandConfirm")
    @Nullable
    Object doBrandConfirm(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<InviteItemData>> continuation);

    //确认看铺时间
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/appoint/brandConfirmTime")
    @Nullable
    Object doConfirmTime(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<InviteItemData>> continuation);

    //获取我的巡检列表
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v4/saas/surveyShopTask/list")
    @Nullable
    Object getMyInspectionList(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<MyInspectionData>> continuation);

    //获取自主巡检列表
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v5/saas/surveyShopTask/pageCollectionSurvey")
    @Nullable
    Object getCustomInspectionList(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<MyInspectionData>> continuation);

    // 筛选
    @GET("v4/saas/app/screening/getScreening")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getScreening(@Query("sourceType") int sourceType, @NotNull Continuation<? super ApiResponse<ScreenData>> continuation);

    // 获取自定义筛选
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/tableConfig/listBizTableConfigData")
    @Nullable
    Object getCustomScreening(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<List<ScreenModuleCustomEntity>>> continuation);

}
