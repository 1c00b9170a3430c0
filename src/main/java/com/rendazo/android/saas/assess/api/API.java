/*
 * Declares the Retrofit service calls for the assessment, area-analysis, brand-analysis and 5A
 * evaluation screens, each as a Kotlin suspend function seen from Java. Every method takes a
 * trailing Continuation and returns Object, which is either the ApiResponse wrapper around the
 * typed payload or the coroutine suspension marker, so callers are expected to invoke them from
 * Kotlin coroutines. All methods send the same two headers, a JSON Content-Type and
 * "saas-auth:true". GET calls pass their inputs as query parameters or none at all, while every
 * POST call takes a single pre-built String as its request body. The methods share no state; each
 * maps one relative path to one response type.
 */
package com.rendazo.android.saas.assess.api;

import com.rendazo.android.saas.assess.data.AppComponentBean;
import com.rendazo.android.saas.assess.data.BunkAssessmentData;
import com.rendazo.android.saas.assess.data.HttpCityData;
import com.rendazo.android.saas.assess.data.MerchantShopData;
import com.rendazo.android.saas.assess.data.ReportPollStatus;
import com.rendazo.android.saas.assess.data.ReportStatusData;
import com.rendazo.android.saas.assess.data.RimInquireData;
import com.rendazo.android.saas.assess.data.RimInquireTwoData;
import com.rendazo.android.saas.base.data.AreaPermissionData;
import com.rendazo.android.saas.base.data.EquityNumberData;
import com.rendazo.android.saas.base.entities.Link;
import com.rendazo.android.saas.network.ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths carry no leading slash, so Retrofit resolves them against the base URL of whichever
 * instance creates this service, with the v1 or v2 segment kept as part of the path. POST bodies
 * are plain Strings rather than objects, so callers must serialise the JSON themselves before the
 * call.
 */
public interface API {

    //获取剩余权益
    @GET("v2/saas/app/appBunkAssessment/appGetSurplusBenefit")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object appGetSurplusBenefit(@Query("surplusBenefitType") int surplusBenefit, @NotNull Continuation<? super ApiResponse<EquityNumberData>> continuation);

    //获取评估第一页数据
    @GET("v1/saas/app/appBunkAssessment/getBunkAssessmentOne")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getBunkAssessmentOne(@Query("pageSourceType") int pageSourceType, @NotNull Continuation<? super ApiResponse<BunkAssessmentData>> continuation);

    //保存
    @POST("v1/saas/app/appBunkAssessment/appSaveOrUpdate")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object postAppSaveOrUpdate(@Body @NotNull String point, @NotNull Continuation<? super ApiResponse<Link>> continuation);

    //根据经纬度获取省市区
    @POST("v1/saas/data/getCityResByLngLat")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getCityResByLngLat(@Body @NotNull String cityBody, @NotNull Continuation<? super ApiResponse<HttpCityData>> continuation);

    /**
     * Page one of the assessment is fetched by GET with a pageSourceType query, but page two is
     * requested by POST on a v2 path with a JSON string body. Both pages return the same
     * BunkAssessmentData payload type.
     */
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v2/saas/app/appBunkAssessment/getBunkAssessmentTwo")
    @Nullable
    Object getBunkAssessmentTwo(@Body @NotNull String requestResetBody, @NotNull Continuation<? super ApiResponse<BunkAssessmentData>> continuation);

    //检测用户的区域权限
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/area/permission/checkSysAreaPermission")
    @Nullable
    Object doCheckSysAreaPermission(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<AreaPermissionData>> continuation);

    //获取区域分析地图数据
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/areaAnalysis/getAreaAnalysisMapData")
    @Nullable
    Object getAreaAnalysisMapData(@Body @NotNull String nbxhRequestBody, @NotNull Continuation<? super ApiResponse<List<MerchantShopData>>> continuation);

    //获取区域分析第一步数据
    @GET("v1/saas/app/areaAnalysis/getAreaAnalysisOne")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getAreaAnalysisOne(@NotNull Continuation<? super ApiResponse<RimInquireData>> continuation);

    //获取商户门店列表
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/appBunkAssessment/appListMerchantShop")
    @Nullable
    Object getAppListMerchantShop(@Body @NotNull String requestBody, @NotNull Continuation<? super ApiResponse<List<MerchantShopData>>> continuation);

    //获取区域分析第二步数据
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/areaAnalysis/getAreaAnalysisTwo")
    @Nullable
    Object getAreaAnalysisTwo(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<RimInquireTwoData>> continuation);

    //获取品牌分析组件配置
    @GET("v1/saas/app/brandAnalysis/getBrandAnalysisComponent")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getBrandAnalysis(@NotNull Continuation<? super ApiResponse<List<AppComponentBean>>> continuation);

    //生成品牌分析报告
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/brandAnalysis/generateBrandAnalysis")
    @Nullable
    Object doBrandAnalysis(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<Link>> continuation);


    //5A评估获取配置
    @GET("v1/saas/app/pointEvaluate/getPointEvaluateModule")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getFiveAModule(@NotNull Continuation<? super ApiResponse<List<AppComponentBean>>> continuation);

    //5A评估提交
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v1/saas/app/pointEvaluate/pointEvaluate")
    @Nullable
    Object postFiveASave(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<Link>> continuation);

    //生成区域分析报告
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @POST("v2/saas/app/areaAnalysis/areaAnalysisReport")
    @Nullable
    Object postAreaAnalysisReport(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<ReportStatusData>> continuation);

    //查询报告状态
    @GET("v2/saas/app/areaAnalysis/getReportStatus")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getReportStatus(@Query("reportId") int reportId, @NotNull Continuation<? super ApiResponse<ReportPollStatus>> continuation);
}
