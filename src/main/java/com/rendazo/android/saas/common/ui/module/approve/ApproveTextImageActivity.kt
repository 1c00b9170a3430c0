/*
 * Collects a text note plus optional photos, videos and document attachments, then submits them as
 * one of several record kinds chosen by the "type" value inside the "ext" JSON extra.
 * onCallCreateData parses that JSON into limits and switches, shows or hides form sections, seeds
 * each list with a placeholder "add" item and subscribes to the ViewModel results.
 * onCallCreateView wires the two lists, the text box and the clickable rows. Picked media and
 * files enter the adapters, and UpLoadFilesUtils reports progress, success or failure back through
 * the listener callbacks. The confirm button runs validateAndSubmit, then submit, which picks the
 * per-type JSON builder and ViewModel call. Any success result sets RESULT_OK and finishes.
 */
package com.rendazo.android.saas.common.ui.module.approve

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.ResultContract
import com.rendazo.android.saas.base.utils.UriUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import com.rendazo.android.saas.common.adapter.AttachFileAdapter
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.ApproveStatus
import com.rendazo.android.saas.common.data.BusinessType
import com.rendazo.android.saas.common.data.DynamicType
import com.rendazo.android.saas.common.data.ModuleType
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.data.RelevancerequiredData
import com.rendazo.android.saas.common.data.SwitchStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.databinding.UiActivityApproveTextImageBinding
import com.rendazo.android.saas.common.ui.adapter.ApproveFileAdapter
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.MultimediaType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import com.rendazo.android.saas.common.data.mBusinessTrackMap
import com.rendazo.android.saas.common.data.mStoreTypeMap
import com.rendazo.android.saas.dbp.DbpManager
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject
import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.amap.api.maps.AMapUtils
import com.rendazo.android.saas.base.utils.BaseLog
import android.content.res.Resources
import android.os.Looper
import androidx.viewbinding.ViewBinding
import me.jessyan.autosize.AutoSizeCompat
import java.io.File
import android.os.Bundle
import com.rendazo.android.saas.base.utils.JsonHelper
import com.rendazo.android.saas.base.utils.ToastUtils
import com.rendazo.android.saas.common.data.ApproveEntity
import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.permissionx.guolindev.PermissionX
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import me.rosuh.filepicker.utils.getDp
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenBusinessType
import com.rendazo.android.saas.common.utils.SelectImageVideoUtils
import com.rendazo.android.saas.watermark.utils.PhotoType
import com.xiaojinzi.component.bean.ActivityResult
import androidx.lifecycle.ViewModelLazy
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener
import com.rendazo.android.saas.common.data.CheckInData
import com.rendazo.android.saas.common.utils.onFailed

@RouterAnno(
    path = "APPROVE_TEXT_IMAGE_PAGE"
)
/**
 * Acts as the upload listener for every file it starts, so all upload callbacks for media and
 * attachments land here. Implementing OnAntiShakeClickListener lets the form rows register `this`
 * as their click listener and be handled in onViewClick.
 */
