/*
 * Declares the typed HTTP endpoints that the app's common layer calls through Retrofit, one
 * suspend method per server operation. Every method sends a JSON content-type header plus a
 * "saas-auth:true" header, and each result arrives wrapped in ApiResponse, so callers unwrap the
 * payload themselves. POST endpoints take their request body as an already-built String, while GET
 * endpoints pass values as query or path parameters. Relative paths are resolved against the base
 * URL of the client that builds this interface, and each call must run inside a coroutine because
 * every method suspends.
 */
package com.rendazo.android.saas.common.api

import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.collect.data.MultiThreeData
import com.rendazo.android.saas.common.data.AssessBunkData
import com.rendazo.android.saas.common.data.BrandPrefData
import com.rendazo.android.saas.common.data.BunkListData
import com.rendazo.android.saas.common.data.CheckInData
import com.rendazo.android.saas.common.data.CompanyListData
import com.rendazo.android.saas.common.data.HotOpenCityData
import com.rendazo.android.saas.common.data.LoginData
import com.rendazo.android.saas.common.data.OrganizationData
import com.rendazo.android.saas.common.data.PersonnelData
import com.rendazo.android.saas.common.data.ProjectApproveData
import com.rendazo.android.saas.common.data.RelevanceBunkData
import com.rendazo.android.saas.common.data.RelevanceData
import com.rendazo.android.saas.common.data.RelevanceServiceBunkItemData
import com.rendazo.android.saas.common.data.ScreenCustomBunkData
import com.rendazo.android.saas.common.data.ScreenCustomShopData
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface API {

    /**
     * 铺位下拉接口
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v5/saas/shop/shopPullDownPage")
    suspend fun getBunkData(@Body body: String): ApiResponse<ScreenCustomBunkData>

    /**
     * 门店下拉接口
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v5/saas/store/storePullDownPage")
    suspend fun getShopData(@Body body: String): ApiResponse<ScreenCustomShopData>

    /**
     * 自定义筛选项
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/tableConfig/listBizTableConfigData")
    suspend fun getCustomScreening(@Body body: String): ApiResponse<List<ScreenModuleCustomEntity>>

    /**
     * 多级列表数据
     */
    @GET("v1/saas/data/listAllOpenCity")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getMultiThreeData(
        @Query("showAll") showAll: String? = null
    ): ApiResponse<List<MultiThreeData>>


    /**
     * 有权限的省市列表数据
     */
    @GET("v1/saas/data/listPermissionCity")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getProvinceCityData(
        @Query("showAll") showAll: String? = null
    ): ApiResponse<List<MultiLevelData>>

    /**
     * 省市列表数据
     */
    @GET("v1/saas/data/listAllOpenCity")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getListAllOpenCity(
        @Query("showAll") showAll: String? = null
    ): ApiResponse<List<MultiLevelData>>

    /**
     * 业态分类数据
     */
    @GET("v1/saas/data/formatCategory")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getIndustryData(
        @Query("showAll") showAll: String? = null
    ): ApiResponse<List<MultiLevelData>>

    /**
     * Each entry in options becomes one query parameter, with its Int value written as text. The
     * set of keys is chosen by the caller, since this method fixes none. An empty map sends the
     * request with no query string.
     */
    @GET("v3/saas/app/mchUser/getDeptInfo")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getDeptInfo(
        @QueryMap options: Map<String, Int>
    ): ApiResponse<OrganizationData>


    /**
     * 可绑定的铺位
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v3/saas/app/collect/pagecanattached")
    suspend fun getBunkList(@Body body: String): ApiResponse<BunkListData>

    /**
     * 签到
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v4/saas/surveyShopTask/checkin")
    suspend fun doCheckIn(@Body body: String): ApiResponse<CheckInData>

    /**
     * 保存评论
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v3/saas/app/comment/saveComment")
    suspend fun doSaveComment(@Body body: String): ApiResponse<Boolean>


    /**
     * 保存审批评论
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v4/saas/app/businessApproval/saveComment")
    suspend fun doSaveApproveCom(@Body body: String): ApiResponse<Boolean>


    /**
     * 审批
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/business/audit/auditV3")
    suspend fun postAudit(@Body body: String): ApiResponse<ProjectApproveData>


    /**
     * 审批转交
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v4/saas/app/businessApproval/auditDeliver")
    suspend fun postCare(@Body body: String): ApiResponse<ProjectApproveData>


    /**
     * 项目上传
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/project/uploadBuild")
    suspend fun uploadBuild(@Body body: String): ApiResponse<Boolean>


    /**
     * 商户门店列表
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v4/saas/shop/listMerchantShop")
    suspend fun getAssessBunkList(@Body body: String): ApiResponse<AssessBunkData>


    /**
     * 部门人员过滤搜索
     */
    @GET("v3/saas/app/mchUser/getMchUserInfo")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getPersonalList(@QueryMap options: Map<String, Int>): ApiResponse<PersonnelData>

    /**
     * 审批人员过滤搜索
     */
    @GET("v4/saas/app/businessApproval/getMchUserInfo")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getApprovePersonalList(@QueryMap options: Map<String, Long>): ApiResponse<PersonnelData>

    /**
     * 热门推荐开放城市
     */
    @GET("v1/saas/app/appBunkAssessment/appListOpenCity")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getOpenCityWithWord(): ApiResponse<HotOpenCityData>

    /**
     * 有权限的热门推荐开放城市
     */
    @GET("v1/saas/app/appBunkAssessment/appListOpenCityV2")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getPermissionOpenCityWithWord(): ApiResponse<HotOpenCityData>

    /**
     * 热门推荐品牌
     */
    @GET("v1/saas/app/appBunkAssessment/appListBrand")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun listBrand(
        @Query("businessType") businessType: Int
    ): ApiResponse<BrandPrefData>


    /**
     * 相关合同
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/league/relationLeaguePage")
    suspend fun postRelationLeaguePage(@Body body: String): ApiResponse<RelevanceData>


    /**
     * 相关提报
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v4/saas/business/listRelationPage")
    suspend fun postListRelationPage(@Body body: String): ApiResponse<RelevanceBunkData>


    /**
     * 门店生态铺位列表
     */
    @GET("v1/saas/app/shopEcology/shop/list/{demandId}")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun postListShopEcologyPage(@Path("demandId") demandId: Int?): ApiResponse<List<RelevanceServiceBunkItemData>>

    /**
     * 保存沟通记录
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/leagueCommRecord/save")
    suspend fun postCommRecord(@Body body: String): ApiResponse<Boolean>

    /**
     * Posts the caller-built JSON string and expects the same LoginData shape as a normal login.
     * The caller is responsible for storing or applying whatever session data comes back.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/switchMerchantLogin")
    suspend fun getSwitchMerchantLogin(@Body body: String): ApiResponse<LoginData>

    /**
     * Shares the LoginData reply type with getSwitchMerchantLogin but targets a different path.
     * Which of the two a caller picks changes only the endpoint hit, not how the result is parsed.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/switchMerchant")
    suspend fun getSwitchMerchant(@Body body: String): ApiResponse<LoginData>

    /**
     * Despite the get prefix, this is a POST whose filter or paging values travel in the string
     * body. The reply is parsed as CompanyListData.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/merchantList")
    suspend fun getCompanyList(@Body body: String): ApiResponse<CompanyListData>

    /**
     * Returns only a Boolean, so the caller learns whether the add succeeded but receives no
     * created record back.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/businessdynamic/add")
    suspend fun addDynamic(@Body body: String): ApiResponse<Boolean>

    /**
     * Like addDynamic, it posts a prepared JSON string and yields just a Boolean success flag
     * inside ApiResponse.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/appoint/addGuideRecord")
    suspend fun addGuideRecord(@Body body: String): ApiResponse<Boolean>
}
