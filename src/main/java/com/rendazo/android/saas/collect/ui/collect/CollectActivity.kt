/*
 * Hosts a form for collecting data that is built at runtime: it reads IDs and a data status
 * (create, edit or draft) from the intent, asks CollectViewModel for the form, and builds one
 * CollectModuleView per module, each with a matching tab. On confirm it validates every module and
 * runs each module's submit in parallel. It then assembles mCollectDataJson, runs a record check
 * for edits only, and saves through a view model call chosen by collect sub type. Responses come
 * back through the LiveData observers registered in onCallCreateData. Drafts take a separate path
 * that writes module state into mCollPageData and then into a local file. Unset intent IDs are
 * carried as -1 and sent as null, which removes the key from the JSON, while
 * CollectModuleView.mId, CollectModuleView.viewModel and the CollectBigDataManager object hold
 * state shared beyond this class.
 */
package com.rendazo.android.saas.collect.ui.collect

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.borax12.materialdaterangepicker.date.DatePickerDialog
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.saas.base.data.BusinessInspectionTransData
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.data.EventData
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.ui.views.ViewPagerAdapter
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.BasePageTracker
import com.rendazo.android.saas.base.utils.ResultContract
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.AttachmentsData
import com.rendazo.android.saas.collect.data.ButtonTypeValue
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.CollectModuleData
import com.rendazo.android.saas.collect.data.CollectPageData
import com.rendazo.android.saas.collect.data.CollectResult
import com.rendazo.android.saas.collect.data.CollectSaveCallBackData
import com.rendazo.android.saas.collect.data.OperationCustomData
import com.rendazo.android.saas.collect.data.SaveCollectResult
import com.rendazo.android.saas.collect.data.mMapTrackerType
import com.rendazo.android.saas.collect.databinding.CollectActivityCollectBinding
import com.rendazo.android.saas.collect.model.bigData.CollectBigDataManager
import com.rendazo.android.saas.collect.model.operation.CollectOperator
import com.rendazo.android.saas.collect.model.revealing.CollectRevealing
import com.rendazo.android.saas.collect.ui.views.CollectModuleView
import com.rendazo.android.saas.collect.ui.views.OnCollectOperatorInter
import com.rendazo.android.saas.collect.utils.UpLoadFileUtils
import com.rendazo.android.saas.collect.utils.UpLoadImageVideoUtils
import com.rendazo.android.saas.dbp.DbpManager
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.LogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import me.rosuh.filepicker.utils.getDp
import org.json.JSONArray
import org.json.JSONObject
import com.rendazo.android.saas.base.R as BaseR

/**
 * Registered with the router under COLLECT_PAGE. It implements OnCollectOperatorInter, so every
 * CollectModuleView it creates reports formula, big-data and visibility changes back to this
 * activity.
 */
