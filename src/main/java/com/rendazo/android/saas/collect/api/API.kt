/*
 * Declares the Retrofit endpoints for collection records, passenger flow, big-data tasks,
 * inspection tasks and edit-form details, each as one suspend call whose response decodes into
 * ApiResponse of a model type. GET methods put their arguments in the URL through @Path and
 * @Query, while most POST methods take one String that the caller must already have built as the
 * JSON request. Every method sends the same two static headers. The implementation is created once
 * by RetrofitUtils.appService, and nothing here requires calls to be made in any order.
 */
package com.rendazo.android.saas.collect.api

import com.rendazo.android.saas.base.data.EquityNumberData
import com.rendazo.android.saas.base.data.TemPlateData
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.collect.data.CheckCollectConflictData
import com.rendazo.android.saas.collect.data.CollectBigData
import com.rendazo.android.saas.collect.data.CollectDetailPageData
import com.rendazo.android.saas.collect.data.CollectListItemData
import com.rendazo.android.saas.collect.data.CollectMapData
import com.rendazo.android.saas.collect.data.CollectPageData
import com.rendazo.android.saas.collect.data.CollectSaveCallBackData
import com.rendazo.android.saas.collect.data.FlowDetailsData
import com.rendazo.android.saas.collect.data.FlowVideoDetailsData
import com.rendazo.android.saas.collect.data.InspectionDetailPageData
import com.rendazo.android.saas.collect.data.InspectionListPageData
import com.rendazo.android.saas.collect.data.InspectionPointPageData
import com.rendazo.android.saas.collect.data.InspectionStageItemData
import com.rendazo.android.saas.collect.data.MapInspectPoiData
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.collect.data.PreAssessmentData
import com.rendazo.android.saas.collect.data.TaskData
import com.rendazo.android.saas.collect.data.TemplatePageData
import com.rendazo.android.saas.common.data.ScreenModuleData
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface API {

    /**
     * The int replaces {type} as decimal text, so type 3 requests listCollectionTemplate/3.
     */
    @GET("v2/saas/app/collect/listCollectionTemplate/{type}")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getListCollectionTemplate(@Path("type") type: Int): ApiResponse<TemPlateData>

    /**
     * Retrofit leaves null query values out of the URL, so passing only templateId 5 sends just
     * templateId=5.
     */
    @GET("v4/saas/app/template/getCollectItemContent")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCollectItemContent(
        @Query("templateId") templateId: Int?,
        @Query("status") status: Int?,
        @Query("franchiseeId") franchiseeId: Int?
    ): ApiResponse<CollectPageData>

    /**
     * The String is sent as given; nothing here checks that it is valid JSON or matches what the
     * server expects.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v2/saas/app/collect/list")
    suspend fun getCollectListData(@Body json: String): ApiResponse<List<CollectListItemData>>

    /**
     * The id is a Long, so the full 64-bit value goes into the path.
     */
    @GET("v2/saas/app/collect/detail/{id}")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCollectDetailData(@Path("id") id: Long): ApiResponse<CollectDetailPageData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v2/saas/app/collect/save")
    suspend fun saveCollect(@Body json: String): ApiResponse<Link>

    /**
     * Deletion is a GET with the id only in the path; the Boolean comes back inside the
     * ApiResponse.
     */
    @GET("v2/saas/app/collect/delete/{id}")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun deleteCollectInstance(
        @Path("id") id: Long
    ): ApiResponse<Boolean>

    /**
     * The Kotlin parameter activityId is sent under the query key templateId, and both parameters
     * are non-null, so both keys are always sent.
     */
    @GET("v2/saas/app/collect/collectConfig")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getCollectPageData(
        @Query("id") id: String,
        @Query("templateId") activityId: Int
    ): ApiResponse<CollectPageData>

    /**
     * This and the next two saves post to different paths but decode into the same
     * CollectSaveCallBackData type.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v3/saas/app/collect/basal/saveBasalDiscShop")
    suspend fun saveBasalDiscShop(@Body json: String): ApiResponse<CollectSaveCallBackData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v3/saas/app/collect/saveCollectRecord")
    suspend fun saveBunkCollectRecord(@Body json: String): ApiResponse<CollectSaveCallBackData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v3/saas/app/store/saveCollectRecord")
    suspend fun saveShopCollectRecord(@Body json: String): ApiResponse<CollectSaveCallBackData>

    /**
     * The response is a list of strings; this interface does not say what they hold.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/passengerFlowFile/savePassengerFlowFile")
    suspend fun savePassengerFlowFile(@Body json: String): ApiResponse<List<String>>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/passengerFlow/savePassengerFlow")
    suspend fun addPassengerFlow(@Body json: String): ApiResponse<FlowDetailsData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/passengerFlow/editPassengerFlow")
    suspend fun editPassengerFlow(@Body json: String): ApiResponse<Boolean>

    /**
     * Posts to the same path as getFlowVideoDetailsData; the two differ only in the type the
     * response is decoded into, so a change to that response affects both.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/passengerFlow/getPassengerFlowRecordDetail")
    suspend fun getFlowDetailsData(@Body json: String): ApiResponse<FlowDetailsData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/passengerFlow/getPassengerFlowRecordDetail")
    suspend fun getFlowVideoDetailsData(@Body json: String): ApiResponse<FlowVideoDetailsData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v3/saas/app/collect/gather/saveCollectRecord")
    suspend fun saveGatherCollectRecord(@Body json: String): ApiResponse<CollectSaveCallBackData>

    /**
     * Posts to surveyShopTask/editSurvey.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v4/saas/surveyShopTask/editSurvey")
    suspend fun saveInspectCollectRecord(@Body json: String): ApiResponse<CollectSaveCallBackData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v4/saas/contract/saveOrUpdate")
    suspend fun saveContract(@Body json: String): ApiResponse<CollectSaveCallBackData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/shopEcologyDemand/saveDemand")
    suspend fun saveDemand(@Body json: String): ApiResponse<CollectSaveCallBackData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/clue/addOrEditClue")
    suspend fun saveClue(@Body json: String): ApiResponse<CollectSaveCallBackData>

    /**
     * saveCustomer posts to league/addOrEditLeague, while saveLeague below posts to
     * intention/addOrEditIntention, so callers must choose by endpoint rather than by method name.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/league/addOrEditLeague")
    suspend fun saveCustomer(@Body json: String): ApiResponse<CollectSaveCallBackData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v2/saas/intention/addOrEditIntention")
    suspend fun saveLeague(@Body json: String): ApiResponse<CollectSaveCallBackData>

    /**
     * Each check call shares its path prefix (collect, contract, store) with a save call above and
     * returns only a Boolean.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v3/saas/app/collect/checkEditData")
    suspend fun checkBunkCollectRecord(@Body json: String): ApiResponse<Boolean>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v4/saas/contract/checkEditData")
    suspend fun checkContract(@Body json: String): ApiResponse<Boolean>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v3/saas/app/store/checkEditData")
    suspend fun checkShopCollectRecord(@Body json: String): ApiResponse<Boolean>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/collection/template/getTemplateList")
    suspend fun getTemplatePageData(@Body json: String): ApiResponse<TemplatePageData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v3/saas/app/template/listshoptemplate")
    suspend fun getShopTemplate(@Body json: String): ApiResponse<ShopTemplateData>

    /**
     * A POST with no parameter, so no request body is sent.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/record/map")
    suspend fun getCollectMapData(): ApiResponse<CollectMapData>

    /**
     * With the default null the shopId key is left out entirely, so calling with no argument sends
     * a bare request.
     */
    @GET("v1/saas/app/appBunkAssessment/preAssessmentData")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getPreAssessmentData(@Query("shopId") shopId: String? = null): ApiResponse<PreAssessmentData>

    /**
     * The parameter appBunkFlag is sent under the key surplusBenefitType.
     */
    @GET("v2/saas/app/appBunkAssessment/appGetSurplusBenefit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun appGetSurplusBenefit(@Query("surplusBenefitType") appBunkFlag: Int): ApiResponse<EquityNumberData>

    /**
     * Left at null, showAll is omitted from the query.
     */
    @GET("v1/saas/data/formatCategory")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getIndustryData(@Query("showAll") showAll: String? = null): ApiResponse<List<MultiLevelData>>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/conflictConfig/checkCollectingConflict")
    suspend fun doCheckCollectConflict(@Body json: String): ApiResponse<CheckCollectConflictData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/sw/data/task/detail")
    suspend fun getAllBidData(@Body json: String): ApiResponse<CollectBigData>

    /**
     * A POST to saveTask whose only result is a Long.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/sw/data/task/saveTask")
    suspend fun getTaskId(@Body json: String): ApiResponse<Long>

    /**
     * Posts to saveRepeatTask and also returns a Long.
     */
    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/sw/data/task/saveRepeatTask")
    suspend fun doChangedBigDataWithDataKey(@Body json: String): ApiResponse<Long>

    @GET("v3/saas/app/surveyShopTask/getTaskCount")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getInspectionListPageData(): ApiResponse<InspectionListPageData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v3/saas/app/surveyShopTask/pageTaskList")
    suspend fun getInspectionListData(@Body json: String): ApiResponse<TaskData>

    /**
     * bunkId is sent as businessId, and both values are non-null Ints, so both keys are always
     * present.
     */
    @GET("v4/saas/surveyShopTask/listMapPoi")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getListMapPoi(
        @Query("businessId") bunkId: Int, @Query("businessType") businessType: Int,
    ): ApiResponse<MapInspectPoiData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/app/survey/submit")
    suspend fun submitInspectionPoints(@Body json: String): ApiResponse<Boolean>

    @GET("v3/saas/app/surveyShopTask/listOwnTaskScreen")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getTaskScreen(): ApiResponse<List<ScreenModuleData>>

    /**
     * activityId is sent under the query key id.
     */
    @GET("v3/saas/app/survey/detail")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getInspectionDetailData(@Query("id") activityId: Long): ApiResponse<InspectionDetailPageData>

    @GET("v3/saas/app/survey/pointDetail")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getInspectionPointPageData(@Query("id") id: Long): ApiResponse<InspectionPointPageData>

    @Headers("Content-Type:application/json", "saas-auth:true")
    @POST("v1/saas/bizStatus/getMchBizStatus")
    suspend fun getMchBizStatus(@Body json: String): ApiResponse<List<InspectionStageItemData>>

    /**
     * A null bunkId drops businessId from the URL, and this GET then carries no query at all.
     */
    @GET("v1/saas/clue/detailForEdit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getEditClueDetail(@Query("businessId") bunkId: Int?): ApiResponse<CollectPageData>

    /**
     * getEditAllianceDetail reads league/detailForEdit, and getEditLeagueDetail below reads
     * intention/detailForEdit.
     */
    @GET("v1/saas/league/detailForEdit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getEditAllianceDetail(@Query("businessId") bunkId: Int?): ApiResponse<CollectPageData>

    @GET("v2/saas/intention/detailForEdit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getEditLeagueDetail(@Query("businessId") bunkId: Int?): ApiResponse<CollectPageData>

    /**
     * This and the store and inspect variants below take an optional targetStatus next to
     * businessId, and either one is dropped when null.
     */
    @GET("v4/saas/shop/detailForEdit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getEditBunkDetail(
        @Query("businessId") bunkId: Int?,
        @Query("targetStatus") targetStatus: Int?
    ): ApiResponse<CollectPageData>

    @GET("v4/saas/store/detailForEdit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getEditShopDetail(
        @Query("businessId") bunkId: Int?,
        @Query("targetStatus") targetStatus: Int?
    ): ApiResponse<CollectPageData>

    /**
     * Unlike its neighbours, the contract edit form takes no targetStatus.
     */
    @GET("v4/saas/contract/detailForEdit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getEditContractDetail(@Query("businessId") id: Int?): ApiResponse<CollectPageData>

    @GET("v3/saas/app/collect/gather/detailForEdit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getEditGatherDetail(@Query("businessId") bunkId: Int?): ApiResponse<CollectPageData>

    @GET("v1/saas/app/shopEcologyDemand/detailForEdit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getEditDemandDetail(@Query("businessId") bunkId: Int?): ApiResponse<CollectPageData>

    @GET("v4/saas/surveyShopTask/detailForEdit")
    @Headers("Content-Type:application/json", "saas-auth:true")
    suspend fun getEditInspectDetail(
        @Query("businessId") bunkId: Int?,
        @Query("targetStatus") targetStatus: Int?
    ): ApiResponse<CollectPageData>
}