class ApproveTextImageActivity : BaseActivity(), UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData>,
    OnAntiShakeClickListener {
    /**
     * Assigned only inside getViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    private lateinit var viewBinding: UiActivityApproveTextImageBinding

    /**
     * Parsed from the "formConfig" string in ext. Only shopRequired is read. It makes the
     * related-shop row show its required marker and makes validateAndSubmit reject an empty
     * bunkRelevanceList.
     */
    private var formConfig: RelevancerequiredData? = null//关联配置数据
    /**
     * Taken from the "id" intent extra. Depending on the record kind it is sent as ownerId,
     * businessId, shopId, appointId, leagueId or id. The personnel picker converts it with toLong,
     * so a non-numeric value throws there, and null becomes -1.
     */
    private var businessId: String? = null
    /**
     * Filled from ext "ownerType". It decides which related-record rows appear and which picker
     * each row opens in onViewClick. It is also sent as owner type or ref type, and in the CARE
     * and DEMAND pickers it falls back to -1 when null.
     */
    private var businessType: Int? = null
    /**
     * Filled from ext "storeType". It is read only by trackBuriedPoint, and only when businessType
     * is STORE, to look up the tracking business type.
     */
    private var parentType: Int? = null
    /**
     * Set to true only by the TYPE_COM_RECORD branch of onCallCreateData. It removes the
     * video-shooting option from the chooser, switches the album to the picture-only picker, and
     * changes how commentLiveData reports success.
     */
    private var comRecordMode = false
    /**
     * Built from ext "lat" and "lon". optDouble yields NaN for a missing key, so both coordinates
     * can be NaN. Nothing in this class reads it back; it is public for code outside the class.
     */
    var location: LatLng? = null
    /**
     * commentId, refId and receiveUserId default to 0 through optInt when ext lacks them. All
     * three are copied into the comment payloads, and a positive refId also triggers a second
     * page-view tracking event.
     */
    private var commentId = 0
    private var refId = 0
    private var receiveUserId = 0

    /**
     * Shown as the text box hint, and used as the error toast when the trimmed text is shorter
     * than minTextLength.
     */
    private var emptyContentTip: String? = null

    /**
     * Every submission goes through this instance, reached via getApproveViewModel or directly.
     */
    private val viewModel by viewModels<ApproveViewModel>()
    /**
     * Built by ViewModelLazy from the two provider objects. onCallCreateData attaches all result
     * observers to approveViewModel, the property delegated to this lazy.
     */
    private val viewModelLazy = ViewModelLazy(ApproveViewModel::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this))
    /**
     * The getter of approveViewModel would compile to the same JVM name as the private function
     * getApproveViewModel(). Renaming the getter avoids that platform declaration clash.
     */
    @get:JvmName("approveViewModelByLazy")
    private val approveViewModel by viewModelLazy
    /**
     * The adapter for the media grid. It receives whatever maxFileCount holds at its first access.
     * onCallCreateData calls setFileMaxCount after parsing ext, so the configured limit replaces
     * that starting value.
     */
    internal val approveAdapter by lazy {
        ApproveFileAdapter(
            this,
            maxFileCount
        )
    }
    /**
     * Also constructed with maxFileCount. onCallCreateData later resets its limit to maxImageCount
     * (ext "attachmentFileMaxNum"), so the two lists can end up with different caps.
     */
    internal val attachFileAdapter by lazy {
        AttachFileAdapter(maxFileCount)
    }


    /**
     * Filled from ext "type". It selects the submit branch, the section layout in onCallCreateData
     * and the key into mBusinessTrackMap. If ext parsing fails before this assignment, the
     * follow-up-record default stays in force.
     */
    var pageTrackKey = BusinessType.TYPE_FOLLOW_UP_RECORDS.value // 业务类型，决定提交流程
    /**
     * Sent unchanged as "auditStatus" by submitAudit. It is overwritten by ext "approvalPattern",
     * which becomes 0 when that key is missing.
     */
    private var approvalPattern: Int = ApproveStatus.TYPE_PASS.value
    /**
     * For TYPE_INPUT_TEXT the branches focus the text box and open the keyboard after a delay. For
     * TYPE_INPUT_IMAGE_VIDEO they hide the keyboard and open the media chooser at once. Any other
     * value does neither.
     */
    private var moduleType: Int = ModuleType.TYPE_INPUT_TEXT.value
    private var dynamicType: Int = DynamicType.TYPE_BUSINESS_DYNAMIC.value
    private var maxFileCount2: Int = 1
    /**
     * Upper bound enforced by the TextWatcher in onCallCreateView. ext "textMaxLength" replaces
     * it, and optInt gives 0 when the key is absent, in which case every character typed is cut
     * away.
     */
    private var maxTextLength: Int = 100
    /**
     * INVOKE routes photo and video capture through the watermark camera, and any other value uses
     * the plain camera. APPROVE, APPROVE_CARE and COM_RECORD take it from ext "watermarkEnabled";
     * CLOCK_IN forces INVOKE.
     */
    private var cameraSwitch: Int =
        if (ConfigManager.cameraSwitch) SwitchStatus.TYPE_INVOKE.value else SwitchStatus.TYPE_FORBIDDEN.value // 是否允许拍摄
    /**
     * The "本地相册" option is offered only while this equals INVOKE. The default is the inverse of
     * ConfigManager.shootAntiCheatFlag, and ext "antiCheatEnabled" is inverted the same way when
     * present.
     */
    private var albumSwitchStatus: Int =
        if (ConfigManager.shootAntiCheatFlag) SwitchStatus.TYPE_FORBIDDEN.value else SwitchStatus.TYPE_INVOKE.value // 是否允许相册上传
    /**
     * Passed as the first argument to onShootVideo and onSelectImageVideo. Its source field and
     * comment describe it as a video duration limit.
     */
    private var attachCount: Int = ConfigManager.videoDuration // 视频时长限制
    /**
     * Overwritten from ext "videoMinDuration" and passed as the second argument to onShootVideo
     * and onSelectImageVideo.
     */
    private var imageFileCount: Int = 1
    /**
     * Passed as a Long size limit to the video and album pickers. The document picker in
     * filePickerLauncher checks ConfigManager.attachmentSize directly instead of this field.
     */
    private var attachmentSize: Int = ConfigManager.attachmentSize // 附件大小限制(MB)
    /**
     * Cap on the media grid. The album picker may select up to this value minus the watermarked
     * items already present; for example 9 with 2 watermarked items allows 7.
     */
    private var maxFileCount: Int = 9 // 图文数量限制
    /**
     * Filled from ext "attachmentFileMaxNum", defaulting to 9, and applied as the attachment
     * list's cap.
     */
    private var maxImageCount: Int = 9
    /**
     * Filled from ext "needPic". A value of 1 makes APPROVE, APPROVE_CARE, CLOCK_IN and COM_RECORD
     * refuse submission without a media item. The picture-required marker is hidden only when the
     * value is 2, so a missing key (0) shows the marker without enforcing it.
     */
    private var maxVideoCount: Int = 2 // 为1时必须上传图片或视频
    /**
     * For TYPE_APPROVE a value of 1 makes submit fetch the location before anything is posted.
     * Only APPROVE, APPROVE_CARE and COM_RECORD take it from ext "distanceAntiCheatEnabled".
     */
    private var antiCheatSwitch: Int =
        if (ConfigManager.antiCheatFlag) SwitchStatus.TYPE_INVOKE.value else SwitchStatus.TYPE_FORBIDDEN.value // 反作弊开关
    /**
     * Radius used by isBeyondDistance and quoted in the out-of-range dialog, which presents it as
     * metres. It is overwritten from ext "antiCheatDistance" for the same three record kinds as
     * the other server switches.
     */
    private var antiCheatDistance: Int = ConfigManager.range.toInt() // 反作弊范围
    private var commentType = 1
    /**
     * Filled from ext "operateType" and sent as "type" in the communication-record payload.
     */
    private var altMode: Int = 2
    /**
     * -1 is the "no parent" value. submitCommRecord turns it into a JSON null instead of sending
     * -1.
     */
    private var parentId: Int = -1

    /**
     * Customers picked for a SHOP owner. submitDynamic sends each one with the ALLIANCE ref type.
     */
    private var relevanceList = mutableListOf<RelevanceListData>()
    /**
     * Shops picked for an ALLIANCE owner. Each is sent with the SHOP ref type, and the list must
     * be non-empty when formConfig.shopRequired is true.
     */
    private var bunkRelevanceList = mutableListOf<RelevanceListData>()
    /**
     * Service bunks picked for a DEMAND owner. Each is sent with the RECOMMEND_BUNK ref type.
     */
    private var relevanceList2 = mutableListOf<RelevanceListData>() //铺位
    /**
     * Customers picked for a DEMAND owner. Each is sent with the ALLIANCE ref type, the same as
     * relevanceList.
     */
    private var customerList = mutableListOf<RelevanceListData>() //客户
    /**
     * Service bunks picked for an ALLIANCE owner. Each is sent with the RECOMMEND_BUNK ref type
     * and shares its label view with relevanceList2.
     */
    private var bunkRelevanceList2 = mutableListOf<RelevanceListData>()
    /**
     * Inspection targets picked for an ALLIANCE owner. Each is sent with the INSPECT ref type and
     * shares its label view with customerList.
     */
    private var contactList = mutableListOf<RelevanceListData>()
    private var videoSwitch = 0
    private var waterMarkSwitch = 0
    private var bachNo: String = ""                         //审批批次号，文件上传参数
    private lateinit var iFile: File
    /**
     * A positive value makes the text mandatory and shows the red marker; 0 allows an empty note.
     */
    private var minTextLength = 0 //文本数最少字数
    private var relevanceDataList: MutableList<RelevanceListData> = mutableListOf()
    /**
     * Holds the result string from the last check-in success. The first check-in handler updates
     * the screen only when this is non-null.
     */
    private var checkInListener: String? = null
    /**
     * A read-only alias that always returns the same approveAdapter instance; the grid setup code
     * in onCallCreateView uses this name.
     */
    private val approveImageAdapter get() = approveAdapter


    @SuppressLint("SetTextI18n")
    private fun doServiceRelevanceBunk() {
        Router.with(this)
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.RelevanceServiceBunkPage.value)
            .putString("id", businessId)
            .putParcelableArrayList("selectRelevanceListData", relevanceList2 as ArrayList<RelevanceListData>)
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                // A cancelled or failed picker leaves the previous selection untouched. On OK the
                // list is cleared first so the returned set replaces the old one rather than
                // adding to it. A missing extra therefore leaves the list empty and the label goes
                // back to "请选择".
                if (it.resultCode == Activity.RESULT_OK) {
                    relevanceList2.clear()
                    it.data?.getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")?.let {
                        relevanceList2.addAll(it)
                    }
                    if (relevanceList2.isEmpty()) {
                        viewBinding.demandBunkValueTv.text = "请选择"
                        viewBinding.demandBunkValueTv.setTextColor(Color.parseColor("#FF999999"))
                    } else {
                        viewBinding.demandBunkValueTv.text = "已关联${relevanceList2.size}个铺位"
                        viewBinding.demandBunkValueTv.setTextColor(Color.parseColor("#FF347FFF"))
                    }
                }
            }
    }

    @SuppressLint("SetTextI18n")
    private fun doServiceRelevanceCustomer() {
        Router.with(this)
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.DemandRelevanceCustomerPage.value)
            .putString("id", businessId)
            .putInt("businessType", businessType ?: -1)
            .putInt("relevanceType", AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type)
            .putParcelableArrayList(
                "selectRelevanceListData",
                customerList as ArrayList<RelevanceListData>
            )
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                if (it.resultCode == Activity.RESULT_OK) {
                    customerList.clear()
                    it.data?.getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")
                        ?.let {
                            customerList.addAll(it)
                        }
                    if (customerList.isEmpty()) {
                        viewBinding.demandCustomerValueTv.text = "请选择"
                        viewBinding.demandCustomerValueTv.setTextColor(Color.parseColor("#FF999999"))
                    } else {
                        viewBinding.demandCustomerValueTv.text = "已关联${customerList.size}个客户"
                        viewBinding.demandCustomerValueTv.setTextColor(Color.parseColor("#FF347FFF"))
                    }
                }
            }
    }

    /**
     * The loading dialog is shown before branching, so every early return below dismisses it
     * before showing its error. A pageTrackKey that matches none of the branches posts nothing.
     */
    private fun submit() {
        showLoadingDialog("正在提交数据...")
        if (pageTrackKey == BusinessType.TYPE_FOLLOW_UP_RECORDS.value) {
            submitDynamic()
        } else if (pageTrackKey == BusinessType.TYPE_APPROVE.value) {
            // With needPic equal to 1, at least one uploaded grid item is required. The
            // placeholder "add" tile has the DEFAULT item type, so it does not count.
            if (maxVideoCount == 1) {
                val list =
                    approveAdapter.data.filter { it.itemType == UploadFileType.TYPE_MEDIA_FILE.value }
                if (list.isEmpty()) {
                    dismissLoadingDialog()
                    CommonToast.toastError("请上传图片或视频文件！")
                    return
                }
            }
            // When the distance check is on, the request goes to the location flow instead of
            // calling submitAudit here.
            if (antiCheatSwitch == 1) {
                getLocationTemplateData()
            } else {
                submitAudit()
            }
        } else if (pageTrackKey == BusinessType.TYPE_APPROVE_CARE.value) {
            if (maxVideoCount == 1) {
                val list =
                    approveAdapter.data.filter { it.itemType == UploadFileType.TYPE_MEDIA_FILE.value }
                if (list.isEmpty()) {
                    dismissLoadingDialog()
                    CommonToast.toastError("请上传图片或视频文件！")
                    return
                }
            }
            // The tag is set only by the personnel picker result in onViewClick, so null means no
            // recipient has been chosen yet.
            if (viewBinding.personnelValueTv.tag == null) {
                dismissLoadingDialog()
                CommonToast.toastError("请选择转交人员！")
                return
            }
            submitCare()
        } else if (pageTrackKey == BusinessType.TYPE_SCHEDULE.value) {
            submitUploadBuild()
        } else if (pageTrackKey == BusinessType.TYPE_COMMENT.value) {
            submitComment()
        } else if (pageTrackKey == BusinessType.TYPE_APPROVE_COMMENT.value) {
            submitApproveCom()
        } else if (pageTrackKey == BusinessType.TYPE_CLOCK_IN.value) {
            if (maxVideoCount == 1) {
                val list =
                    approveAdapter.data.filter { it.itemType == UploadFileType.TYPE_MEDIA_FILE.value }
                if (list.isEmpty()) {
                    dismissLoadingDialog()
                    CommonToast.toastError("请上传图片或视频文件！")
                    return
                }
            }
            // Clock-in always needs coordinates, whatever antiCheatSwitch says. checkIn takes
            // latitude, longitude and address, so it is reached from the location flow and not
            // from here.
            getLocationTemplateData()
        } else if (pageTrackKey == BusinessType.TYPE_COM_RECORD.value) {
            if (maxVideoCount == 1) {
                val list =
                    approveAdapter.data.filter { it.itemType == UploadFileType.TYPE_MEDIA_FILE.value }
                if (list.isEmpty()) {
                    dismissLoadingDialog()
                    // The message mentions pictures only because communication-record mode
                    // restricts the chooser to photos.
                    CommonToast.toastError("请上传图片！")
                    return
                }
            }
            submitCommRecord()
        } else if (pageTrackKey == BusinessType.TYPE_INVITE_RECORD.value) {
            submitGuideRecord()
        }
    }

    /**
     * Registered while the activity is constructed, which the Activity Result API requires to
     * happen before the activity is started. It handles the document picked from the attachment
     * placeholder tile.
     */
    private val filePickerLauncher = registerForActivityResult(ResultContract()) {
        // A null result, such as a cancelled picker, ends the callback without feedback.
        it ?: return@registerForActivityResult
        val uri = it.data
        if (uri != null) {
            val mActivity = this
            // The display name comes from the content resolver first. If that is null or empty,
            // the name is taken from the resolved absolute path instead.
            var mFileName = UriUtils.getFileRealNameFromUri(
                mActivity.applicationContext,
                uri
            )
            val mFilePath = UriUtils.getFileAbsolutePath(mActivity, uri)
            // When the URI cannot be mapped to a file path, nothing is added and no message is
            // shown.
            mFilePath?.let {
                if (mFileName.isNullOrEmpty()) {
                    mFileName = UriUtils.getFileName(it)
                }
                val mFileTypes = mFileName?.let { item -> UriUtils.getFileTypes(item) }
                // Images and videos belong in the media grid and unknown types are not accepted,
                // so all three are rejected here with the same message as an oversize file.
                if ((mFileTypes == ContractFileTypes.OTHERS_TYPE.fileType)
                    || (mFileTypes == ContractFileTypes.IMAGE_TYPE.fileType)
                    || (mFileTypes == ContractFileTypes.VIDEO_TYPE.fileType)
                ) {
                    com.blankj.utilcode.util.ToastUtils.showLong(
                        "仅可以上传Pdf文件、docx文档、压缩文件、excel文件、ppt文件，" +
                                "且不超${ConfigManager.attachmentSize}MB"
                    )
                    return@let
                }
                // The size is measured in the unit chosen by the second argument and compared
                // against ConfigManager.attachmentSize, which the toast presents in MB. A file
                // exactly at the limit is accepted because the check is strictly greater-than.
                val mFileSize = FileSizeUtil.getFileOrFilesSize(it, 3)
                // 限制附件大小
                if (mFileSize > ConfigManager.attachmentSize) {
                    com.blankj.utilcode.util.ToastUtils.showLong(
                        "仅可以上传Pdf文件、docx文档、压缩文件、excel文件、ppt文件，" +
                                "且不超${ConfigManager.attachmentSize}MB"
                    )
                } else {
                    LogUtils.d("mFileName ---- ", mFileName)
                    LogUtils.d("mFilePath ---- ", mFilePath)
                    LogUtils.d("mFileSize ---- ", mFileSize)
                    LogUtils.d("mFileTypes ---- ", mFileTypes)

                    // addPickedFile runs in a lifecycle-bound coroutine, so it is cancelled if the
                    // activity is destroyed first.
                    lifecycleScope.launch {
                        mActivity.addPickedFile(mFileTypes, mFilePath, mFileName, mFileSize)
                    }
                }
            }
        }
    }


    /**
     * Asks for location permission through a dialog. When permission is granted, the loading text
     * changes and a single location request starts with an ApproveLocationListener bound to this
     * activity. On refusal the loading dialog that submit opened is dismissed so it does not stay
     * on screen. Any throwable from the permission flow is reported to crash reporting and
     * swallowed.
     */
    private fun getLocationTemplateData() {
        try {
            PermissionHelper.showDialogLocationPermission(this) {
                if (it) {
                    showLoadingDialog("正在获取定位数据...")
                    AmapLocationUtil.request(ApproveLocationListener(this))
                } else {
                    dismissLoadingDialog()
                }
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable("WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)", e)
            )
        }
    }

    /**
     * Returns the viewModels()-delegated instance. Its JVM name does not clash with
     * approveViewModel because that property's getter is renamed.
     */
    private fun getApproveViewModel() = viewModel

    /**
     * Runs on every onResume, so each return to this screen records another page view. It may
     * record up to two: one keyed by businessId when non-empty, and one keyed by refId when
     * positive. No event is written when pageTrackKey has no entry in mBusinessTrackMap.
     */
    private fun trackBuriedPoint() {
        // The local businessType shadows the field. For STORE owners it comes from mStoreTypeMap
        // keyed by parentType; otherwise from AppLocalConfig's map keyed by the owner type. An
        // unknown key yields null, which is passed on as is.
        val businessType = if (businessType == AppLocalConfig.AppH5Url.BusinessType.STORE.type) {
            // 门店业务按门店类型取值
            mStoreTypeMap[parentType]
        } else {
            AppLocalConfig.mBusinessTrackMap[businessType]
        }
        val identity = businessId
        if (!identity.isNullOrEmpty()) {
            mBusinessTrackMap[pageTrackKey]?.let {
                DbpManager.get().insertBuriedPointData( // pageView 埋点
                    menuId = it.menuId,
                    pageId = it.pageId,
                    businessType = businessType,
                    businessId = identity,
                    actionName = DbpManager.DbpActionName.PageView.value
                )
            }
        }
        val identity1 = refId
        if (identity1 > 0) {
            mBusinessTrackMap[pageTrackKey]?.let {
                DbpManager.get().insertBuriedPointData(
                    menuId = it.menuId,
                    pageId = it.pageId,
                    businessType = businessType,
                    businessId = identity1.toString(),
                    actionName = DbpManager.DbpActionName.PageView.value
                )
            }
        }
    }

    /**
     * This helper and the seven below it have identical bodies. Each is called from exactly one
     * pageTrackKey branch of onCallCreateData through a 300 ms postDelayed on the text box.
     */
    private fun showMarkEditSoftInput1() {
        KeyboardUtils.showSoftInput(viewBinding.approveMarkEdit)
    }

    private fun showMarkEditSoftInput2() {
        KeyboardUtils.showSoftInput(viewBinding.approveMarkEdit)
    }

    private fun showMarkEditSoftInput3() {
        KeyboardUtils.showSoftInput(viewBinding.approveMarkEdit)
    }

    private fun showMarkEditSoftInput4() {
        KeyboardUtils.showSoftInput(viewBinding.approveMarkEdit)
    }

    private fun showMarkEditSoftInput5() {
        KeyboardUtils.showSoftInput(viewBinding.approveMarkEdit)
    }

    private fun showMarkEditSoftInput6() {
        KeyboardUtils.showSoftInput(viewBinding.approveMarkEdit)
    }

    private fun showMarkEditSoftInput7() {
        KeyboardUtils.showSoftInput(viewBinding.approveMarkEdit)
    }

    private fun showMarkEditSoftInput8() {
        KeyboardUtils.showSoftInput(viewBinding.approveMarkEdit)
    }

    /**
     * Handles taps on child views of grid items; position indexes approveAdapter.data directly.
     * The play button opens the video player with the server URL, or the local URL when the file
     * has no server copy yet.
     */
    private fun ApproveTextImageActivity.onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            com.rendazo.android.saas.base.R.id.iv_play -> {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Video.HOST.value)
                    .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                    .putString(ModuleConfig.Video.EXTRA_URL.value,
                        approveAdapter.data[position].itemData?.fileServerUrl
                            ?: approveAdapter.data[position].itemData?.fileLocalUrl)
                    .forward()
            }

            R.id.upload_img -> {
                // Retry for a single grid item: the same item object is uploaded again.
                approveAdapter.data[position].itemData?.let { startUpLoadFiles(it) }
            }

            R.id.iv_delete -> {
                // The upload task is cancelled before the row is removed, so an upload that
                // started for this item does not keep running after the item leaves the list. An
                // item with no task ID is simply removed.
                approveAdapter.data[position].itemData?.taskID?.let {
                    UpLoadFilesUtils.cancelTaskById(it)
                }
                approveAdapter.removeMultiData(position)
            }
        }
    }

    /**
     * 按下和移动时禁止父布局拦截触摸事件，抬起时恢复
     */
    private fun handleTouchIntercept(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.parent.requestDisallowInterceptTouchEvent(true)
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            v.parent.requestDisallowInterceptTouchEvent(true)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    /**
     * Handles taps on attachment-row child views. progress_layout and upload_fail_layout are
     * registered as clickable in onCallCreateView but have no branch here, so taps on them do
     * nothing.
     */
    private fun ApproveTextImageActivity.onAttachmentChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.del_file_img -> {
                // 删除附件
                attachFileAdapter.removeAtData(position)
            }

            R.id.upload_again_tv -> {
                // 重新上传
                lifecycleScope.launch(Dispatchers.IO) {
                    ApproveTextImageOnCallCreateViewCoroutine(this@ApproveTextImageActivity, position).invokeSuspend()
                }
            }
        }
    }

    /**
     * Builds the audit payload and posts it. Plain and watermarked images map to the image file
     * type, and every other value, including a null mediaFileType, maps to video. watermarkStatus
     * is 1 for watermarked images or videos and 0 otherwise; for example a TYPE_WATER_VIDEO item
     * becomes fileType video with watermarkStatus 1.
     */
    fun submitAudit() {
        showLoadingDialog("数据提交中...")
        val map = JSONObject()
        map.put("auditStatus", approvalPattern)
        map.put("remark", viewBinding.approveMarkEdit.text.trim())
        map.put("ownerId", businessId)
        map.put("ownerType", businessType)
        val fileList = JSONArray()
        approveAdapter.data.filter { it.itemType == UploadFileType.TYPE_MEDIA_FILE.value }.forEach {
            val fileJsonMap = JSONObject()
            fileJsonMap.put("fileType", if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value) MultimediaType.TYPE_IMAGE.value else if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value) MultimediaType.TYPE_IMAGE.value else MultimediaType.TYPE_VIDEO.value)
            fileJsonMap.put("watermarkStatus", if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value) 1 else if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_VIDEO.value) 1 else 0)
            fileJsonMap.put("fileUrl", it.itemData?.fileServerUrl)
            fileList.put(fileJsonMap)
        }
        map.put("fileList", fileList)
        val fileList1 = JSONArray()
        // Every entry returned by getAllData is sent with its server URL, name, type and creation
        // time. fileServerUrl is null for anything that never finished uploading.
        attachFileAdapter.getAllData().forEach {
            val attachList = JSONObject()
            attachList.put("fileUrl", it.itemData?.fileServerUrl) // 附件url
            attachList.put("fileName", it.itemData?.fileName) // 附件名称
            attachList.put("fileType", it.itemData?.fileType)
            attachList.put("fileCreateTime", it.itemData?.fileCreateTime)
            fileList1.put(attachList)
        }
        map.put("attachmentList", fileList1)
        getApproveViewModel().postAudit(map.toString())
    }

    /**
     * Same media and attachment mapping as submitAudit, but sent as a hand-over. The recipient id
     * is whatever object the personnel picker stored in the tag, and submit has already rejected a
     * null tag.
     */
    private fun submitCare() {
        showLoadingDialog("数据提交中...")
        val map = JSONObject()
        map.put("businessId", businessId)
        map.put("businessType", businessType)
        map.put("comment", viewBinding.approveMarkEdit.text.trim())
        map.put("targetUserId", viewBinding.personnelValueTv.tag)
        val fileList = JSONArray()
        approveAdapter.data.filter { it.itemType == UploadFileType.TYPE_MEDIA_FILE.value }.forEach {
            val fileJsonMap = JSONObject()
            fileJsonMap.put("fileType",
                if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value) MultimediaType.TYPE_IMAGE.value
                else if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value) MultimediaType.TYPE_IMAGE.value
                else MultimediaType.TYPE_VIDEO.value)
            fileJsonMap.put("watermarkStatus",
                if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value) 1
                else if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_VIDEO.value) 1
                else 0)
            fileJsonMap.put("fileUrl", it.itemData?.fileServerUrl)
            fileList.put(fileJsonMap)
        }
        map.put("fileList", fileList)
        val fileList1 = JSONArray()
        attachFileAdapter.getAllData().forEach {
            val attachList = JSONObject()
            attachList.put("fileUrl", it.itemData?.fileServerUrl) // 附件url
            attachList.put("fileName", it.itemData?.fileName) // 附件名称
            attachList.put("fileType", it.itemData?.fileType)
            attachList.put("fileCreateTime", it.itemData?.fileCreateTime)
            fileList1.put(attachList)
        }
        map.put("attachmentList", fileList1)
        getApproveViewModel().postCare(map.toString())
    }



    @SuppressLint("InflateParams")
    private fun showExitConfirmDialog() {
        val view = LayoutInflater.from(this)
            .inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null)
        val title = view.findViewById<TextView>(com.rendazo.android.saas.common.R.id.tv_title)
        title.text = "新编辑信息可能会丢失，确定退出？"
        val dialog = DialogHelper.getDoubleBtDialog(this, view, "取消", "确定",
            object : DialogHelper.DoubleClickListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    // onBackPressed is called directly rather than through a key event, so
                    // onKeyDown's interception does not run again and the dialog does not reopen.
                    onBackPressed()
                }
            })
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    internal fun showOutOfRangeDialog() {
        val view = LayoutInflater.from(this)
            .inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null)
        val title = view.findViewById<TextView>(com.rendazo.android.saas.common.R.id.tv_title)
        title.text = "您当前位置不在审批范围内,请移动至有效位置(有效审批位置以铺位位置为圆心,半径为${antiCheatDistance}米的圆区域内)"
        val dialog = DialogHelper.getSingleBtDialog(this, view, "确定",
            object : DialogHelper.SingleClickListener {
                override fun onClicked(dialog: Dialog) {
                    dialog.dismiss()
                }
            })
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }



    /**
     * Runs on the IO dispatcher. Shooting metadata (latitude, longitude, orientation, duration) is
     * read only for media items with a non-empty local path; everything else keeps zeros, and size
     * is always 0. For example an attachment item always goes to the upload with 0.0/0.0, 0, 0 and
     * 0.
     */
    internal fun startUpLoadFiles(data: ApproveListItemData) {

        lifecycleScope.launch(Dispatchers.IO) {
            var rotate = 0
            var lat = 0.0
            var lng = 0.0
            var size = 0L
            var durationS = 0
            if (data.uploadType == UploadFileType.TYPE_MEDIA_FILE.value) {
                val path = data.localPath
                if (!TextUtils.isEmpty(path)) {
                    // Each nullable metadata value falls back to 0 individually, so a photo with
                    // no GPS data still uploads, with zero coordinates.
                    try {
                        lng = data.lng?:0.0
                        lat = data.lat?:0.0
                        rotate = data.orientation?:0
                        durationS = data.durationS?:0
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            }
            startUpLoadFilesTask(
                data,
                uploadLat = lat,
                uploadLng = lng,
                rotateOrientation = rotate,
                durationS = durationS,
                size = size
            )
        }
    }

    /**
     * 提交文字说明及图片、视频记录
     */
    private fun submitCommRecord() {
        // parentId -1 becomes JSON null. org.json removes a key when put receives null, so the
        // payload then has no "parentId" key at all. Only grid media are sent and there is no
        // attachment list.
        val param = JSONObject()
        param.put("leagueId", businessId)
        param.put("parentId", if (parentId == -1) null else parentId)
        param.put("type", altMode)
        param.put("content", viewBinding.approveMarkEdit.text.trim())
        val attachmentArray = JSONArray()
        getApproveAdapter().data.filter {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
        }.forEach {
            val fileUrl = it.itemData?.fileServerUrl
            val type =
                if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value || it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value) {
                    MultimediaType.TYPE_IMAGE
                } else {
                    MultimediaType.TYPE_VIDEO
                }
            val an = JSONObject().apply {
                put("fileType", type.value)
                put("fileUrl", fileUrl)
            }
            attachmentArray.put(an)
        }
        param.put("fileList", attachmentArray)
        getApproveViewModel().submitCommRecord(param.toString())
    }

    /**
     * 提交铺位的文字说明
     */
    private fun submitUploadBuild() {
        // Sends only the trimmed text; the pictures and files sections are hidden for this record
        // kind.
        showLoadingDialog("正在提交数据...")
        val param = JSONObject()
        param.put("shopId", businessId)
        param.put("content", viewBinding.approveMarkEdit.text.trim())
        getApproveViewModel().postUploadBuild(param.toString())
    }

    /**
     * 提交文字说明、图片视频及附件记录
     */
    private fun submitGuideRecord() {
        // Sends the trimmed text, the grid media as image or video entries, and every attachment
        // with its metadata. The loading dialog shown by submit stays up until a result arrives.
        val param = JSONObject()
        param.put("content", viewBinding.approveMarkEdit.text.trim())
        param.put("appointId", businessId)
        val attachmentArray = JSONArray()
        getApproveAdapter().data.filter {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
        }.forEach {
            val fileUrl = it.itemData?.fileServerUrl
            val type =
                if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value || it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value) {
                    MultimediaType.TYPE_IMAGE
                } else {
                    MultimediaType.TYPE_VIDEO
                }
            val an = JSONObject().apply {
                put("fileType", type.value)
                put("fileUrl", fileUrl)
            }
            attachmentArray.put(an)
        }
        param.put("fileList", attachmentArray)
        val attachmentArray2 = JSONArray()
        getAttachFileAdapter().getAllData().forEach {
            val fileAnnex = JSONObject().apply {
                put("fileUrl", it.itemData?.fileServerUrl)
                put("fileName", it.itemData?.fileName)
                put("fileType", it.itemData?.fileType)
                put("fileCreateTime", it.itemData?.fileCreateTime)
            }
            attachmentArray2.put(fileAnnex)
        }
        param.put("attachmentList", attachmentArray2)
        getApproveViewModel().addGuideRecord(param.toString())
    }

    /**
     * The checks run in a fixed order: text length, required shop, uploads still running, failed
     * uploads. Only the first problem is reported. For example, with minTextLength 5, "  abc  "
     * trims to 3 characters and the hint text is shown as an error. If one file is uploading and
     * another has failed, the "uploading" message wins.
     */
    private fun validateAndSubmit() {
        // Text is mandatory only when minTextLength is positive; with zero an empty description
        // may be submitted.
        if (minTextLength > 0) {
            if (viewBinding.approveMarkEdit.text.trim().length < minTextLength) {
                CommonToast.toastError(emptyContentTip)
                return
            }
        }
        if (formConfig?.shopRequired == true && bunkRelevanceList.isEmpty()) {
            CommonToast.toastError("请选择关联铺位！")
            return
        }
        // Placeholder tiles have the DEFAULT item type and are excluded, so only real files can
        // block submission.
        val isExistProgress = getApproveAdapter().data.any {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value && it.itemData?.upLoadStatus == CollUpLoadFileStatus.UPLOADING.status
        } || getAttachFileAdapter().data.any {
            it.itemType == UploadFileType.TYPE_ATTACH_FILE.value && it.itemData?.upLoadStatus == CollUpLoadFileStatus.UPLOADING.status
        }
        val isExistFailed = getApproveAdapter().data.any {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value && it.itemData?.upLoadStatus == CollUpLoadFileStatus.UPLOAD_FAIL.status
        } || getAttachFileAdapter().data.any {
            it.itemType == UploadFileType.TYPE_ATTACH_FILE.value && it.itemData?.upLoadStatus == CollUpLoadFileStatus.UPLOAD_FAIL.status
        }
        if (isExistProgress) {
            CommonToast.toastError("文件正在上传中,请稍后操作")
            return
        }
        if (isExistFailed) {
            CommonToast.toastError("文件上传失败，请重新上传")
            return
        }
        submit()
    }


    /**
     * 提交动态
     */
    private fun submitDynamic() {
        // Builds the follow-up record. refBizList collects every selected related record with a
        // ref type chosen by the list it came from. relevanceList and customerList both use
        // ALLIANCE, and both bunk lists use RECOMMEND_BUNK. Nothing is de-duplicated, so 2
        // customers plus 1 shop give 3 entries.
        val dynamicJsonObject = JSONObject()
        dynamicJsonObject.put("dynamicInfo", viewBinding.approveMarkEdit.text.trim())
        dynamicJsonObject.put("dynamicType", dynamicType)
        dynamicJsonObject.put("ownerId", businessId)
        dynamicJsonObject.put("ownerType", businessType)

        val refBizList = JSONArray()

        if (relevanceList.isNotEmpty()) {
            relevanceList.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        if (bunkRelevanceList.isNotEmpty()) {
            bunkRelevanceList.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.SHOP.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        if (relevanceList2.isNotEmpty()) {
            relevanceList2.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.RECOMMEND_BUNK.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        if (bunkRelevanceList2.isNotEmpty()) {
            bunkRelevanceList2.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.RECOMMEND_BUNK.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        if (contactList.isNotEmpty()) {
            contactList.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.INSPECT.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        if (customerList.isNotEmpty()) {
            customerList.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        dynamicJsonObject.put("refBizList", refBizList)

        // Unlike submitAudit, this payload carries no watermarkStatus field, only the file type
        // and URL.
        val fileList = JSONArray()
        getApproveAdapter().data.filter {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
        }.forEach {
            val fileJsonObject = JSONObject()

            val isImage = it.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value
            val isWaterImage = it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value
            val fileType = if (isImage || isWaterImage) {
                MultimediaType.TYPE_IMAGE
            } else {
                MultimediaType.TYPE_VIDEO
            }
            fileJsonObject.put("fileType", fileType.value)
            fileJsonObject.put("fileUrl", it.itemData?.fileServerUrl)
            fileList.put(fileJsonObject)
        }
        dynamicJsonObject.put("fileList", fileList)

        val attachmentList = JSONArray()
        getAttachFileAdapter().getAllData().forEach {
            val fileJsonObject = JSONObject()
            fileJsonObject.put("fileUrl", it.itemData?.fileServerUrl)
            fileJsonObject.put("fileName", it.itemData?.fileName)
            fileJsonObject.put("fileType", it.itemData?.fileType)
            fileJsonObject.put("fileCreateTime", it.itemData?.fileCreateTime)
            attachmentList.put(fileJsonObject)
        }
        dynamicJsonObject.put("attachmentList", attachmentList)

        viewModel.addDynamic(dynamicJsonObject.toString())
    }

    /**
     * 提交打卡
     */
    internal fun checkIn(latitude: Double, longitude: Double, address: String?) {
        showLoadingDialog("正在提交数据...")

        val dynamicJsonObject = JSONObject()
        dynamicJsonObject.put("lat", latitude)
        dynamicJsonObject.put("lon", longitude)
        dynamicJsonObject.put("address", address)
        dynamicJsonObject.put("id", businessId)
        dynamicJsonObject.put("refType", businessType)
        dynamicJsonObject.put("remark", viewBinding.approveMarkEdit.text.trim())
        val fileList = JSONArray()
        getApproveAdapter().data.filter {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
        }.forEach {
            val fileJsonObject = JSONObject()

            val isImage = it.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value
            val isWaterImage = it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value
            val fileType = if (isImage || isWaterImage) {
                MultimediaType.TYPE_IMAGE
            } else {
                MultimediaType.TYPE_VIDEO
            }
            fileJsonObject.put("fileType", fileType.value)
            fileJsonObject.put("fileUrl", it.itemData?.fileServerUrl)
            fileList.put(fileJsonObject)
        }

        dynamicJsonObject.put("fileList", fileList)
        viewModel.doCheckIn(dynamicJsonObject.toString())
    }

    /**
     * 选择服务商铺位
     */
    private fun selectBunkRelevance() {
        Router.with(this@ApproveTextImageActivity)
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.CustomerRelevanceServiceBunkPage.value)
            .putString("id", businessId)
            .putParcelableArrayList("selectRelevanceListData", bunkRelevanceList2 as ArrayList<RelevanceListData>)
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                if (it.resultCode == Activity.RESULT_OK) {
                    bunkRelevanceList2.clear()
                    val list = it.data?.getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")
                    if (list != null) {
                        bunkRelevanceList2.addAll(list)
                    }
                    if (bunkRelevanceList2.isEmpty()) {
                        viewBinding.demandBunkValueTv.text = "请选择"
                        viewBinding.demandBunkValueTv.setTextColor(Color.parseColor("#FF999999"))
                    } else {
                        viewBinding.demandBunkValueTv.text = "已关联${bunkRelevanceList2.size}个服务商铺位"
                        viewBinding.demandBunkValueTv.setTextColor(Color.parseColor("#FF347FFF"))
                    }
                }
            }
    }

    /**
     * 选择考察对象
     */
    private fun selectInspectRelevance() {
        Router.with(this@ApproveTextImageActivity)
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.CustomerRelevanceInspectPage.value)
            .putString("id", businessId)
            .putParcelableArrayList("selectRelevanceListData", contactList as ArrayList<RelevanceListData>)
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                if (it.resultCode == Activity.RESULT_OK) {
                    contactList.clear()
                    val list = it.data?.getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")
                    if (list != null) {
                        contactList.addAll(list)
                    }
                    if (contactList.isEmpty()) {
                        viewBinding.demandCustomerValueTv.text = "请选择"
                        viewBinding.demandCustomerValueTv.setTextColor(Color.parseColor("#FF999999"))
                    } else {
                        viewBinding.demandCustomerValueTv.text = "已关联${contactList.size}个考察对象"
                        viewBinding.demandCustomerValueTv.setTextColor(Color.parseColor("#FF347FFF"))
                    }
                }
            }
    }

    /**
     * 判断坐标是否超出防作弊距离
     */
    internal fun isBeyondDistance(latLng1: LatLng, latLng2: LatLng): Boolean {
        BaseLog.e("防作弊距离 -- ${AMapUtils.calculateLineDistance(latLng1, latLng2).toDouble()}")
        return AMapUtils.calculateLineDistance(latLng1, latLng2).toDouble() > antiCheatDistance
    }

    @SuppressLint("SetTextI18n")
    private fun openRelevanceBunkPage() {

        Router.with(this).host(ModuleConfig.Common.Host.value).path(ModuleConfig.Common.RelevanceBunkPage.value)
            .putParcelableArrayList("selectRelevanceListData", bunkRelevanceList as ArrayList<RelevanceListData>)
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                if (it.resultCode == Activity.RESULT_OK) {
                    bunkRelevanceList.clear()
                    it.data?.getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")?.let {
                        bunkRelevanceList.addAll(it)
                    }
                    if (bunkRelevanceList.isEmpty()) {
                        viewBinding.relevanceValueTv.text = "请选择"
                        viewBinding.relevanceValueTv.setTextColor(Color.parseColor("#FF999999"))
                    } else {
                        viewBinding.relevanceValueTv.text = "已关联${bunkRelevanceList.size}个铺位"
                        viewBinding.relevanceValueTv.setTextColor(Color.parseColor("#FF347FFF"))
                    }
                }
            }

    }

    /**
     * Related-customer picker for a SHOP owner. It uses the same relevanceValueTv label as
     * openRelevanceBunkPage, and the owner type decides which of the two runs.
     */
    private fun openRelevanceBusinessPage() {

        Router.with(this).host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.RelevanceBusinessPage.value)
            .putParcelableArrayList("selectRelevanceListData", relevanceList as ArrayList<RelevanceListData>)
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                if (it.resultCode == Activity.RESULT_OK) {
                    relevanceList.clear()
                    it.data?.getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")?.let {
                        relevanceList.addAll(it)
                    }
                    if (relevanceList.isEmpty()) {
                        viewBinding.relevanceValueTv.text = "请选择"
                        viewBinding.relevanceValueTv.setTextColor(Color.parseColor("#FF999999"))
                    } else {

                        viewBinding.relevanceValueTv.text = "已关联${relevanceList.size}个客户"

                        viewBinding.relevanceValueTv.setTextColor(Color.parseColor("#FF347FFF"))
                    }
                }
            }
    }

    private fun cancelDialog() {
        showCommonDialog(
            title = "该事项内容尚未提交，确定要取消掉吗？",
            cancelTitle = "取消",
            confirmTitle = "确定",
            onConfirm = {
                finish()
            }
        )
    }

    /**
     * Same media mapping as submitComment; the only difference is that the text goes into
     * "commentInfo" instead of "dynamicInfo".
     */
    private fun submitApproveCom() {

        showLoadingDialog("正在提交数据...")

        val jsonType = JSONObject()
        jsonType.put("commentId", commentId)
        jsonType.put("refId", refId)
        jsonType.put("commentType", commentType)
        jsonType.put("receiveUserId", receiveUserId)
        jsonType.put("commentInfo", viewBinding.approveMarkEdit.text.trim())


        val jsonArray = JSONArray()
        approveAdapter.data.filter {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
        }.forEach {
            val jsonObject = JSONObject()
            // plain and watermarked images count as images, everything else as video
            val mediaType = it.itemData?.mediaFileType
                ?.let { it1 -> it1 == UploadMediaFileType.TYPE_IMAGE.value || it1 == UploadMediaFileType.TYPE_WATER_IMAGE.value }
            val contentMediaType =
                if (mediaType is Boolean && mediaType) MultimediaType.TYPE_IMAGE else MultimediaType.TYPE_VIDEO

            jsonObject.put("fileType", contentMediaType.value)
            jsonObject.put("fileUrl", it.itemData?.fileServerUrl)
            jsonArray.put(jsonObject)
        }
        jsonType.put("fileList", jsonArray)
        viewModel.doSaveApproveCom(jsonType.toString())
    }

    /**
     * Comment or reply payload. The ids come straight from ext and are 0 when absent.
     */
    private fun submitComment() {

        showLoadingDialog("正在提交数据...")
        val jsonType = JSONObject()
        jsonType.put("commentId", commentId)
        jsonType.put("refId", refId)
        jsonType.put("commentType", commentType)
        jsonType.put("receiveUserId", receiveUserId)
        jsonType.put("dynamicInfo", viewBinding.approveMarkEdit.text.trim())


        val jsonArray = JSONArray()
        approveAdapter.data.filter {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
        }.forEach {
            val jsonObject = JSONObject()

            // plain and watermarked images count as images, everything else as video
            val mediaType = it.itemData?.mediaFileType
                ?.let { it1 -> it1 == UploadMediaFileType.TYPE_IMAGE.value || it1 == UploadMediaFileType.TYPE_WATER_IMAGE.value }
            val contentMediaType =
                if (mediaType is Boolean && mediaType) MultimediaType.TYPE_IMAGE else MultimediaType.TYPE_VIDEO

            jsonObject.put("fileType", contentMediaType.value)
            jsonObject.put("fileUrl", it.itemData?.fileServerUrl)
            jsonArray.put(jsonObject)
        }

        jsonType.put("fileList", jsonArray)

        viewModel.doSaveComment(jsonType.toString())
    }

    /**
     * Hides the keyboard when a touch lands outside the text box. The event still goes through
     * normal dispatch, so the touched view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.approveMarkEdit)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Cancels the AutoSize density adaptation only on the main thread. Any error from that is
     * ignored, and the resources from super are always returned.
     */
    override fun getResources(): Resources {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AutoSizeCompat.cancelAdapt(super.getResources())
            }
        } catch (_: Throwable) {
        }
        return super.getResources()
    }

    /**
     * Inflates the layout binding and also keeps it in viewBinding for the rest of the class.
     */
    override fun getViewBinding(): ViewBinding {
        return UiActivityApproveTextImageBinding.inflate(layoutInflater).also {
            this.viewBinding = it
        }
    }


    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // With no intent, nothing is parsed or configured, but the result observers below are
        // still registered.
        intent?.let { bundle->
            businessId = bundle.getStringExtra("id")
            viewBinding.titleView.run {
                setTitle(bundle.getStringExtra("params"))
                // The back arrow asks for confirmation instead of leaving directly.
                backClickListener(object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        showExitConfirmDialog()
                    }
                })
            }
            // optInt returns 0 for missing keys, so an absent key overwrites a field's default
            // with 0. For example, a missing "needPic" sets maxVideoCount to 0. Malformed JSON
            // throws at the start and is only reported, so no section is configured and no
            // placeholder tile is added.
            try {
                bundle.getStringExtra("ext")?.let { ext ->
                    val jsonObject = JSONObject(ext)
                    pageTrackKey = jsonObject.optInt("type")
                    approvalPattern = jsonObject.optInt("approvalPattern")
                    moduleType = jsonObject.optInt("moduleType")
                    dynamicType = jsonObject.optInt("businessType")
                    minTextLength = jsonObject.optInt("textMinLength")
                    maxTextLength = jsonObject.optInt("textMaxLength")
                    imageFileCount = jsonObject.optInt("videoMinDuration")
                    maxFileCount = jsonObject.optInt("fileMaxCount")
                    maxImageCount = jsonObject.optInt("attachmentFileMaxNum",9)
                    emptyContentTip = jsonObject.optString("hintText")
                    businessType = jsonObject.optInt("ownerType")
                    parentType = jsonObject.optInt("storeType")
                    maxVideoCount = jsonObject.optInt("needPic")
                    formConfig = JsonHelper.parseObjectSafely(jsonObject.optString("formConfig"),RelevancerequiredData::class.java)
                    // optDouble gives NaN for a missing key, so a location without coordinates
                    // still gets created.
                    location = LatLng(jsonObject.optDouble("lat"),jsonObject.optDouble("lon"))
                    // Only these three record kinds take camera, album and distance switches from
                    // ext; all others keep the ConfigManager-based values.
                    if(pageTrackKey == BusinessType.TYPE_APPROVE.value || pageTrackKey == BusinessType.TYPE_APPROVE_CARE.value
                        || pageTrackKey == BusinessType.TYPE_COM_RECORD.value){
                        cameraSwitch = jsonObject.optInt("watermarkEnabled")
                        // The album switch is inverted and changed only when the key exists. For
                        // example, antiCheatEnabled equal to INVOKE forbids the album, any other
                        // value allows it, and an absent key keeps the ConfigManager default.
                        if (jsonObject.has("antiCheatEnabled")) {
                            albumSwitchStatus = if (jsonObject.optInt("antiCheatEnabled") == SwitchStatus.TYPE_INVOKE.value) SwitchStatus.TYPE_FORBIDDEN.value else SwitchStatus.TYPE_INVOKE.value
                        }
                        antiCheatSwitch = jsonObject.optInt("distanceAntiCheatEnabled")
                        antiCheatDistance = jsonObject.optInt("antiCheatDistance")
                    }
                    viewBinding.approveMarkEdit.hint = emptyContentTip

                    viewBinding.sureTv.text = jsonObject.optString("buttonText").toString()
                    commentId = jsonObject.optInt("commentId")
                    refId = jsonObject.optInt("refId")
                    commentType = jsonObject.optInt("commentType")
                    receiveUserId = jsonObject.optInt("receiveUserId")
                    altMode = jsonObject.optInt("operateType")
                    parentId = jsonObject.optInt("parentId", -1)

                    // The text marker follows minTextLength. The picture marker is hidden only for
                    // needPic 2, which is also the value where submit skips the media check.
                    viewBinding.markRequired.visibility = if(minTextLength > 0) View.VISIBLE else View.GONE
                    viewBinding.pictureRequired.visibility = if(maxVideoCount == 2) View.GONE else View.VISIBLE
                    // Applies the parsed caps to both adapters after parsing, replacing the values
                    // they were constructed with.
                    approveAdapter.setFileMaxCount(maxFileCount)
                    attachFileAdapter.setFileMaxCount(maxImageCount)
                    // Each branch sets the section title and layout. Branches that accept files
                    // add one DEFAULT placeholder item, the tile whose click opens the media
                    // chooser or the document picker. Schedule adds none because its pictures and
                    // files are hidden.
                    when (pageTrackKey) {
                        BusinessType.TYPE_CLOCK_IN.value -> {
                            viewBinding.markTitle.text = "打卡备注"
                            // Clock-in always uses the watermark camera and never the album,
                            // overriding anything set above.
                            cameraSwitch = SwitchStatus.TYPE_INVOKE.value
                            albumSwitchStatus = SwitchStatus.TYPE_FORBIDDEN.value
                            approveAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value))
                            )
                            if (moduleType == ModuleType.TYPE_INPUT_TEXT.value) {
                                val activity = this
                                viewBinding.approveMarkEdit.postDelayed({
                                    activity.showMarkEditSoftInput1()
                                }, 300);
                            } else if (moduleType == ModuleType.TYPE_INPUT_IMAGE_VIDEO.value) {
                                KeyboardUtils.hideSoftInput(this)
                                showChooseTypeDialog()
                            }
                            // Attachments are hidden for clock-in, matching checkIn sending no
                            // attachment list.
                            viewBinding.fileTitleLayout.visibility = View.GONE
                            viewBinding.fileRecycleView.visibility = View.GONE
                        }
                        BusinessType.TYPE_FOLLOW_UP_RECORDS.value -> {
                            viewBinding.markTitle.text = "跟进动态"
                            approveAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value))
                            )
                            attachFileAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value))
                            )
                            if (moduleType == ModuleType.TYPE_INPUT_TEXT.value) {
                                val activity = this
                                viewBinding.approveMarkEdit.postDelayed({
                                    activity.showMarkEditSoftInput2()
                                }, 300);
                            } else if (moduleType == ModuleType.TYPE_INPUT_IMAGE_VIDEO.value) {
                                KeyboardUtils.hideSoftInput(this)
                                showChooseTypeDialog()
                            }
                            // SHOP shows one related-customer row. ALLIANCE shows a
                            // required-capable related-shop row plus service-bunk and inspection
                            // rows. The separate DEMAND check adds service-bunk and customer rows.
                            if(businessType == AppLocalConfig.AppH5Url.BusinessType.SHOP.type){
                                viewBinding.relevanceLayout.visibility = View.VISIBLE
                                viewBinding.relevanceTitleTv.text = "关联客户"
                            }else if(businessType == AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type){
                                viewBinding.relevanceLayout.visibility = View.VISIBLE
                                viewBinding.relevanceTitleTv.text = "关联铺位"
                                viewBinding.relevanceRequired.visibility = if(formConfig?.shopRequired == true) View.VISIBLE else View.GONE
                                viewBinding.demandBunkLayout.visibility = View.VISIBLE
                                viewBinding.demandBunkTitleTv.text = "关联服务商铺位"
                                viewBinding.demandCustomerLayout.visibility = View.VISIBLE
                                viewBinding.demandCustomerTitleTv.text = "关联考察对象"
                            }
                            if(businessType == AppLocalConfig.AppH5Url.BusinessType.DEMAND.type){
                                viewBinding.demandBunkLayout.visibility = View.VISIBLE
                                viewBinding.demandBunkTitleTv.text = "关联服务商铺位"
                                viewBinding.demandCustomerLayout.visibility = View.VISIBLE
                                viewBinding.demandCustomerTitleTv.text = "关联客户"
                            }
                        }
                        BusinessType.TYPE_APPROVE.value -> {
                            viewBinding.markTitle.text = "审批意见"
                            approveAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value))
                            )
                            attachFileAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value))
                            )
                            val activity = this
                            // Approval records always focus the text box, whatever moduleType
                            // says.
                            viewBinding.approveMarkEdit.postDelayed({
                                activity.showMarkEditSoftInput3()
                            }, 300);
                        }
                        BusinessType.TYPE_SCHEDULE.value -> {
                            viewBinding.markTitle.text = "筹建进度"
                            // Schedule records send text only, so both the media and attachment
                            // sections are hidden.
                            viewBinding.pictureRecycleView.visibility = View.GONE
                            viewBinding.pictureTitleLayout.visibility = View.GONE
                            viewBinding.fileTitleLayout.visibility = View.GONE
                            viewBinding.fileRecycleView.visibility = View.GONE
                            val activity = this
                            viewBinding.approveMarkEdit.postDelayed({
                                activity.showMarkEditSoftInput4()
                            }, 300);
                        }
                        BusinessType.TYPE_APPROVE_COMMENT.value, BusinessType.TYPE_COMMENT.value -> {
                            viewBinding.markTitle.text = "新建评论/回复"
                            approveAdapter.addMultiData(
                                ApproveEntity(
                                    ApproveListItemData(
                                        itemType = UploadFileType.TYPE_DEFAULT.value
                                    )
                                )
                            )
                            if (moduleType == ModuleType.TYPE_INPUT_TEXT.value) {
                                val activity = this
                                viewBinding.approveMarkEdit.postDelayed({
                                    activity.showMarkEditSoftInput5()
                                }, 300);
                            } else if (moduleType == ModuleType.TYPE_INPUT_IMAGE_VIDEO.value) {
                                KeyboardUtils.hideSoftInput(this)
                                showChooseTypeDialog()
                            }
                            // Comment payloads carry no attachments, so the attachment section is
                            // hidden.
                            viewBinding.fileTitleLayout.visibility = View.GONE
                            viewBinding.fileRecycleView.visibility = View.GONE

                        }
                        BusinessType.TYPE_COM_RECORD.value -> {
                            comRecordMode = true
                            viewBinding.markTitle.text = "留言内容"
                            // The grid is relabelled for pictures only, matching the photo-only
                            // chooser in communication-record mode.
                            viewBinding.pictureTitle.text = "图片"
                            approveAdapter.addMultiData(
                                ApproveEntity(
                                    ApproveListItemData(
                                        itemType = UploadFileType.TYPE_DEFAULT.value
                                    )
                                )
                            )
                            if (moduleType == ModuleType.TYPE_INPUT_TEXT.value) {
                                val activity = this
                                viewBinding.approveMarkEdit.postDelayed({
                                    activity.showMarkEditSoftInput6()
                                }, 300);
                            } else if (moduleType == ModuleType.TYPE_INPUT_IMAGE_VIDEO.value) {
                                KeyboardUtils.hideSoftInput(this)
                                showChooseTypeDialog()
                            }
                            viewBinding.fileTitleLayout.visibility = View.GONE
                            viewBinding.fileRecycleView.visibility = View.GONE
                        }
                        BusinessType.TYPE_INVITE_RECORD.value -> {
                            viewBinding.markTitle.text = "跟进动态"
                            approveAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value))
                            )
                            attachFileAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value))
                            )
                            val activity = this
                            viewBinding.approveMarkEdit.postDelayed({
                                activity.showMarkEditSoftInput7()
                            }, 300);
                        }
                        BusinessType.TYPE_APPROVE_CARE.value -> {
                            viewBinding.markTitle.text = "添加审批意见"
                            // Shows the recipient rows; submit refuses this record kind until a
                            // recipient is chosen.
                            viewBinding.personnelTitleLayout.visibility = View.VISIBLE
                            viewBinding.personnelLayout.visibility = View.VISIBLE
                            approveAdapter.addMultiData(
                                ApproveEntity(
                                    ApproveListItemData(
                                        itemType = UploadFileType.TYPE_DEFAULT.value
                                    )
                                )
                            )
                            attachFileAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value))
                            )
                            if (moduleType == ModuleType.TYPE_INPUT_TEXT.value) {
                                val activity = this
                                viewBinding.approveMarkEdit.postDelayed({
                                    activity.showMarkEditSoftInput8()
                                }, 300);
                            } else if (moduleType == ModuleType.TYPE_INPUT_IMAGE_VIDEO.value) {
                                KeyboardUtils.hideSoftInput(this)
                                showChooseTypeDialog()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ApproveTextImageActivity LinkConfig.KEY_EXT error", e))
            }

        }
        // Each submission result has its own observer. On success it returns RESULT_OK with the
        // launching intent, shows a toast and closes the screen. On failure the error is shown
        // only when the result asks for a toast, and the screen stays open.
        approveViewModel.commRecordLiveData.observe(this) { it ->
            it.onSuccess {
                setResult(Activity.RESULT_OK, intent)
                ToastUtils.showToast("提交成功")
                this.finish()
            }
            it.onFailed { url, errorMsg, isToast ->
                if (isToast) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        }
        approveViewModel.guideLiveData.observe(this) { it ->
            it.onSuccess {
                setResult(Activity.RESULT_OK, intent)
                ToastUtils.showToast("提交成功")
                this.finish()
            }
            it.onFailed { url, errorMsg, isToast ->
                if (isToast) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        }
        approveViewModel.dynamicLiveData.observe(this) { it ->
            it.onSuccess {
                setResult(Activity.RESULT_OK, intent)
                ToastUtils.showToast("提交成功")
                this.finish()
            }
            it.onFailed { url, errorMsg, isToast ->
                if (isToast) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        }
        approveViewModel.auditLiveData.observe(this) { it ->
            it.onSuccess {
                setResult(Activity.RESULT_OK, intent)
                ToastUtils.showToast("提交成功")
                this.finish()
            }
            it.onFailed { url, errorMsg, isToast ->
                if (isToast) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        }
        approveViewModel.careLiveData.observe(this) { it ->
            it.onSuccess {
                setResult(Activity.RESULT_OK, intent)
                ToastUtils.showToast("提交成功")
                this.finish()
            }
            it.onFailed { url, errorMsg, isToast ->
                if (isToast) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        }
        approveViewModel.uploadBuildLiveData.observe(this) { it ->
            it.onSuccess {
                setResult(Activity.RESULT_OK, intent)
                ToastUtils.showToast("提交成功")
                this.finish()
            }
            it.onFailed { url, errorMsg, isToast ->
                if (isToast) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        }
        // In communication-record mode the success returns the launching intent without a toast.
        // Otherwise it shows a toast and sets RESULT_OK without data.
        approveViewModel.commentLiveData.observe(this) { it ->
            it.onSuccessMsg { _, _ ->
                if (comRecordMode) {
                    setResult(Activity.RESULT_OK, intent)
                } else {
                    ToastUtils.showToast("提交成功")
                    setResult(Activity.RESULT_OK)
                }

                this.finish()
            }
            it.onFailed { url, errorMsg, isToast ->
                if (isToast) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        }
        // Approval-comment success sets RESULT_OK without attaching the intent.
        approveViewModel.approveComLiveData.observe(this) { it ->
            it.onSuccess {
                setResult(Activity.RESULT_OK)
                ToastUtils.showToast("提交成功")
                this.finish()
            }
            it.onFailed { url, errorMsg, isToast ->
                if (isToast) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        }
        // Two success handlers are registered. The first stores the result string and updates the
        // screen with a toast only when both the data and that string are non-null. The second
        // shows a sign-in toast and updates whenever data is present. Neither handler finishes the
        // activity.
        approveViewModel.checkLiveData.observe(this) { it ->
            it.onSuccessMsg { checkINData, result ->
                checkInListener = result
                checkINData?.let {
                    checkInListener?.let {
                        updateCheckInData(checkINData)
                        ToastUtils.showToast("提交成功")
                    }
                }
            }
            it.onSuccessMsg { checkINData, context ->
                ToastUtils.showToast("签到成功")
                checkINData?.let {
                    updateCheckInData(it)
                }
            }
            it.onFailed { url, errorMsg, isToast ->
                if (isToast) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        }
    }



    @SuppressLint("ClickableViewAccessibility", "QueryPermissionsNeeded")
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Three-column media grid with 5 dp spacing. onConfigurationChanged rebuilds the same
        // layout manager.
        viewBinding.pictureRecycleView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.pictureRecycleView.addItemDecoration(GridSpacingItemDecoration(3, getDp(5)))
        viewBinding.pictureRecycleView.adapter = approveImageAdapter
        approveImageAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The placeholder tile opens the chooser. Image items open the previewer, which
                // prefers the server URL and falls back to the local file. Videos do nothing on a
                // plain tap and are played through the play child view.
                if (approveImageAdapter.data[position].itemType == UploadFileType.TYPE_DEFAULT.value) {
                    showChooseTypeDialog()
                } else if (approveImageAdapter.data[position].itemType == UploadFileType.TYPE_MEDIA_FILE.value) {
                    if (approveImageAdapter.data[position].itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value
                        || approveImageAdapter.data[position].itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value
                    ) {
                        val url =
                            if (approveImageAdapter.data[position].itemData?.fileServerUrl != null) {
                                approveImageAdapter.data[position].itemData?.fileServerUrl
                            } else {
                                approveImageAdapter.data[position].itemData?.fileLocalUrl
                            }
                        url?.run {
                            Router.with(ActivityUtils.getTopActivity())
                                .host(ModuleConfig.ImagePreview.Host.value)
                                .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                                .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value, 0)
                                .putStringArrayList(
                                    ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                                    arrayListOf(this)
                                )
                                .forward()
                        }
                    }
                }
            }
        })
        // Only these three child views reach onItemChildClick.
        approveImageAdapter.addChildClickViewIds(
            com.rendazo.android.saas.base.R.id.iv_play,
            R.id.upload_img,
            R.id.iv_delete
        )
        approveImageAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        // 限制输入字数
        viewBinding.approveMarkEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    if (toString().length > maxTextLength) {
                        replace(maxTextLength, length, "")
                        CommonToast.toastError("字符不能超过${maxTextLength}个")
                    }
                }
            }
        })
        // All five views route through onClick, and from there into onViewClick.
        viewBinding.sureTv.setOnClickListener(this)
        viewBinding.relevanceLayout.setOnClickListener(this)
        viewBinding.demandBunkLayout.setOnClickListener(this)
        viewBinding.demandCustomerLayout.setOnClickListener(this)
        viewBinding.personnelLayout.setOnClickListener(this)
        // While the text box is pressed, the parent is asked not to intercept touches so the text
        // can scroll inside the scrolling page. The request is released on finger-up. ACTION_MASK
        // strips the pointer-index bits before comparing. Returning false leaves normal EditText
        // handling intact.
        viewBinding.approveMarkEdit.setOnTouchListener { v, event ->
            if (v.id == R.id.approve_mark_edit) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }
        viewBinding.fileRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.fileRecycleView.addItemDecoration(ApproveFileItemDecoration())
        viewBinding.fileRecycleView.adapter = attachFileAdapter
        // Only uploaded attachments (with a server URL) open. Videos open in the player, images in
        // the previewer, and document types in an external viewer via a chooser. Rows still
        // uploading or failed do nothing. The placeholder row opens the document picker.
        attachFileAdapter.setAntiItemClickListener{ adapter, view, position ->
            if (attachFileAdapter.data[position].itemType == UploadFileType.TYPE_ATTACH_FILE.value && attachFileAdapter.data[position].itemData?.fileServerUrl != null) {
                val fileType = attachFileAdapter.data[position].itemData?.fileType
                if (fileType == ContractFileTypes.VIDEO_TYPE.fileType) {
                    Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.Video.HOST.value)
                        .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                        .putString(
                            ModuleConfig.Video.EXTRA_URL.value,
                            attachFileAdapter.data[position].itemData?.fileServerUrl!!
                        )
                        .forward()
                } else if (fileType == ContractFileTypes.IMAGE_TYPE.fileType) {
                    Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.ImagePreview.Host.value)
                        .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                        .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value, 0)
                        .putStringArrayList(
                            ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                            arrayListOf(attachFileAdapter.data[position].itemData?.fileServerUrl!!)
                        )
                        .forward()
                } else if (fileType == ContractFileTypes.FILE_PPT_TYPE.fileType
                    || fileType == ContractFileTypes.FILE_ZIP_TYPE.fileType
                    || fileType == ContractFileTypes.FILE_EXCEL_TYPE.fileType
                    || fileType == ContractFileTypes.FILE_DOC_TYPE.fileType
                    || fileType == ContractFileTypes.FILE_PDF_TYPE.fileType
                    || fileType == ContractFileTypes.FILE_DWG_TYPE.fileType
                ) {
                    // 跳转到浏览器预览
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val viewUrl = attachFileAdapter.data[position].itemData?.fileServerUrl
                    intent.data = Uri.parse(viewUrl)
                    // Without a matching app, an error toast is shown instead of launching a
                    // chooser with no targets.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(Intent.createChooser(intent, "请选择浏览器"))
                    } else {
                        CommonToast.toastError("链接错误或无浏览器")
                    }
                }

            } else if (attachFileAdapter.data[position].itemType == UploadFileType.TYPE_DEFAULT.value) {
                // The document picker opens only after storage permission is fully granted. A
                // permanent denial offers a dialog leading to system settings.
                PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            "前往设置读取设备上的照片及文件权限",
                            "去设置",
                            "取消"
                        )
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // 文件选择
                            filePickerLauncher.launch(null)
                        }
                    }
            }
        }
        attachFileAdapter.addChildClickViewIds(
            R.id.del_file_img,
            R.id.progress_layout,
            R.id.upload_again_tv,
            R.id.upload_fail_layout
        )
        attachFileAdapter.setOnItemChildClickListener { adapter, view, position ->
            onAttachmentChildClick(adapter, view, position)
        }
    }
    override fun onClick(v: View?) {
        // Hands the click to OnAntiShakeClickListener's own onClick; this class handles those
        // clicks in onViewClick.
        super<OnAntiShakeClickListener>.onClick(v)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewBinding.pictureRecycleView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.pictureRecycleView.adapter = approveImageAdapter
        approveImageAdapter.notifyDataSetChanged()
    }

    /**
     * Cancels every upload started by UpLoadFilesUtils so none keeps running after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(this)
        UpLoadFilesUtils.cancelAllTaskById()
    }

    /**
     * Back is not passed to super, so the exit dialog replaces the default back behaviour; other
     * keys behave as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirmDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Portrait is forced on each resume, and tracking runs here, so every return to the screen
     * logs a page view.
     */
    override fun onResume() {
        super.onResume()
        ScreenUtils.setPortrait(this) // 强制竖屏
        trackBuriedPoint()
    }


    /**
     * Confirm goes through validation. The related-record rows open different pickers depending on
     * the owner type, and owner types not listed do nothing.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.sure_tv -> {
                validateAndSubmit()
            }
            R.id.relevance_layout -> {
                when (businessType) {
                    AppLocalConfig.AppH5Url.BusinessType.SHOP.type -> {
                        openRelevanceBusinessPage()
                    }

                    AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type -> {
                        openRelevanceBunkPage()
                    }
                }
            }

            R.id.demand_bunk_layout -> {
                when (businessType) {
                    AppLocalConfig.AppH5Url.BusinessType.DEMAND.type -> {
                        doServiceRelevanceBunk()
                    }

                    AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type -> {
                        selectBunkRelevance()
                    }
                }
            }

            R.id.demand_customer_layout -> {
                when (businessType) {
                    AppLocalConfig.AppH5Url.BusinessType.DEMAND.type -> {
                        doServiceRelevanceCustomer()
                    }

                    AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type -> {
                        selectInspectRelevance()
                    }
                }
            }

            R.id.personnel_layout -> {
                // Single-selection personnel picker. On OK the non-null assertion throws if the
                // result lacks the selection extra. The first chosen person's id is kept in the
                // label's tag, which submitCare and submit read.
                Router.with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.SelectPersonnelPage.value)
                    .putInt(
                        "children_business_type",
                        ChildrenBusinessType.TYPE_APPROVE.type
                    )
                    .putLong(
                        "ownerId",
                        businessId?.toLong() ?: -1
                    )
                    .putLong(
                        "ownerType",
                        businessType?.toLong() ?: -1
                    )
                    .putInt(ModuleConfig.Common.SelectMaxNumber.value, 1)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { it: ActivityResult ->
                        if (it.resultCode == Activity.RESULT_OK) {
                            val extra = it.data?.getParcelableArrayListExtra<Children>(
                                "SELECT_ORG_UI_DATA"
                            )!!
                            if (extra.isNotEmpty()) {
                                val value = extra[0].id
                                val displayText = extra[0].displayText
                                viewBinding.personnelValueTv.text = displayText.trim()
                                viewBinding.personnelValueTv.tag = value
                            }
                        }
                    }
            }
        }
    }

    /**
     * The capture option is always present. The video option is null in communication-record mode,
     * and the album option is null unless albumSwitchStatus is INVOKE.
     */
    fun showChooseTypeDialog() {
        val twoStr = if (!comRecordMode) {
            "拍摄视频"
        } else {
            null
        }
        val threeStr = if (albumSwitchStatus == SwitchStatus.TYPE_INVOKE.value) {
            "本地相册"
        } else {
            null
        }
        val dialog = DialogHelper.getFourBtColumnDialog(
            this,
            "拍摄照片",
            twoStr,
            threeStr,
            object : DialogHelper.FourColumnClickListener {
                override fun onOneBtClicked(dialog: Dialog) {
                    dialog.dismiss()
                    // Watermark capture results go to ApproveTextImageOneBtClickedLambda. Plain
                    // photos go to MediaResultCallback; both are bound to this activity.
                    if (cameraSwitch == SwitchStatus.TYPE_INVOKE.value) { // 水印相机
                        SelectImageVideoUtils.onOpenWasterMarkCamera(
                            this@ApproveTextImageActivity,
                            PhotoType.TYPE_TAKING_PICTURE.value,
                            ApproveTextImageOneBtClickedLambda(this@ApproveTextImageActivity)
                        )
                    } else { // 相机
                        SelectImageVideoUtils.onTakePhoto(MediaResultCallback(this@ApproveTextImageActivity))
                    }
                }

                override fun onTwoBtClicked(dialog: Dialog) {
                    dialog.dismiss()
                    // Watermark videos go through UploadItemAdder. Plain videos use the duration,
                    // second-limit and size settings, start with no preselected items, and return
                    // via ChooseVideoResultListener.
                    if (cameraSwitch == SwitchStatus.TYPE_INVOKE.value) {
                        // 水印相机拍摄视频
                        SelectImageVideoUtils.onOpenWasterMarkCamera(
                            this@ApproveTextImageActivity,
                            PhotoType.TYPE_SHOOT_VIDEO.value,
                            UploadItemAdder(this@ApproveTextImageActivity)
                        )
                    } else {
                        // 相机拍摄视频
                        SelectImageVideoUtils.onShootVideo(
                            attachCount,
                            imageFileCount,
                            attachmentSize.toLong(),
                            arrayListOf(),
                            ChooseVideoResultListener(this@ApproveTextImageActivity)
                        )
                    }
                }

                override fun onThreeClicked(dialog: Dialog) {
                    dialog.dismiss()
                    // Only watermarked items are subtracted from the cap. Plain images and videos
                    // are passed back to the picker as its current selection, so counting them
                    // here as well would reduce the limit twice. For example, 9 with 2 watermarked
                    // items leaves 7.
                    val allMediaSize =
                        getApproveAdapter().data.count {
                            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value &&
                                    (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value ||
                                            it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_VIDEO.value)
                        }
                    val maxSelectCount = maxFileCount - allMediaSize
                    val mList = ArrayList<LocalMedia>()
                    for (item in getApproveAdapter().data) {
                        if (item.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value ||
                            item.itemData?.mediaFileType == UploadMediaFileType.TYPE_VIDEO.value){
                            item.itemData?.localMedia?.let { mList.add(it) }
                        }
                    }
                    // Communication records use the picture-only picker; all other kinds use the
                    // combined image and video picker with the duration and size limits.
                    if (comRecordMode) {
                        SelectImageVideoUtils.onSelectPicture(
                            false,
                            maxSelectCount,
                            mList,
                            ChooseMediaResultListener(this@ApproveTextImageActivity)
                        )
                    } else {
                        SelectImageVideoUtils.onSelectImageVideo(
                            attachCount,
                            imageFileCount,
                            maxSelectCount,
                            attachmentSize.toLong(),
                            mList,
                            ApproveMediaResultListener(this@ApproveTextImageActivity)
                        )
                    }
                }

            })
        dialog.show()
    }

    /**
     * Upload callbacks are moved onto the main thread inside lifecycleScope, so they are dropped
     * once the activity is destroyed. The actual grid update is done by a separate helper.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onFailure(itemData: ApproveListItemData) {
        lifecycleScope.launch(Dispatchers.Main) {
            ApproveTextImageOnFailureCoroutine(itemData, this@ApproveTextImageActivity).invokeSuspend()
        }
    }

    /**
     * Progress updates follow the same main-thread hop; each report launches its own coroutine.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onProgress(itemData: ApproveListItemData, progress: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            ApproveTextImageOnProgressCoroutine(itemData, progress, this@ApproveTextImageActivity).invokeSuspend()
        }
    }

    /**
     * The server URL travels with the item to the success helper, which records it for use in the
     * payloads.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(itemData: ApproveListItemData, fileServerUrl: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            ApproveTextImageOnSuccessCoroutine(itemData, fileServerUrl, this@ApproveTextImageActivity).invokeSuspend()
        }
    }



    /**
     * Public accessors so the helper and callback classes can reach the adapters.
     */
    fun getApproveAdapter() = approveAdapter

    fun getAttachFileAdapter() = attachFileAdapter

    /**
     * UpLoadFilesUtils uploads the file at the item's local path; the shooting data passed here is
     * not part of the upload request.
     */
    private suspend fun startUpLoadFilesTask(
        data: ApproveListItemData,
        uploadLat: Double,
        uploadLng: Double,
        rotateOrientation: Int,
        durationS: Int,
        size: Long
    ) {
        uploadItemFile(data)
    }

    /**
     * Delegates to CheckInDataCallback with a null second argument.
     */
    private fun updateCheckInData(checkInData: CheckInData) {
        CheckInDataCallback(this).invoke(checkInData, null)
    }

    @SuppressLint("InflateParams")
    private fun showCommonDialog(title: String, cancelTitle: String, confirmTitle: String, onConfirm: () -> Unit) {
        val view = LayoutInflater.from(this)
            .inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null)
        view.findViewById<TextView>(com.rendazo.android.saas.common.R.id.tv_title).text = title
        val dialog = DialogHelper.getDoubleBtDialog(this, view, cancelTitle, confirmTitle,
            object : DialogHelper.DoubleClickListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    onConfirm()
                }
            })
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
