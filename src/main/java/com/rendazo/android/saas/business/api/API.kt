/*
 * Declares the HTTP endpoints, under versioned v1 to v6 paths, that the business screens call for
 * projects, audits, clues, customers, leagues, contracts, shops, survey tasks, reports and
 * passenger flow. Each method is a suspend function, so callers run it from a coroutine and get
 * the decoded payload wrapped in ApiResponse<T>, with T chosen per endpoint. Six lookups use GET
 * with query parameters; the other calls are POSTs whose body is a JSON string the caller has
 * already built. Every method declares the same two headers: a JSON Content-Type and a literal
 * saas-auth:true flag.
 */
package com.rendazo.android.saas.business.api

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.business.data.AllianceData
import com.rendazo.android.saas.business.data.ApproveItemList
import com.rendazo.android.saas.business.data.ApproveListTitleData
import com.rendazo.android.saas.business.data.BaseConditionData
import com.rendazo.android.saas.business.data.BasicsData
import com.rendazo.android.saas.business.data.BunkData
import com.rendazo.android.saas.business.data.BusinessData
import com.rendazo.android.saas.business.data.ClientPageData
import com.rendazo.android.saas.business.data.ClueData
import com.rendazo.android.saas.business.data.ConditionData
import com.rendazo.android.saas.business.data.ContractData
import com.rendazo.android.saas.business.data.ContractExamineData
import com.rendazo.android.saas.business.data.CustomerBunkData
import com.rendazo.android.saas.business.data.CustomerData
import com.rendazo.android.saas.business.data.CustomerFlowData
import com.rendazo.android.saas.business.data.DemandApiData
import com.rendazo.android.saas.business.data.GatherData
import com.rendazo.android.saas.business.data.LeagueStatusData
import com.rendazo.android.saas.business.data.ProjectApproveData
import com.rendazo.android.saas.business.data.ProjectDetailData
import com.rendazo.android.saas.business.data.ProjectListData
import com.rendazo.android.saas.business.data.RecordData
import com.rendazo.android.saas.business.data.ReportData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.business.data.ShopData
import com.rendazo.android.saas.business.data.SignedDetailsData
import com.rendazo.android.saas.business.data.TaskData
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime from the annotations. Each path has no leading
 * slash, so it resolves against the base URL of the Retrofit instance that creates it; a leading
 * slash would resolve from the host root instead. The String bodies are not serialized here:
 * callers pass finished JSON text, and the converters registered on that Retrofit instance decide
 * how it becomes the request body.
 */
interface API {

    /**
     * Takes no arguments and returns the whole list in one call, since the request carries no
     * paging parameter.
     */
    @GET("v1/saas/app/project/getBaseConditionList")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getBaseConditionList(): ApiResponse<List<BaseConditionData>>

    /**
     * The type value is appended as a query string, so type = 1 requests listCondition?type=1.
     */
    @GET("v1/saas/app/project/listCondition")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getListCondition(@Query("type") type: Int): ApiResponse<List<ConditionData>>

    /**
     * The params string is sent as the entire POST body, so every field the server needs must
     * already be in the JSON the caller built.
     */
    @POST("v1/saas/app/project/list")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getProjectList(@Body params: String): ApiResponse<ProjectListData>

    /**
     * Uses the same body convention as getProjectList but decodes into ProjectDetailData instead
     * of ProjectListData.
     */
    @POST("v1/saas/app/project/detail")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getProjectDetail(@Body params: String): ApiResponse<ProjectDetailData>

    @POST("v1/saas/app/audit/listTitle")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getListTitle(): ApiResponse<ApproveListTitleData>

    /**
     * This path sits under business/audit while the neighbouring audit calls use app/audit. The
     * payload decodes straight into a List rather than a wrapper object.
     */
    @POST("v1/saas/app/business/audit/getAppAuditListResp")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getAppAuditListResp(@Body params: String): ApiResponse<List<ApproveItemList>>

    /**
     * Shares ProjectApproveData with postAudit below, so the apply call and the audit call decode
     * into the same response shape.
     */
    @POST("v1/saas/app/audit/apply")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun postApply(@Body params: String): ApiResponse<ProjectApproveData>

