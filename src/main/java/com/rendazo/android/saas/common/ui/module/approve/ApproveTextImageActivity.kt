package com.rendazo.android.saas.common.ui.module.approve

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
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

@RouterAnno(
    path = "APPROVE_TEXT_IMAGE_PAGE"
)
class ApproveTextImageActivity : BaseActivity(), UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData>,
    OnAntiShakeClickListener {
    private lateinit var viewBinding: UiActivityApproveTextImageBinding

    private var formConfig: RelevancerequiredData? = null//关联配置数据
    private var businessId: String? = null
    private var businessType: Int? = null
    private var parentType: Int? = null
    private var comRecordMode = false
    private var location: LatLng? = null
    private var commentId = 0
    private var refId = 0
    private var receiveUserId = 0

    private var emptyContentTip: String? = null

    private val viewModel by viewModels<ApproveViewModel>()
    /**
     * Built on first access, so the adapter keeps whatever maxFileCount holds at that moment.
     * Changing maxFileCount afterwards does not resize an adapter that already exists.
     */
    private val approveAdapter by lazy {
        ApproveFileAdapter(
            this,
            maxFileCount
        )
    }
    /**
     * Same rule as approveAdapter: the limit is fixed when the adapter is first used.
     */
    private val attachFileAdapter by lazy {
        AttachFileAdapter(maxFileCount)
    }

    private var pageTrackKey = BusinessType.TYPE_FOLLOW_UP_RECORDS.value // 业务类型，决定提交流程
    private var approvalPattern: Int = ApproveStatus.TYPE_PASS.value
    private var moduleType: Int = ModuleType.TYPE_INPUT_TEXT.value
    private var dynamicType: Int = DynamicType.TYPE_BUSINESS_DYNAMIC.value
    private var maxFileCount2: Int = 1
    private var maxTextLength: Int = 100
    /**
     * These switches and limits are read from ConfigManager once, when the activity is
     * constructed. Later config changes do not reach an open page.
     */
    private var cameraSwitch: Int =
        if (ConfigManager.cameraSwitch) SwitchStatus.TYPE_INVOKE.value else SwitchStatus.TYPE_FORBIDDEN.value // 是否允许拍摄
    private var albumSwitchStatus: Int =
        if (ConfigManager.shootAntiCheatFlag) SwitchStatus.TYPE_FORBIDDEN.value else SwitchStatus.TYPE_INVOKE.value // 是否允许相册上传
    private var attachCount: Int = ConfigManager.videoDuration // 视频时长限制
    private var imageFileCount: Int = 1
    private var attachmentSize: Int = ConfigManager.attachmentSize // 附件大小限制(MB)
    private var maxFileCount: Int = 9 // 图文数量限制
    private var maxImageCount: Int = 9
    private var maxVideoCount: Int = 2 // 为1时必须上传图片或视频
    private var antiCheatSwitch: Int =
        if (ConfigManager.antiCheatFlag) SwitchStatus.TYPE_INVOKE.value else SwitchStatus.TYPE_FORBIDDEN.value // 反作弊开关
    private var antiCheatDistance: Int = ConfigManager.range.toInt() // 反作弊范围
    private var commentType = 1
    private var altMode: Int = 2
    private var parentId: Int = -1

    private var relevanceList = mutableListOf<RelevanceListData>()
    private var bunkRelevanceList = mutableListOf<RelevanceListData>()
    private var relevanceList2 = mutableListOf<RelevanceListData>() //铺位
    private var customerList = mutableListOf<RelevanceListData>() //客户
    private var bunkRelevanceList2 = mutableListOf<RelevanceListData>()
    private var contactList = mutableListOf<RelevanceListData>()

    @SuppressLint("SetTextI18n")
    private fun doServiceRelevanceBunk() {
        Router.with(this)
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.RelevanceServiceBunkPage.value)
            .putString("id", businessId)
            .putParcelableArrayList("selectRelevanceListData", relevanceList2 as ArrayList<RelevanceListData>)
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                if (it.resultCode == Activity.RESULT_OK) {
                    // The old selection is cleared before the result is copied in. An OK result
                    // without the extra therefore empties the selection. A cancelled result keeps
                    // the previous selection.
                    relevanceList2.clear()
                    it.data?.getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")?.let {
                        relevanceList2.addAll(it)
                    }
                    // An empty selection shows the grey placeholder; any selection shows a blue
                    // count, for example "已关联3个铺位".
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
                    // Cleared first for the same reason as the shop list: a missing extra means no
                    // customers.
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

    private fun submit() {
        // The dialog is shown before any check, so every early return below must dismiss it.
        showLoadingDialog("正在提交数据...")
        if (pageTrackKey == BusinessType.TYPE_FOLLOW_UP_RECORDS.value) {
            submitDynamic()
        } else if (pageTrackKey == BusinessType.TYPE_APPROVE.value) {
            // When maxVideoCount is 1, the media check runs before any location request or audit
            // submit.
            if (maxVideoCount == 1) {
                val list =
                    approveAdapter.data.filter { it.itemType == UploadFileType.TYPE_MEDIA_FILE.value }
                if (list.isEmpty()) {
                    dismissLoadingDialog()
                    CommonToast.toastError("请上传图片或视频文件！")
                    return
                }
            }
            // Only the exact value 1 triggers the location request before auditing. Any other
            // value submits straight away.
            if (antiCheatSwitch == 1) {
                requestLocationTemplate()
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
            // The tag is treated as the chosen transfer person, and a null tag blocks submission.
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
            // Clock-in always requests location, whatever antiCheatSwitch holds.
            requestLocationTemplate()
        } else if (pageTrackKey == BusinessType.TYPE_COM_RECORD.value) {
            if (maxVideoCount == 1) {
                val list =
                    approveAdapter.data.filter { it.itemType == UploadFileType.TYPE_MEDIA_FILE.value }
                if (list.isEmpty()) {
                    dismissLoadingDialog()
                    // This branch applies the same media check, but its message asks only for
                    // pictures.
                    CommonToast.toastError("请上传图片！")
                    return
                }
            }
            submitCommRecord()
        } else if (pageTrackKey == BusinessType.TYPE_INVITE_RECORD.value) {
            submitGuideRecord()
        }
    }

    private val filePickerLauncher = registerForActivityResult(ResultContract()) {
        // A null result, such as a cancelled pick, is ignored.
        it ?: return@registerForActivityResult
        val uri = it.data
        if (uri != null) {
            val mActivity = this
            var mFileName = UriUtils.getFileRealNameFromUri(
                mActivity.applicationContext,
                uri
            )
            val mFilePath = UriUtils.getFileAbsolutePath(mActivity, uri)
            // If no absolute path can be resolved, the pick is dropped without any message.
            mFilePath?.let {
                // The name is taken from the URI first. Only when that is null or empty is it
                // derived from the file path.
                if (mFileName.isNullOrEmpty()) {
                    mFileName = UriUtils.getFileName(it)
                }
                val mFileTypes = mFileName?.let { item -> UriUtils.getFileTypes(item) }
                // Images, videos and unrecognised types are refused. Only document and archive
                // types get past this check.
                if ((mFileTypes == ContractFileTypes.OTHERS_TYPE.fileType)
                    || (mFileTypes == ContractFileTypes.IMAGE_TYPE.fileType)
                    || (mFileTypes == ContractFileTypes.VIDEO_TYPE.fileType)
                ) {
                    ToastUtils.showLong(
                        "仅可以上传Pdf文件、docx文档、压缩文件、excel文件、ppt文件，" +
                                "且不超${ConfigManager.attachmentSize}MB"
                    )
                    // Leaves the let block, so the size check and upload are skipped.
                    return@let
                }
                // The size is compared directly with ConfigManager.attachmentSize, which is in MB,
                // so the unit requested here must match it.
                val mFileSize = FileSizeUtil.getFileOrFilesSize(it, 3)
                // 限制附件大小
                if (mFileSize > ConfigManager.attachmentSize) {
                    ToastUtils.showLong(
                        "仅可以上传Pdf文件、docx文档、压缩文件、excel文件、ppt文件，" +
                                "且不超${ConfigManager.attachmentSize}MB"
                    )
                } else {
                    LogUtils.d("mFileName ---- ", mFileName)
                    LogUtils.d("mFilePath ---- ", mFilePath)
                    LogUtils.d("mFileSize ---- ", mFileSize)
                    LogUtils.d("mFileTypes ---- ", mFileTypes)

                    // Launched in lifecycleScope, so the upload is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        uploadPickedFile(mActivity, mFileTypes, mFilePath, mFileName, mFileSize)
                    }
                }
            }
        }
    }
}
