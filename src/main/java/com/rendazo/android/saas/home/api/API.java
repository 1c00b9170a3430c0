/*
 * Declares the Retrofit endpoints used by the home module's map, survey, store patrol, collection
 * and configuration screens. Each method takes a Continuation as its last parameter, so Kotlin
 * callers invoke it as a suspend function that resumes with an ApiResponse wrapping the typed
 * payload. Every endpoint sends the same two headers: a JSON content type and the saas-auth flag.
 * POST endpoints take their body as an already serialized String, so the caller builds the request
 * JSON. GET endpoints pass their inputs as query or path values. The methods share no state.
 */
package com.rendazo.android.saas.home.api;

import com.rendazo.android.saas.base.data.EquityNumberData;
import com.rendazo.android.saas.base.data.TemPlateData;
import com.rendazo.android.saas.common.data.ShopTemplateData;
import com.rendazo.android.saas.home.data.AssetsQueryData;
import com.rendazo.android.saas.home.data.ConfigData;
import com.rendazo.android.saas.home.data.ElectronicData;
import com.rendazo.android.saas.home.data.HomeMapData;
import com.rendazo.android.saas.home.data.HomeSurveyShopDetailData;
import com.rendazo.android.saas.home.data.MapToolbarData;
import com.rendazo.android.saas.home.data.SearchConditionData;
import com.rendazo.android.saas.home.data.SurveyMapResultData;
import com.rendazo.android.saas.network.ApiResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * In getCityPolygon the city code, latitude and longitude are nullable, and Retrofit leaves out
 * any null query parameter, so a caller may send only a city code or only coordinates; for
 * example, cityCode null with lat and lon set puts just lat and lon in the query string. In
 * getListCollectionTemplate the int type replaces {type} in the path, so type 2 requests
 * v2/saas/app/collect/listCollectionTemplate/2. appGetSurplusBenefit takes a primitive int, so its
 * query value is always sent.
 */
public interface API {

    //首页地图图数据
    @POST("v1/saas/app/record/map")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getCollectMapData(@NotNull Continuation<? super ApiResponse<HomeMapData>> continuation);

    //获取我的采集系统配置
    @GET("v1/saas/app/config")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getConfigData(@NotNull Continuation<? super ApiResponse<ConfigData>> continuation);

    //历史实勘收起界面统计轮廓围起来的门店信息
    @GET("v6/saas/app/getquerydata")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getQueryData(@NotNull Continuation<? super ApiResponse<AssetsQueryData>> continuation);

    // 获取各个色块头部及第一行可选项信息
    @GET("v3/saas/app/getsearchcondition")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getSearchCondition(@NotNull Continuation<? super ApiResponse<SearchConditionData>> continuation);

    // 侧边栏点选
    @POST("v1/saas/app/record/getSurveyShopDetail")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getSurveyShopDetail(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<HomeSurveyShopDetailData>> continuation);


    //上传手机设备信息
    @POST("v1/saas/app/userEquipment/saveOrUpdateUserExt")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object saveUserDeviceInfo(@Body @NotNull String body, @NotNull Continuation<? super ApiResponse<String>> continuation);

    // 巡店业务查询门店列表
    @POST("v3/saas/app/template/listshoptemplate")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getShopTemplate(@Body @NotNull String param, @NotNull Continuation<? super ApiResponse<ShopTemplateData>> continuation);

    //获取电子围栏数据
    @GET("v6/saas/app/getCityPolygon")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getCityPolygon(@Query("cityCode") @Nullable Integer cityCode,@Query("lat") @Nullable Double lat,@Query("lon") @Nullable Double lon,@NotNull Continuation<? super ApiResponse<ElectronicData>> continuation);

    //获取地图工具条数据
    @GET("v6/saas/app/getsurveymaptoolbar")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getSurveyMapToolbar(@NotNull Continuation<? super ApiResponse<MapToolbarData>> continuation);

    //我的实勘_开始实勘_区域圈选_获取门店类型
    @POST("v6/saas/app/getsurveymapresult")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getSurveyMapResult(@Body @NotNull String param, @NotNull Continuation<? super ApiResponse<SurveyMapResultData>> continuation);

    //安全评估剩余定额数量
    @GET("v2/saas/app/appBunkAssessment/appGetSurplusBenefit")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object appGetSurplusBenefit(@Query("surplusBenefitType") int surplusBenefitType, @NotNull Continuation<? super ApiResponse<EquityNumberData>> continuation);

    //获取采集模版
    @GET("v2/saas/app/collect/listCollectionTemplate/{type}")
    @Headers({"Content-Type:application/json", "saas-auth:true"})
    @Nullable
    Object getListCollectionTemplate(@Path("type") int type, @NotNull Continuation<? super ApiResponse<TemPlateData>> continuation);
}