    @POST("v1/saas/app/audit/audit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun postAudit(@Body params: String): ApiResponse<ProjectApproveData>

    @POST("v1/saas/app/shopEcologyDemand/getDemandListForBrander")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getDemandList(@Body params: String): ApiResponse<DemandApiData>

    /**
     * Returns the same BusinessData type as getListByGroup but from a v2 path, so responses from
     * both endpoints must fit one model.
     */
    @GET("v2/saas/app/my/myData")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getBusinessData(): ApiResponse<BusinessData>

    /**
     * This is the only v6 path in the interface. It takes no arguments and shares its result type
     * with getBusinessData.
     */
    @GET("v6/saas/business/getlistbygroup")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getListByGroup(): ApiResponse<BusinessData>

    /**
     * The other save and upload calls return a Boolean, but this one decodes its payload into a
     * Link.
     */
    @POST("v1/saas/app/project/saveOrUpdate")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun saveOrUpdate(@Body params: String): ApiResponse<Link>

    /**
     * Sits under the annex path rather than project, yet returns the same Boolean result as
     * uploadSign.
     */
    @POST("v3/saas/app/annex/strategySave")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun postStrategySave(@Body params: String): ApiResponse<Boolean>

    /**
     * Only a Boolean comes back, so the call carries no stored data back to the caller.
     */
    @POST("v1/saas/app/project/uploadSign")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun uploadSign(@Body params: String): ApiResponse<Boolean>

    //意向列表
    @POST("v1/saas/clue/getCluePage")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getClueList(@Body params: String): ApiResponse<ClueData>

    //行客列表
    @POST("v1/saas/clue/cluePage")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCusClueList(@Body params: String): ApiResponse<ClueData>

    //客户列表
    @POST("v1/saas/league/getLeaguePage")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCustomerList(@Body params: String): ApiResponse<CustomerData>

    //自定义筛选的客户列表
    @POST("v1/saas/league/leaguePage")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCustomCustomerList(@Body params: String): ApiResponse<CustomerData>

    //自定义筛选的客户关联关系
    @POST("v1/saas/league/leagueRelate")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun postLeagueRelate(@Body params: String): ApiResponse<Boolean>

    //扫码意向客户列表
    @POST("v2/saas/intention/appIntentionPage")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getLeagueIntentionList(@Body params: String): ApiResponse<CustomerData>

    //签约列表
    @POST("v3/saas/app/collect/gather/gatherPageV3")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getGatherList(@Body params: String): ApiResponse<GatherData>

    //采集列表
    @POST("v3/saas/app/collect/basal/pageBasalDiscShopV2")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getBasicsList(@Body params: String): ApiResponse<BasicsData>

    //联盟列表
    @POST("v1/saas/app/league/pageLeague")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getAllianceList(@Body params: String): ApiResponse<AllianceData>

    //签约提交信息
    @POST("v3/saas/app/collect/getShopSignContentDetail")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getSignedDetail(@Body params: String): ApiResponse<SignedDetailsData>

    //联盟状态列表
    @GET("v1/mch/bizStatus/getMchBizStatusList")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getLeagueStatusList(@Query("type") type: Int): ApiResponse<List<LeagueStatusData>>

    /**
     * Like the other save calls, this returns only a Boolean, with no saved record in the
     * response.
     */
    @POST("v3/saas/app/collect/signContentSave")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun postSignContentSave(@Body params: String): ApiResponse<Boolean>

    //联盟交互页
    @POST("v1/saas/league/getLeagueDataPage")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getClientPage(@Body params: String): ApiResponse<ClientPageData>

    //筛选
    @GET("v4/saas/app/screening/getScreening")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getScreening(
        @Query("sourceType") sourceType: Int,
        @Query("status") status: Int? = null
    ): ApiResponse<ScreenData>

    //定制筛选
    @POST("v1/saas/tableConfig/listBizTableConfigData")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCustomScreening(@Body params: String): ApiResponse<List<ScreenModuleCustomEntity>>

    //合同列表
    @POST("v4/saas/contract/page")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getContractList(@Body params: String): ApiResponse<ContractData>

    //自定义筛选的合同列表
    @POST("v4/saas/contract/contractPage")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCustomContractList(@Body params: String): ApiResponse<ContractData>

    //合同详情
    @POST("v1/saas/app/project/getCollectionShopContent")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCollectionShopContent(@Body params: String): ApiResponse<ContractExamineData>

    //签约详情的话术模板列表
    @POST("v3/saas/app/template/listshoptemplate")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getShopTemplate(@Body params: String): ApiResponse<ShopTemplateData>

    //联盟的对应的自动采集客户列表-行客
    @POST("v1/saas/leagueShop/getLeagueShopPage")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCustomerBunkList(@Body params: String): ApiResponse<CustomerBunkData>

    //商家列表
    @POST("v4/saas/store/pageMerchantStore")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getShopList(@Body params: String): ApiResponse<ShopData>

    //自定义筛选的商家列表
    @POST("v5/saas/store/pageCollectionStore")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCustomShopList(@Body params: String): ApiResponse<ShopData>

    //删除信息的商家列表
    @POST("v4/saas/store/pageMerchantStoreCancel")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getDeleteShopList(@Body params: String): ApiResponse<ShopData>

    //竞品|互补列表
    @POST("v5/saas/store/competeAndSynergyStorePage")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getRivalSygShopList(@Body params: String): ApiResponse<ShopData>

    //救急图纸
    @POST("v5/saas/surveyShopTask/pageCollectionSurvey")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCustomInspectionList(@Body params: String): ApiResponse<TaskData>

    //我的救急图纸
    @POST("v4/saas/surveyShopTask/list")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getMyInspectionList(@Body params: String): ApiResponse<TaskData>

    //报告列表
    @POST("v3/saas/app/report/pageReportList")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getReportPageList(@Body params: String): ApiResponse<ReportData>

    //推单
    @POST("v1/saas/app/report/appProducePdf")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun postAppProducePdf(@Body params: String): ApiResponse<RecordData>

    //流量
    @POST("v1/saas/passengerFlow/pagePassengerFlow")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getFlowList(@Body params: String): ApiResponse<CustomerFlowData>

    //上传项目资质
    @POST("v1/saas/app/project/uploadBuild")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun uploadBuild(@Body params: String): ApiResponse<Boolean>

    /**
     * The v4 and v5 methods share the pageCollectionShop path and the BunkData result, so both
     * lists feed one model. Only the version prefix tells the server which handler to use.
     */
    @POST("v4/saas/shop/pageCollectionShop")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getBunkList(@Body params: String): ApiResponse<BunkData>

    /**
     * The Kotlin signature is identical to getBunkList, so changing either version prefix silently
     * changes which server handler is hit.
     */
    @POST("v5/saas/shop/pageCollectionShop")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCustomBunkList(@Body params: String): ApiResponse<BunkData>

    /**
     * The Cancel path keeps the v4 prefix and BunkData result of getBunkList, so the same body
     * format and list model can serve both lookups.
     */
    @POST("v4/saas/shop/pageCollectionShopCancel")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getDelBunkList(@Body params: String): ApiResponse<BunkData>
}