@RouterAnno(path = "COLLECT_PAGE")
class CollectActivity : BaseActivity(), TabLayout.OnTabSelectedListener, DatePickerDialog.OnDateSetListener,
    View.OnScrollChangeListener, OnAntiShakeClickListener, OnCollectOperatorInter {


    /**
     * Path of the draft file this form was opened from. loadPageData reads it in draft mode, and
     * onBindCollectSuccessData deletes the file on IO once a save succeeds.
     */
    internal var draftPath: String? = null

    /**
     * Read from the isAntiCheatFlag extra, false when absent, and passed unchanged to each module
     * view in bindPageData.
     */
    private var antiCheatFlag = false

    /**
     * Assigned in getViewBinding; almost every other method touches it, so none of them may run
     * before that call.
     */
    private lateinit var mCollectActivityCollectBinding: CollectActivityCollectBinding
    val mCollectViewModel: CollectViewModel by viewModels()

    /**
     * The IDs below are filled in onCallCreateView with getIntExtra and a -1 default, and later
     * code treats -1 as unset: it writes null, which removes the JSON key, or it skips the field.
     * They stay null only when the intent itself is null.
     */
    private var businessId: Int? = null
    private var stageType: Int? = null
    private var targetStageType: Int? = null
    private var operationType: Int? = null
    private var associatedBunkId: Int? = null
    private var mapPageTaskId: Int? = null
    private var mapPageBunkId: Int? = null
    private var bindDemandId: Int? = null
    private var mapPageKeyPoiItem: PoiItem? = null
    private var inspectionTransData: BusinessInspectionTransData? = null
    private var templateId: Int? = null
    /**
     * The record an edit link names (LinkUtils, the collect list and detail send "id" with params
     * {"type":"3"}, CollectType.Edit, and no business type).
     */
    private var collectId: String? = null
    private var businessTypeValue: Int? = null
    /**
     * Replaced in onCallCreateView, where a missing extra means edit. It selects the loading
     * request, the big-data behaviour, the drafts button, whether a record check runs, and where
     * the page goes after a save.
     */
    private var dataStatus: Int? = CollectDataStatus.CREATE_COLLECT_DATA.value
    var mCollPageData: CollectPageData? = null//编辑数据
    /**
     * Built fresh by onConfirm; checkCollectRecord and submitCollectData read it, so they must
     * only run after a confirm has assembled it.
     */
    private lateinit var mCollectDataJson: JSONObject

    /**
     * One entry per form module, in the same order as collectLayout's children and the tabs;
     * submit and draft save iterate it to reach the module views.
     */
    private val viewItems = ArrayList<ViewPagerAdapter.ViewItem>()
    /**
     * Both this list and bigDataContentList are handed to every module view in bindPageData to
     * fill; CollectOperator, CollectRevealing and CollectBigDataManager read them afterwards.
     */
    private val operatorContentList = mutableListOf<CollectModuleContentData>()
    /**
     * Keyed by data key. It is filled from the page data's operation map with putAll, never
     * cleared in this class, and updated in place by upDateOperationMap when a field changes.
     */
    private val operationMap = mutableMapOf<String, OperationCustomData>()//运算符
    private val bigDataContentList = mutableListOf<CollectModuleContentData>()//大数据
    /**
     * -1L means the extra was not passed; league saves then send null for leagueId and status.
     */
    private var leagueClientId = -1L
    private var leagueStatus = -1L

    /**
     * Runs the server-side record check only for shop, store-type and contract forms, posting the
     * whole JSON; every other sub type goes straight to submitCollectData. onConfirm calls this
     * only in edit mode, and the check's answer arrives through the check LiveData observers.
     */
    private fun checkCollectRecord() {
        dismissLoadingDialog()
        showLoadingDialog("正在检查数据")
        when (mCollPageData?.collectSubType) {
            AppLocalConfig.AppH5Url.BusinessType.SHOP.type -> {
                mCollectViewModel.checkBunkCollectRecord(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.STORE.type,
            AppLocalConfig.AppH5Url.BusinessType.JOIN_STORE.type,
            AppLocalConfig.AppH5Url.BusinessType.COMPETITION_STORE.type -> {
                mCollectViewModel.checkShopCollectRecord(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.CONTRACT.type -> {
                mCollectViewModel.checkContract(mCollectDataJson.toString())
            }

            else -> {
                submitCollectData(null)
            }
        }
    }

    /**
     * Picks the save endpoint from the page's collect sub type and posts mCollectDataJson as a
     * string. A non-null remark, the approval text passed by onBindCheckData, is added first; null
     * leaves any remark already in the JSON as it is.
     */
    private fun submitCollectData(remark: String? = null) {
        dismissLoadingDialog()
        showLoadingDialog("正在提交数据")
        if (remark != null) {
            mCollectDataJson.put("remark", remark)
        }
        when (mCollPageData?.collectSubType) {
            AppLocalConfig.AppH5Url.BusinessType.INSPECT.type -> {
                mCollectViewModel.saveInspectCollectRecord(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.SHOP.type -> {
                mCollectViewModel.saveBunkCollectRecord(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.STORE.type,
            AppLocalConfig.AppH5Url.BusinessType.JOIN_STORE.type,
            AppLocalConfig.AppH5Url.BusinessType.COMPETITION_STORE.type -> {
                mCollectViewModel.saveShopCollectRecord(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.GATHER.type -> {
                mCollectViewModel.saveGatherCollectRecord(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.BASAL_DISC.type -> {
                mCollectViewModel.saveBasalDiscShop(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type -> {
                mCollectViewModel.saveCustomer(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.Clue.type -> {
                mCollectViewModel.saveClue(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.CONTRACT.type -> {
                mCollectViewModel.saveContract(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.DEMAND.type -> {
                mCollectViewModel.saveDemand(mCollectDataJson.toString())
            }

            AppLocalConfig.AppH5Url.BusinessType.LEAGUE_INTENTION.type -> {
                // These two puts replace the status written from stageType in onConfirm; a -1L
                // sentinel becomes null and so removes the key.
                mCollectDataJson.put("leagueId", if (leagueClientId == -1L) null else leagueClientId)
                mCollectDataJson.put("status", if (leagueStatus == -1L) null else leagueStatus)
                mCollectViewModel.saveLeague(mCollectDataJson.toString())
            }
        }
    }

    /**
     * Initialises the shared CollectBigDataManager with this form's big-data fields and any task
     * id saved in the page data, then decides whether to request a full check. New forms check
     * only when they hold big-data fields, drafts only when the manager holds no task id, and
     * edits never.
     */
    private fun checkBigData() {
        val bigDataManager = CollectBigDataManager
        bigDataManager.init(lifecycleScope, bigDataContentList, mCollPageData?.bigDataTaskId)
        when (dataStatus) {
            CollectDataStatus.CREATE_COLLECT_DATA.value -> {
                if (bigDataContentList.isEmpty()) {
                    return
                }
                bigDataManager.doCheckBigDataWithAll(
                    mapPageKeyPoiItem,
                    stageType,
                    templateId,
                    businessId,
                    businessTypeValue
                )
            }

            CollectDataStatus.DRAFTS_COLLECT_DATA.value -> {
                // When the manager still holds no task id after init, the draft starts a full
                // check; otherwise the existing task is kept.
                if (bigDataManager.taskId == null) {
                    bigDataManager.doCheckBigDataWithAll(
                        mapPageKeyPoiItem,
                        stageType,
                        templateId,
                        businessId,
                        businessTypeValue
                    )
                }
            }

            CollectDataStatus.EDIT_COLLECT_DATA.value -> {
                //编辑时不检查大数据
            }
        }
    }


    /**
     * Logs a page-view point for this page. It looks up menu and page ids by the class name, and
     * maps the template type through mMapTrackerType to get the business type. Nothing happens
     * until page data with a template type is bound, so the onResume call before loading adds
     * nothing, while every resume after binding logs again.
     */
    private fun insertTrackData() {
        mCollPageData?.let {
            if (it.templateType == null) return
            val type = it.templateType!!.toInt()
            LogUtil.log("insertTrackData --- ${CollectActivity::class.java.name}")
            val pageData = BasePageTracker.getPageDataByPageName(CollectActivity::class.java.name)
            pageData?.let {
                DbpManager.get().insertBuriedPointData(
                    pageData.menuId,
                    pageData.pageId,
                    businessType = mMapTrackerType[type],
                    businessId = if (businessId == -1) null else businessId.toString(),
                    actionName = DbpManager.DbpActionName.PageView.value
                )
            }
        }
    }

    /**
     * Continues the edit flow after a record check. When approval details are required, it opens
     * the approve page for a result and submits with that page's collect_approve_content extra as
     * the remark; any result other than RESULT_OK submits nothing. Otherwise it submits at once
     * without a remark.
     */
    internal fun onBindCheckData(isRequiredApproveDetails: Boolean?) {
        if (isRequiredApproveDetails == true) {
            Router.with(this)
                .host(ModuleConfig.Collect.Host.value)
                .path(ModuleConfig.Collect.CollectApprovePage.value)
                .requestCode(System.currentTimeMillis().toInt())
                .forwardForResult { activityResult ->
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        val data = activityResult.data
                        val content = data?.getStringExtra("collect_approve_content")
                        submitCollectData(content)
                    }
                }
        } else {
            submitCollectData(null)
        }
    }

    //保存成功
    internal fun onBindCollectSuccessData(data: CollectSaveCallBackData?) {
        // Null data does nothing, which leaves the page open.
        data?.let {
            // the caller (the detail page's edit) reloads on RESULT_OK
            setResult(Activity.RESULT_OK)
            // The first event carries h5RefreshStatusMap's entry for the business type as a
            // string, "null" when the type is unmapped; the second carries the saved businessId
            // and businessType as JSON.
            EventBusUtils.sendStickyEvent(
                EventData(
                    EventBusUtils.Code.CollectEditRefreshData.value,
                    AppLocalConfig.h5RefreshStatusMap[data.businessType].toString()
                )
            )
            EventBusUtils.sendStickyEvent(
                EventData(
                    EventBusUtils.Code.CollectH5MapRefreshData.value,
                    JSONObject().put("businessId", data.businessId)
                        .put("businessType", data.businessType)
                )
            )

            // Adopting the returned id makes a later submit from this same page send it as
            // businessId; module views share it through CollectModuleView.mId.
            businessId = data.businessId
            CollectModuleView.mId = data.businessId
            // The draft file is deleted only after a successful save, on an IO coroutine, and only
            // when a path was passed in.
            draftPath?.let {
                LogUtils.d("采集删除文件 --- $draftPath")
                lifecycleScope.launch(Dispatchers.IO) {
                    FileUtils.delete(it)
                }
            }

            if (dataStatus == CollectDataStatus.CREATE_COLLECT_DATA.value
                || dataStatus == CollectDataStatus.DRAFTS_COLLECT_DATA.value
            ) {
                // A new or draft save opens the saved record's H5 page only when all four IDs are
                // -1; any other value, null included, just finishes.
                if (mapPageBunkId == -1 && mapPageTaskId == -1 && associatedBunkId == -1 && bindDemandId == -1) {
                    LinkUtils.go(
                        this,
                        AppLocalConfig.BusinessLinkData.getH5LinkData(
                            pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                data.businessId?.toLong(),
                                data.businessType
                            )
                        ),
                        true
                    )
                } else {
                    finish()
                }
            } else if (dataStatus == CollectDataStatus.EDIT_COLLECT_DATA.value) {
                // In edit mode, a response with triggerAuditFlow 1 opens the audit-commit H5 page,
                // built from the stage, target stage and operation type; any other value finishes.
                if (data.triggerAuditFlow == 1) {
                    LinkUtils.go(
                        this,
                        AppLocalConfig.BusinessLinkData.getH5LinkData(
                            pageUrl = AppLocalConfig.AppH5Url.getCommitAudit(
                                stageType,
                                targetStageType,
                                data.businessId?.toLong(),
                                data.businessType,
                                operationType
                            )
                        ),
                        true
                    )
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    @SuppressLint("NewApi")
    internal fun bindPageData(data: CollectPageData?) {
        data?.let {
            mCollPageData = it
            mCollectActivityCollectBinding.tlTitle.setTitle(it.pageTitle)
            val brandType = it.brandType
            // The data's own id wins unless it is null or -1: id 57 gives 57, while id -1 with
            // businessId 12 gives 12.
            val id = if (it.id != null && it.id != -1)
                it.id
            else {
                businessId
            }
            // a record opened by a link is saved as that record
            if (collectId != null && (businessId == null || businessId == -1)) businessId = it.id
            val templateType = it.templateType
            if (stageType == null || stageType == -1) {
                stageType = it.stageType
            }
            if (inspectionTransData == null) {
                inspectionTransData = it.inspectionTransData
            }
            // A bound demand that the data lacks is stored as -1, so later code sees the unset
            // sentinel rather than null.
            if (bindDemandId == null || bindDemandId == -1) {
                it.customerBindDemandId?.let {
                    bindDemandId = it
                } ?: kotlin.run {
                    bindDemandId = -1
                }
            }

            // In create and draft mode this is the first place businessTypeValue is set; in edit
            // mode it replaces the value read from the businessType extra.
            this.businessTypeValue = it.collectSubType
            operationMap.putAll(it.getOperationMap())
            // These are set on CollectModuleView itself rather than on one instance, so all module
            // views share them; they are assigned before the views below are bound.
            CollectModuleView.mId = id
            CollectModuleView.viewModel = mCollectViewModel
            it.itemConfigRespList?.let {
                // Clearing both keeps collectLayout's children and viewItems in step when data is
                // bound a second time.
                viewItems.clear()
                mCollectActivityCollectBinding.collectLayout.removeAllViews()
                it.forEachIndexed { index, moduleData ->
                    val containerView = CollectModuleView(this@CollectActivity)
                    moduleData.tabIndex = index
                    containerView.bindData(
                        lifecycleScope,
                        moduleData,
                        antiCheatFlag,
                        mapPageKeyPoiItem,
                        inspectionTransData,
                        brandType,
                        id,
                        templateType,
                        mapPageTaskId,
                        businessTypeValue,
                        this@CollectActivity,
                        operatorContentList,
                        bigDataContentList,
                        dataStatus,
                        templateId
                    )
                    viewItems.add(
                        ViewPagerAdapter.ViewItem(
                            moduleData.headConfigResp?.name,
                            containerView
                        )
                    )
                    mCollectActivityCollectBinding.collectLayout.addView(containerView)
                    mCollectActivityCollectBinding.tabLayout.addTab(
                        mCollectActivityCollectBinding.tabLayout.newTab().setText(moduleData.headConfigResp?.name)
                    )
                }
            }
            //运算符计算
            CollectOperator.doOperatorWithOwnFormula(
                operatorContentList,
                operationMap
            )
            //大数据检查
            checkBigData()
            insertTrackData()
        }
    }

    //收集提交数据和操作
    private fun onConfirm(businessType: Int) {
        // Checks every module for missing required input, then for unfinished uploads, scrolling
        // to and naming the first problem. Only when both are clear does it build mCollectDataJson
        // and then either check (edit) or save. The given businessType is written into the JSON
        // unchanged.
        if (viewItems.isEmpty()) {
            CommonToast.toastError("无可提交数据")
            return
        }
        // An exception in the launched work, including one rethrown from a module's submit, ends
        // here: the loading dialog closes, the message is logged and nothing is sent.
        val handler = CoroutineExceptionHandler { _, throwable ->
            dismissLoadingDialog()
            BaseLog.e(throwable.message.toString())
        }
        showLoadingDialog("正在检查提交状态")
        lifecycleScope.launch(handler) {
            // LinkedHashMap keeps insertion order, so first() is the earliest failing module in
            // form order.
            val requiredInputResultsMap = LinkedHashMap<CollectModuleData, List<CollectModuleContentData>>()
            val requiredFileUpLoadResultsMap = LinkedHashMap<CollectModuleData, List<CollectModuleContentData>>()
            val collectModuleViewList = mutableListOf<CollectModuleView>()
            viewItems.forEach {
                val view = it.pageView
                if (view is CollectModuleView) {
                    collectModuleViewList.add(view)
                    val collectData = view.moduleData
                    val contentState = view.checkInputState()
                    val upLoadState = view.checkImageVideoUploadStatus()
                    if (collectData != null) {
                        if (contentState.isNotEmpty()) {
                            requiredInputResultsMap[collectData] = contentState
                        }
                        if (upLoadState.isNotEmpty()) {
                            requiredFileUpLoadResultsMap[collectData] = upLoadState
                        }
                    }
                }
            }
            if (requiredInputResultsMap.isNotEmpty()) {
                dismissLoadingDialog()
                val firstEntry = requiredInputResultsMap.entries.first()
                // The scroll target adds the module's y in collectLayout to the group's and the
                // field's y offsets. For example, a module at 1600, a group at 300 and a field at
                // 40 scroll to 1940. A missing view counts as 0, and an out-of-range tabIndex
                // skips scrolling but still shows the toast.
                val groupTop = firstEntry.value[0].attachedViewGroup?.y?.toInt() ?: 0
                val viewTop = firstEntry.value[0].attachedView?.y?.toInt() ?: 0
                val tabIndex = firstEntry.key.tabIndex ?: -1
                if (tabIndex >= 0 && tabIndex < mCollectActivityCollectBinding.collectLayout.childCount) {
                    mCollectActivityCollectBinding.collectScrollView.scrollTo(
                        0, mCollectActivityCollectBinding.collectLayout.getChildAt(tabIndex).y.toInt() + groupTop + viewTop
                    )
                }
                CommonToast.toastError("【${firstEntry.key.headConfigResp?.name}】${firstEntry.value[0].requireTips}")
                return@launch
            }
            // Upload status is checked after required input, so a form with both kinds of problem
            // reports the missing input first.
            if (requiredFileUpLoadResultsMap.isNotEmpty()) {
                dismissLoadingDialog()
                val firstEntry = requiredFileUpLoadResultsMap.entries.first()
                val groupTop = firstEntry.value[0].attachedViewGroup?.y?.toInt() ?: 0
                val viewTop = firstEntry.value[0].attachedView?.y?.toInt() ?: 0
                val tabIndex = firstEntry.key.tabIndex ?: -1
                if (tabIndex >= 0 && tabIndex < mCollectActivityCollectBinding.collectLayout.childCount) {
                    mCollectActivityCollectBinding.collectScrollView.scrollTo(
                        0, mCollectActivityCollectBinding.collectLayout.getChildAt(tabIndex).y.toInt() + groupTop + viewTop
                    )
                }
                CommonToast.toastError("【${firstEntry.key.headConfigResp?.name}】${firstEntry.value[0].upLoadStatusMsg}")
                return@launch
            }
            dismissLoadingDialog()
            showLoadingDialog("正在处理数据")
            mCollectDataJson = JSONObject()
            BaseLog.e("start task")
            val deferredList = ArrayList<Deferred<CollectResult>>()
            // Each module's submit runs concurrently on IO, but the results are awaited in list
            // order, so the array keeps form order.
            collectModuleViewList.forEach { moduleView ->
                val deferred = async(Dispatchers.IO) {
                    moduleView.submit()
                }
                deferredList.add(deferred)
            }
            val collectResultList = JSONArray()
            deferredList.forEach { deferred ->
                val result = deferred.await()
                // Modules whose result data is empty are left out of the payload entirely.
                if (result.data.length() > 0) {
                    val headConfigResp = JSONObject()
                    headConfigResp.put("name", result.collectModuleData?.headConfigResp?.name)
                    headConfigResp.put("code", result.collectModuleData?.headConfigResp?.code)
                    val itemsDataList = JSONObject()//最终提交数据
                    itemsDataList.put("contentRespList", result.data)
                    itemsDataList.put("headConfigResp", headConfigResp)
                    collectResultList.put(itemsDataList)
                }
            }
            mCollectDataJson.put(
                "itemConfigRespListApp",
                collectResultList
            )
            dismissLoadingDialog()
            showLoadingDialog("正在提交数据")
            // A stageType of -1 is sent as null, which removes the key; the league branch of
            // submitCollectData later overwrites this status.
            mCollectDataJson.put("status", if (stageType == -1) null else stageType)
            mCollectDataJson.put("businessType", businessType)
            mCollectDataJson.put(
                "surveyShopUserId",
                if (mapPageTaskId == -1) null else mapPageTaskId
            )
            mCollectDataJson.put(
                "associatedBunkId",
                if (associatedBunkId == -1) null else associatedBunkId
            )
            // businessId may be the id adopted in bindPageData for a record opened by link, or the
            // id returned by an earlier successful save on this page.
            mCollectDataJson.put("businessId", if (businessId == -1) null else businessId)
            mCollectDataJson.put("collectionTemplateId", templateId)
            BaseLog.e("jsonObject=$mCollectDataJson")
            // Adds fields specific to each sub type: target status for shop, store-type and
            // inspection forms, refId and refType for contracts, inspection transfer fields, and
            // franchiseeId for demands.
            when (mCollPageData?.collectSubType) {
                AppLocalConfig.AppH5Url.BusinessType.SHOP.type -> {
                    mCollectDataJson.put(
                        "targetStatus",
                        if (targetStageType == -1) null else targetStageType
                    )
                }

                AppLocalConfig.AppH5Url.BusinessType.STORE.type,
                AppLocalConfig.AppH5Url.BusinessType.COMPETITION_STORE.type,
                AppLocalConfig.AppH5Url.BusinessType.JOIN_STORE.type -> {
                    mCollectDataJson.put(
                        "targetStatus",
                        if (targetStageType == -1) null else targetStageType
                    )
                }

                AppLocalConfig.AppH5Url.BusinessType.CONTRACT.type -> {
                    // refId and refType 3 are added only when mapPageBunkId is not the -1
                    // sentinel.
                    if (mapPageBunkId != -1) {
                        mCollectDataJson.put("refId", mapPageBunkId)
                        mCollectDataJson.put("refType", 3)
                    }
                }

                AppLocalConfig.AppH5Url.BusinessType.INSPECT.type -> {
                    mCollectDataJson.put(
                        "targetStatus",
                        if (targetStageType == -1) null else targetStageType
                    )
                    // Each inspection field is copied only when it has a usable value: a positive
                    // charge person id, a non-empty blocking time, source id or polygon region,
                    // and a range of 0 or more.
                    inspectionTransData?.let {
                        val chargePersonId = it.chargePersonId
                        if (chargePersonId != null && chargePersonId.toLong() > 0) {
                            mCollectDataJson.put("chargePersonId", chargePersonId.toLong())
                        }
                        val blockingTime = it.blockingTime
                        if (blockingTime != null && blockingTime.isNotEmpty()) {
                            mCollectDataJson.put("blockingTime", blockingTime)
                        }
                        val sourceId = it.sourceId
                        if (sourceId != null && sourceId.isNotEmpty()) {
                            mCollectDataJson.put("sourceId", sourceId)
                        }
                        val range = it.range
                        if (range != null && range.toInt() > -1) {
                            mCollectDataJson.put("range", range.toInt())
                        }
                        val polygonRegion = it.polygonRegion
                        if (polygonRegion != null && polygonRegion.isNotEmpty()) {
                            mCollectDataJson.put("polygonRegion", polygonRegion)
                        }
                    }
                }

                AppLocalConfig.AppH5Url.BusinessType.DEMAND.type -> {
                    mCollectDataJson.put(
                        "franchiseeId",
                        if (bindDemandId == -1) null else bindDemandId
                    )
                }
            }
            // Read from the shared CollectBigDataManager, so the value is whichever task id that
            // object holds when the JSON is built.
            mCollectDataJson.put("bigDataTaskId", CollectBigDataManager.taskId)
            // Only edits go through the record check; creates and drafts save directly.
            if (dataStatus == CollectDataStatus.EDIT_COLLECT_DATA.value) {
                checkCollectRecord()
            } else {
                submitCollectData(null)
            }
        }
    }

    //数据初始化
    private fun loadPageData() {
        // Shows the loading page, then starts the one request that matches dataStatus; responses
        // arrive through the observers set up in onCallCreateData.
        showLoadingPage(true)
        when (dataStatus) {
            CollectDataStatus.CREATE_COLLECT_DATA.value -> {
                // New forms load the template by templateId, sending stage and bound demand as
                // null when they are unset.
                mCollectViewModel.getCollectItemContent(
                    templateId,
                    if (stageType == -1) null else stageType,
                    if (bindDemandId == -1) null else bindDemandId
                )
            }

            CollectDataStatus.EDIT_COLLECT_DATA.value -> {
                val id = if (businessId == -1) null else businessId
                val targetStatus = if (targetStageType == -1) null else targetStageType
                // Edit mode fetches the record's detail by business type; any type not listed
                // falls to the link case below.
                when (businessTypeValue) {
                    AppLocalConfig.AppH5Url.BusinessType.STORE.type,
                    AppLocalConfig.AppH5Url.BusinessType.COMPETITION_STORE.type,
                    AppLocalConfig.AppH5Url.BusinessType.JOIN_STORE.type -> {
                        mCollectViewModel.getEditShopDetail(id, targetStatus)
                    }

                    AppLocalConfig.AppH5Url.BusinessType.SHOP.type -> {
                        mCollectViewModel.getEditBunkDetail(id, targetStatus)
                    }

                    AppLocalConfig.AppH5Url.BusinessType.INSPECT.type -> {
                        mCollectViewModel.getEditInspectDetail(id, targetStatus)
                    }

                    AppLocalConfig.AppH5Url.BusinessType.GATHER.type -> {
                        mCollectViewModel.getEditGatherDetail(id)
                    }

                    AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type -> {
                        mCollectViewModel.getEditAllianceDetail(id)
                    }

                    AppLocalConfig.AppH5Url.BusinessType.Clue.type -> {
                        mCollectViewModel.getEditClueDetail(id)
                    }

                    AppLocalConfig.AppH5Url.BusinessType.CONTRACT.type -> {
                        mCollectViewModel.getEditContractDetail(id)
                    }

                    AppLocalConfig.AppH5Url.BusinessType.DEMAND.type -> {
                        mCollectViewModel.getEditDemandDetail(id)
                    }

                    AppLocalConfig.AppH5Url.BusinessType.LEAGUE_INTENTION.type -> {
                        mCollectViewModel.getEditLeagueDetail(id)
                    }

                    // opened by a link: the record's own form, by its id
                    else -> collectId?.let { mCollectViewModel.getCollectPageData(it, templateId ?: -1) }
                }
            }

            CollectDataStatus.DRAFTS_COLLECT_DATA.value -> {
                // Draft mode reads the saved file at draftPath; with no path, nothing is
                // requested.
                draftPath?.let {
                    mCollectViewModel.getCollectDraftFileData(it)
                }
            }
        }
    }

    private fun logLongMessage(message: String) {
        // Splits long text into 3 * 1024 = 3072-character pieces so that each log call stays
        // short. Each pass logs the first 3072 characters and drops that text from the remainder,
        // so 7000 characters log as 3072, 3072 and 856.
        val maxLogSize = 3 * 1024
        if (message.length <= maxLogSize) {
            BaseLog.d(message)
        } else {
            var remainingMessage = message
            while (remainingMessage.length > maxLogSize) {
                val chunk = remainingMessage.substring(0, maxLogSize)
                remainingMessage = remainingMessage.replace(chunk, "")
                BaseLog.d(chunk)
            }
            BaseLog.d(remainingMessage)
        }

    }

    //保存草稿
    internal fun onSaveDrafts() {
        // Draft saving checks only upload status, not required input, so incomplete forms can
        // still be saved; a pending upload scrolls to the first affected field and shows its
        // message.
        if (viewItems.isEmpty()) {
            CommonToast.toastError("无可保存数据")
            return
        }
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            dismissLoadingDialog()
            BaseLog.e(throwable.message.toString())
        }
        showLoadingDialog("正在检查提交状态")
        lifecycleScope.launch(coroutineExceptionHandler) {
            val requiredInputResultsMap = LinkedHashMap<CollectModuleData, List<CollectModuleContentData>>()
            val requiredFileUpLoadResultsMap = LinkedHashMap<CollectModuleData, List<CollectModuleContentData>>()
            val collectModuleViewList = mutableListOf<CollectModuleView>()
            viewItems.forEach {
                val view = it.pageView
                if (view is CollectModuleView) {
                    collectModuleViewList.add(view)
                    val collectData = view.moduleData
                    val contentState = view.checkInputState()
                    val upLoadState = view.checkImageVideoUploadStatus()
                    if (collectData != null) {
                        if (contentState.isNotEmpty()) {
                            requiredInputResultsMap[collectData] = contentState
                        }
                        if (upLoadState.isNotEmpty()) {
                            requiredFileUpLoadResultsMap[collectData] = upLoadState
                        }
                    }
                }
            }
            if (requiredFileUpLoadResultsMap.isNotEmpty()) {
                dismissLoadingDialog()
                val firstEntry = requiredFileUpLoadResultsMap.entries.first()
                val groupTop = firstEntry.value[0].attachedViewGroup?.y?.toInt() ?: 0
                val viewTop = firstEntry.value[0].attachedView?.y?.toInt() ?: 0
                val tabIndex = firstEntry.key.tabIndex ?: -1
                if (tabIndex >= 0 && tabIndex < mCollectActivityCollectBinding.collectLayout.childCount) {
                    mCollectActivityCollectBinding.collectScrollView.scrollTo(
                        0,
                        mCollectActivityCollectBinding.collectLayout.getChildAt(tabIndex).y.toInt() + groupTop + viewTop
                    )
                }
                CommonToast.toastError("【${firstEntry.key.headConfigResp?.name}】${firstEntry.value[0].upLoadStatusMsg}")
            } else {
                // The same exception handler is passed on, so a failure during the save also
                // closes the dialog.
                onSaveLocalDrafts(coroutineExceptionHandler, collectModuleViewList)
            }
        }
    }

    //保存数据和本地草稿
    private fun onSaveLocalDrafts(
        handler: CoroutineExceptionHandler,
        collectViews: MutableList<CollectModuleView>
    ) {
        // Collects each module's draft state concurrently on IO and writes the returned module
        // data back into mCollPageData at the same index. This relies on collectViews following
        // itemConfigRespList's order, which bindPageData sets by building one view per list entry
        // in turn. A null module result leaves that entry as it was.
        lifecycleScope.launch(handler) {
            dismissLoadingDialog()
            showLoadingDialog("正在保存数据")
            BaseLog.e("start task")
            val deferredList = ArrayList<Deferred<SaveCollectResult>>()
            collectViews.forEach { moduleView ->
                val deferred = async(Dispatchers.IO) {
                    moduleView.saveDrafts()
                }
                deferredList.add(deferred)
            }

            var index = 0
            deferredList.forEach { deferred ->
                val result = deferred.await()
                result.collectModuleData?.let {
                    mCollPageData?.itemConfigRespList?.set(index, it)
                }
                index += 1
            }
            // The task id and the intent-supplied links are copied into the page data so that the
            // stored draft carries them; -1 sentinels are skipped and keep whatever the page data
            // already held.
            mCollPageData?.bigDataTaskId = CollectBigDataManager.taskId
            if (bindDemandId != -1) {
                mCollPageData?.customerBindDemandId = bindDemandId
            }
            if (mapPageBunkId != -1) {
                mCollPageData?.bunkBindContractId = mapPageBunkId
            }
            if (mapPageTaskId != -1) {
                mCollPageData?.mCollectSourceId = mapPageTaskId
            }
            if (inspectionTransData != null) {
                mCollPageData?.inspectionTransData = inspectionTransData
            }
            if (associatedBunkId != -1) {
                mCollPageData?.mAssociatedBunkId = associatedBunkId
            }
            if (stageType != -1) {
                mCollPageData?.stageType = stageType
            }
            mCollPageData?.mCollectionTemplateId = templateId.toString()
            // The same millisecond timestamp is stored as createTime and passed to
            // saveLocalDrafts.
            val timeText = System.currentTimeMillis().toString()
            mCollPageData?.createTime = timeText
            // The file write runs in its own IO coroutine, so the success toast below does not
            // wait for it.
            lifecycleScope.launch(Dispatchers.IO) {
                saveLocalDrafts(timeText)
            }
            // Serialised only so that it can be logged.
            val collectJson: String = GsonUtils.toJson(mCollPageData)
            logLongMessage("response=$collectJson")
            dismissLoadingDialog()
            CommonToast.toastSuccess("保存草稿箱成功")
        }
    }

    /**
     * Scrolls so the tab's module starts at the top. The tab position indexes collectLayout
     * directly, relying on the one-view-per-tab order set in bindPageData.
     */
    private fun scrollToTab(tab: TabLayout.Tab?) {
        if (
            mCollectActivityCollectBinding.collectLayout.childCount > 0
            && tab != null
        ) {
            val index = tab.position
            mCollectActivityCollectBinding.collectScrollView.scrollTo(
                0, mCollectActivityCollectBinding.collectLayout.getChildAt(index).y.toInt()
            )
        }
    }

    private fun confirmExit() {
        showExitConfirmDialog()
    }

    /**
     * The right button dismisses the dialog and calls onBackPressed, which is how the page is
     * actually left. Cancel only closes the dialog, and touches outside it are ignored.
     */
    private fun showExitConfirmDialog() {
        val content = LayoutInflater.from(this).inflate(BaseR.layout.lib_base_dialog_base_hint, null)
        val hitTxt = content.findViewById<TextView>(R.id.tv_title)
        hitTxt.text = "新编辑信息可能会丢失，确定退出？"
        val dialog = DialogHelper.getDoubleBtDialog(
            this, content, "取消", "确定", object : DialogHelper.DoubleClickListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    onBackPressed()
                }
            })
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * While a formula popup is shown in container, a touch-down only clears it and is consumed, so
     * it never reaches the form. Otherwise every module view sees the event first. The cast
     * assumes collectLayout holds only CollectModuleView children, which are the only views
     * bindPageData adds.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            if (mCollectActivityCollectBinding.container.childCount > 0) {
                mCollectActivityCollectBinding.container.removeAllViews()
                return true
            }
        }
        mCollectActivityCollectBinding.collectLayout.children.forEach { child ->
            (child as CollectModuleView).outSideDispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    //差异更新
    override fun doOperatorResult(
        operatorKey: String?,
        contentData: CollectModuleContentData
    ) {
        // Called by a module when an operand changes; it passes the changed field to
        // CollectOperator.doOperatorData together with the shared content list and operationMap.
        CollectOperator.doOperatorData(
            operatorKey,
            contentData,
            operatorContentList,
            operationMap
        )
        Log.v("CollectOperator", "mOperatorContentList.size =${operatorContentList.size}")
    }

    /**
     * A module asks for its big-data fields to be reset: edit and draft forms update against the
     * manager's current task id, while new forms reset by key.
     */
    override fun doResetBidDataViews(bigDataKey: String?) {
        when (dataStatus) {
            CollectDataStatus.EDIT_COLLECT_DATA.value
            , CollectDataStatus.DRAFTS_COLLECT_DATA.value -> {
                CollectBigDataManager.upDataWithBigData(CollectBigDataManager.taskId, bigDataKey)
            }

            CollectDataStatus.CREATE_COLLECT_DATA.value -> {
                CollectBigDataManager.resetWithBigData(bigDataKey)
            }
        }
    }

    /**
     * Forwards a module's visibility rules to CollectRevealing, which applies them across all
     * modules through operatorContentList.
     */
    override fun doRevealViews(
        bigDataKey: String?,
        mapKeyStrings: MutableMap<String, MutableList<String>>?
    ) {
        CollectRevealing.upDateViewsWithIsShowView(
            bigDataKey,
            mapKeyStrings,
            operatorContentList
        )
    }

    /**
     * The location is marked as changed before the full big-data check reruns with the new POI and
     * this form's stage, template, business id and type.
     */
    override fun doUpDataAllBigData(poiItem: PoiItem?) {
        CollectBigDataManager.locationIsChanged = true
        CollectBigDataManager.doCheckBigDataWithAll(
            poiItem, stageType, templateId, businessId, businessTypeValue
        )
    }

    /**
     * Draws a popup in container above the tapped view. A triangle is centred over the view; its
     * size is the drawable's own minimum, since measure(0, 0) is unspecified in both directions.
     * The formula text sits above the triangle. With a 1080-pixel screen and 30 pixels of padding
     * on each side, the container is 1020 wide. A 40 by 20 triangle over a 100-wide view at (200,
     * 800) then sits at x 230, y 780. Screen coordinates are used directly as margins inside
     * container.
     */
    override fun showFormulaUi(view: View, ownFormula: String) {
        mCollectActivityCollectBinding.container.removeAllViews()
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val containerWidth =
            width - mCollectActivityCollectBinding.container.paddingLeft - mCollectActivityCollectBinding.container.paddingRight
        mCollectActivityCollectBinding.container.layoutParams.width = containerWidth
        //尖头图标
        val measureView = View(applicationContext)//传入context即可
        measureView.setBackgroundResource(BaseR.drawable.lib_base_del_triangle_ic)

        measureView.measure(0, 0)
        val viewWidth = measureView.measuredWidth
        val viewHeight = measureView.measuredHeight
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val containerX = x + view.width / 2 - viewWidth / 2
        val containerY = y - viewHeight
        val params = LinearLayout.LayoutParams(viewWidth, viewHeight)
        params.leftMargin = containerX  //距离左边的距离
        params.topMargin = containerY
        measureView.layoutParams = params

        mCollectActivityCollectBinding.container.addView(measureView)
        //公式
        val inflater = LayoutInflater.from(this)
        val formulaView = inflater.inflate(
            R.layout.collect_item_formula_layout,
            mCollectActivityCollectBinding.container,
            false
        )
        val tvFormula = formulaView.findViewById<TextView>(R.id.tv_formula)
        CollectOperator.replaceAndSetColor(tvFormula, ownFormula, operationMap)

        mCollectActivityCollectBinding.container.addView(formulaView)
        // The formula view is attached, measured with the container width as its upper bound, then
        // removed and added again with margins based on that measured size.
        formulaView.measure(
            View.MeasureSpec.makeMeasureSpec(
                containerWidth,
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val formulaViewWidth = formulaView.measuredWidth
        val formulaViewHeight = formulaView.measuredHeight

        mCollectActivityCollectBinding.container.removeView(formulaView)
        //公式
        val paramsFormula = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        paramsFormula.gravity = Gravity.CENTER_HORIZONTAL
        // The left margin is the spare width, less 5 dp when any width is spare: a 600-wide
        // formula in 1020 gets 420 minus 5 dp, while a formula too wide for the container gets a
        // zero or negative margin. The bottom of the formula sits at the top of the triangle.
        val formulaMargin = containerWidth - formulaViewWidth
        paramsFormula.leftMargin = if (formulaMargin > 0) {
            formulaMargin - getDp(5)
        } else {
            formulaMargin
        }//距离左边的距离
        paramsFormula.topMargin = containerY - formulaViewHeight
        formulaView.layoutParams = paramsFormula

        mCollectActivityCollectBinding.container.addView(formulaView)

        Log.v(
            "measure = ",
            "formulaViewHeight=${formulaViewHeight} " +
                    "\n formulaViewWidth=${formulaViewWidth} " +
                    "\n container.width =${containerWidth}"
        )
    }

    /**
     * Keeps operationMap in step with a field's new text and value; keys missing from the map are
     * ignored.
     */
    override fun upDateOperationMap(contentData: CollectModuleContentData) {
        operationMap[contentData.dataKey]?.title = contentData.dataText
        operationMap[contentData.dataKey]?.value = contentData.value
        operationMap[contentData.dataKey]?.operationValue = contentData.value
    }

    /**
     * Runs on every resource lookup. On the main thread it first cancels AndroidAutoSize's density
     * adaptation on the resources, so this page gets the system metrics. Any throwable there is
     * swallowed, and the resources are returned anyway.
     */
    override fun getResources(): Resources {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AutoSizeCompat.cancelAdapt(super.getResources());
            }
        } catch (t: Throwable) {
            //ignore
        }
        return super.getResources()
    }
    override fun getViewBinding(): ViewBinding {
        mCollectActivityCollectBinding = CollectActivityCollectBinding.inflate(layoutInflater)
        return mCollectActivityCollectBinding
    }

    /**
     * Registers every observer before the first loadPageData call. Load and check observers use
     * onSuccess and onFailed, save observers use onSuccessMsg and onFailed, and every handler is
     * constructed with this activity.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        mCollectViewModel.collectPageDataHttpLiveData.observe(this) {
            onSuccess(CollectPageSuccess(this@CollectActivity))
            onFailed(CollectPageFailure(this@CollectActivity))
        }
        mCollectViewModel.collectDraftFileData.observe(this) {
            // The draft observer casts the value to CollectPageData and binds it directly, hiding
            // the loading page first.
            it?.let { it as CollectPageData
                showLoadingPage(false)
                bindPageData(it)
            }
        }
        mCollectViewModel.editDemandLiveData.observe(this) {
            onSuccess(EditDemandPageSuccess(this@CollectActivity)::onPageLoaded)
            onFailed(EditDemandPageFailure(this@CollectActivity)::onPageLoadError)
        }
        mCollectViewModel.editInspectLiveData.observe(this) {
            onSuccess(EditInspectPageSuccess(this@CollectActivity)::onPageLoaded)
            onFailed(EditInspectPageFailure(this@CollectActivity)::onPageLoadError)
        }
        mCollectViewModel.editBunkLiveData.observe(this) {
            onSuccess(EditBunkPageSuccess(this@CollectActivity)::onPageLoaded)
            onFailed(EditBunkPageFailure(this@CollectActivity)::onPageLoadError)
        }
        mCollectViewModel.editShopLiveData.observe(this) {
            onSuccess(EditShopPageSuccess(this@CollectActivity)::onPageLoaded)
            onFailed(EditShopPageFailure(this@CollectActivity)::onPageLoadError)
        }
        mCollectViewModel.editGatherLiveData.observe(this) {
            onSuccess(EditGatherPageSuccess(this@CollectActivity)::onPageLoaded)
            onFailed(EditGatherPageFailure(this@CollectActivity))
        }
        mCollectViewModel.editAllianceLiveData.observe(this) {
            onSuccess(EditAlliancePageSuccess(this@CollectActivity))
            onFailed(EditAlliancePageFailure(this@CollectActivity))
        }
        mCollectViewModel.editLeagueLiveData.observe(this) {
            onSuccess(EditLeaguePageSuccess(this@CollectActivity))
            onFailed(EditLeaguePageFailure(this@CollectActivity))
        }
        mCollectViewModel.editClueLiveData.observe(this) {
            onSuccess(EditCluePageSuccess(this@CollectActivity))
            onFailed(EditCluePageFailure(this@CollectActivity))
        }
        mCollectViewModel.editContractLiveData.observe(this) {
            onSuccess(EditContractPageSuccess(this@CollectActivity))
            onFailed(EditContractPageFailure(this@CollectActivity))
        }
        //检查
        mCollectViewModel.checkBunkLiveData.observe(this) {
            onSuccess(CheckBunkSuccess(this@CollectActivity))
            onFailed(CheckBunkFailure(this@CollectActivity))
        }
        mCollectViewModel.checkShopLiveData.observe(this) {
            onSuccess(CheckShopSuccess(this@CollectActivity))
            onFailed(CheckShopFailure(this@CollectActivity))
        }
        mCollectViewModel.checkContractLiveData.observe(this) {
            onSuccess(CheckContractSuccess(this@CollectActivity))
            onFailed(CheckContractFailure(this@CollectActivity))
        }
        //检查完成后，提交
        mCollectViewModel.saveInspectDataLiveData.observe(this) {
            onSuccessMsg(SaveInspectSuccess(this@CollectActivity))
            onFailed(SaveInspectFailure(this@CollectActivity))
        }
        mCollectViewModel.saveBunkDataLiveData.observe(this) {
            onSuccessMsg(SaveBunkSuccess(this@CollectActivity))
            onFailed(SaveBunkFailure(this@CollectActivity))
        }
        mCollectViewModel.saveShopDataLiveData.observe(this) {
            onSuccessMsg(SaveShopSuccess(this@CollectActivity))
            onFailed(SaveShopFailure(this@CollectActivity))
        }
        mCollectViewModel.saveGatherDataLiveData.observe(this) {
            onSuccessMsg(SaveGatherSuccess(this@CollectActivity))
            onFailed(SaveGatherFailure(this@CollectActivity))
        }
        mCollectViewModel.saveBasalDisLiveData.observe(this) {
            onSuccessMsg(SaveBasalDiscShopSuccess(this@CollectActivity)::onSaveSuccess)
            onFailed(SaveBasalDiscShopFailure(this@CollectActivity)::onSaveError)
        }
        mCollectViewModel.saveClueLiveData.observe(this) {
            onSuccessMsg(SaveClueSuccess(this@CollectActivity)::onSaveSuccess)
            onFailed(SaveClueFailure(this@CollectActivity)::onSaveError)
        }
        mCollectViewModel.saveContractLiveData.observe(this) {
            onSuccessMsg(SaveContractSuccess(this@CollectActivity)::onSaveSuccess)
            onFailed(SaveContractFailure(this@CollectActivity)::onSaveError)
        }
        mCollectViewModel.saveCustomerLiveData.observe(this) {
            onSuccessMsg(SaveCustomerSuccess(this@CollectActivity)::onSaveSuccess)
            onFailed(SaveCustomerFailure(this@CollectActivity)::onSaveError)
        }
        mCollectViewModel.saveDemandLiveData.observe(this) {
            onSuccessMsg(SaveDemandSuccess(this@CollectActivity)::onSaveSuccess)
            onFailed(SaveDemandFailure(this@CollectActivity)::onSaveError)
        }
        mCollectViewModel.saveLeagueLiveData.observe(this) {
            onSuccessMsg(SaveLeagueSuccess(this@CollectActivity)::onSaveSuccess)
            onFailed(SaveLeagueFailure(this@CollectActivity)::onSaveError)
        }

        // loadPageData is given to the loading page as its callback and is also called once right
        // away.
        initLoadingPage(true) {
            loadPageData()
        }
        loadPageData()
    }

    /**
     * Reads the intent extras into fields and wires the listeners; it uses the binding, so
     * getViewBinding must already have run. A missing data-status extra means edit mode, the only
     * mode that hides the drafts button and reads businessTypeValue from the businessType extra.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        draftPath = intent?.getStringExtra(ModuleConfig.Collect.CollectDraftPathValues.value)
        dataStatus =
            intent?.getIntExtra(
                ModuleConfig.Collect.CollectDataStatusValues.value,
                CollectDataStatus.EDIT_COLLECT_DATA.value
            )
        if (dataStatus != CollectDataStatus.EDIT_COLLECT_DATA.value) {
            mCollectActivityCollectBinding.btnDrafts.visibility = View.VISIBLE
        } else {
            mCollectActivityCollectBinding.btnDrafts.visibility = View.GONE
            businessTypeValue = intent.getIntExtra("businessType", -1)
        }
        stageType = intent?.getIntExtra("stageType", -1)
        targetStageType = intent?.getIntExtra("targetStageType", -1)
        operationType = intent?.getIntExtra("operationType", -1)
        intent?.let {
            antiCheatFlag = it.getBooleanExtra("isAntiCheatFlag", false)
        }
        associatedBunkId =
            intent?.getIntExtra(ModuleConfig.Collect.CollectAssociatedBunkId.value, -1)
        mapPageTaskId = intent?.getIntExtra(ModuleConfig.Collect.CollectMapPageTaskId.value, -1)
        mapPageKeyPoiItem =
            intent?.getParcelableExtra(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value)
        mapPageBunkId = intent?.getIntExtra(ModuleConfig.Collect.CollectMapPageBunkId.value, -1)
        bindDemandId = intent?.getIntExtra(ModuleConfig.Collect.CollectBindDemandId.value, -1)
        templateId = intent?.getIntExtra("templateId", -1)
        businessId = intent?.getIntExtra("businessId", -1)
        collectId = intent?.getStringExtra("id")
        inspectionTransData = intent?.getParcelableExtra(
            ModuleConfig.Collect.CollectInspectionTransData.value
        )

        // Read as Long with a -1L default; the elvis covers a null intent.
        leagueClientId =
            intent?.getLongExtra(ModuleConfig.Collect.CollectLeagueClientId.value, -1L) ?: -1L
        leagueStatus =
            intent?.getLongExtra(ModuleConfig.Collect.CollectLeagueStatusKey.value, -1L) ?: -1L
        // The title bar's back button and the hardware back key both go to the same exit dialog.
        mCollectActivityCollectBinding.tlTitle.backClickListener {
            confirmExit()
        }
        mCollectActivityCollectBinding.btnDrafts.setOnClickListener(this)
        mCollectActivityCollectBinding.btnConfirm.setOnClickListener(this)
        mCollectActivityCollectBinding.tabLayout.addOnTabSelectedListener(this)
        mCollectActivityCollectBinding.collectScrollView.setOnScrollChangeListener(this)
    }

    /**
     * After the activity is destroyed, cancels pending big-data requests and every image, video
     * and file upload task through their shared utilities.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("onDestroy ---- super.onDestroy()")
        CollectBigDataManager.doCancelBidDataWithHttp()
        UpLoadImageVideoUtils.cancelAllTaskById()
        UpLoadFileUtils.cancelAllTaskById()
    }

    /**
     * The back key opens the exit dialog and returns false without calling super, so the key
     * itself does not leave the page; all other keys go to super.
     */
    @SuppressLint("MissingSuperCall")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Locks portrait on every resume, and logs another page view once page data has been bound.
     */
    override fun onResume() {
        super.onResume()
        ScreenUtils.setPortrait(this)
        insertTrackData()
    }


    /**
     * Keeps the tab indicator on the module at the current scroll position; at the bottom of the
     * scroll, the last tab is marked. Otherwise each child from index 1 compares scrollY with its
     * own y and the previous child's y: with modules at 0, 800 and 1500, scrollY 300 marks tab 0,
     * 900 marks tab 1 and 1600 marks tab 2. setScrollPosition only moves the indicator, so
     * onTabSelected does not fire and the scroll is not moved again.
     */
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (!mCollectActivityCollectBinding.collectScrollView.canScrollVertically(1)) {
            mCollectActivityCollectBinding.tabLayout.setScrollPosition(mCollectActivityCollectBinding.collectLayout.childCount - 1, 0f, true);
            return;
        }
        mCollectActivityCollectBinding.collectLayout.children.forEachIndexed { index, view ->
            if (mCollectActivityCollectBinding.collectLayout.childCount > 0 && index > 0) {
                if (scrollY >= mCollectActivityCollectBinding.collectLayout.getChildAt(index - 1).y.toInt()
                ) {
                    if (scrollY < mCollectActivityCollectBinding.collectLayout.getChildAt(index).y.toInt()) {
                        mCollectActivityCollectBinding.tabLayout.setScrollPosition(index - 1, 0f, true);
                    }
                }
                if (
                    scrollY >= mCollectActivityCollectBinding.collectLayout.getChildAt(mCollectActivityCollectBinding.collectLayout.childCount - 1).y.toInt()
                ) {
                    mCollectActivityCollectBinding.tabLayout.setScrollPosition(mCollectActivityCollectBinding.collectLayout.childCount - 1, 0f, true);
                }
            }
        }
    }

    /**
     * Tapping the already selected tab still scrolls back to the start of its module.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        LogUtils.d("tabLayout下标 --- onTabReselected()")
        scrollToTab(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        LogUtils.d("tabLayout下标 --- onTabSelected()")
        LogUtils.d("tabLayout下标 --- ${tab?.position}")
        LogUtils.d("tabLayout下标  collectLayout View个数 --- ${mCollectActivityCollectBinding.collectLayout.childCount}")

        scrollToTab(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Click callback from OnAntiShakeClickListener, which was set on the two buttons in
     * onCallCreateView; confirm always submits with the forward type value.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.btn_drafts -> {
                onSaveDrafts()
            }

            R.id.btn_confirm -> {
                onConfirm(ButtonTypeValue.FORWARD_TYPE.value)
            }
        }
    }

    override fun onDateSet(
        view: DatePickerDialog?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        yearEnd: Int,
        monthOfYearEnd: Int,
        dayOfMonthEnd: Int
    ) {

    }

    //选择本地文件使用
    var attachLauncher: ActivityResultLauncher<String?> =
        registerForActivityResult(ResultContract()) {
            // The launcher is created in a property initializer, so it exists before the activity
            // starts, as registerForActivityResult requires. A null result is ignored; otherwise
            // the key extra and the data URI are posted to attachLiveData, which delivers them on
            // the main thread.
            if (it == null) return@registerForActivityResult
            val data = AttachmentsData(
                it.extras?.getString("key"),
                it.data
            )
            mCollectViewModel.attachLiveData.postValue(data)
            Log.d("attachLauncher", it.data.toString() + "\nkey = " + it.extras?.getString("key"))
        }
}
