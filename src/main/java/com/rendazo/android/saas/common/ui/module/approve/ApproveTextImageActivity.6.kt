package com.rendazo.android.saas.common.ui.module.approve

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.amap.api.maps.model.LatLng
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.JsonHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.ToastUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.BusinessType
import com.rendazo.android.saas.common.data.ModuleType
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.data.RelevancerequiredData
import com.rendazo.android.saas.common.data.SwitchStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.databinding.UiActivityApproveTextImageBinding
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

@RouterAnno(
    path = "APPROVE_TEXT_IMAGE_PAGE"
)
/**
 * Screen for entering text plus images, videos or files for one business flow. The flow is chosen
 * by the "type" field of the "ext" extra. Every submit result is handled by a LiveData observer
 * registered in onCallCreateData.
 */
class ApproveTextImageActivity : BaseActivity(),
    UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData>, OnAntiShakeClickListener {

    /**
     * Built from the "lat" and "lon" fields of "ext". optDouble yields NaN for either key when it
     * is missing.
     */
    var location: LatLng? = null

    private var commentId = 0

    private var refId = 0

    private var receiveUserId = 0

    private var emptyContentTip: String? = null

    private lateinit var viewBinding: UiActivityApproveTextImageBinding

    private var formConfig: RelevancerequiredData? = null

    private var businessId: String? = null

    private var businessType: Int? = null

    private var parentType: Int? = null

    private val viewModelLazy = viewModels<ApproveViewModel>()

    /**
     * Holds "ext".type and selects the branch in onCallCreateData. A value matching no
     * BusinessType branch gets no title, no seed entries and no keyboard handling.
     */
    var pageTrackKey = 0

    private var approvalPattern = 0

    // 输入模式：文本 或 图片/视频
    private var moduleType = 0

    private var dynamicType = 0

    private var minTextLength = 0 //文本数最少字数

    private var maxTextLength = 0  //文本数最大字数

    private var cameraSwitch = 0 // 水印开关

    private var albumSwitchStatus = 0 // 防作弊开关

    private var attachCount = 0

    private var imageFileCount = 0
    private var attachmentSize = 0

    private var maxFileCount = 0

    private var maxImageCount = 0

    private var maxVideoCount = 0

    private var antiCheatSwitch = 0 // 距离防作弊开关

    private var antiCheatDistance = 0 // 防作弊距离


    private var commentType = 0

    private var altMode = 0

    private var parentId = 0

    /**
     * Set only for TYPE_COM_RECORD. It changes how a successful comment submit reports its result.
     */
    private var comRecordMode = false

    private var relevanceDataList: MutableList<RelevanceListData> = mutableListOf()

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.let { bundle->
            businessId = bundle.getStringExtra("id")
            viewBinding.titleView.run {
                setTitle(bundle.getStringExtra("params"))
                // Back goes through the exit confirmation dialog instead of closing the page
                // directly.
                backClickListener(object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        showExitConfirmDialog()
                    }
                })
            }
            // One try covers all "ext" parsing. If anything throws, fields assigned before the
            // failure keep their values and the rest stay at defaults. The observers below are
            // still registered.
            try {
                // Without an "ext" extra nothing here runs. Every setting keeps its default (0 or
                // null) and no adapter is seeded.
                bundle.getStringExtra("ext")?.let { ext ->
                    val jsonObject = JSONObject(ext)
                    // optInt returns 0 for a missing or non-numeric key, so each unset limit or
                    // switch below reads as 0.
                    pageTrackKey = jsonObject.optInt("type")
                    approvalPattern = jsonObject.optInt("approvalPattern")
                    moduleType = jsonObject.optInt("moduleType")
                    dynamicType = jsonObject.optInt("businessType")
                    minTextLength = jsonObject.optInt("textMinLength")
                    maxTextLength = jsonObject.optInt("textMaxLength")
                    imageFileCount = jsonObject.optInt("videoMinDuration")
                    maxFileCount = jsonObject.optInt("fileMaxCount")
                    // Defaults to 9 when the key is absent, unlike the other limits, which default
                    // to 0.
                    maxImageCount = jsonObject.optInt("attachmentFileMaxNum",9)
                    emptyContentTip = jsonObject.optString("hintText")
                    businessType = jsonObject.optInt("ownerType")
                    parentType = jsonObject.optInt("storeType")
                    // Stored as maxVideoCount. Its only use here is the required marker for
                    // pictures below.
                    maxVideoCount = jsonObject.optInt("needPic")
                    formConfig = JsonHelper.parseObjectSafely(jsonObject.optString("formConfig"),RelevancerequiredData::class.java)
                    location = LatLng(jsonObject.optDouble("lat"),jsonObject.optDouble("lon"))
                    // The watermark and anti-cheat switches are read from "ext" only for these
                    // three types. Other types keep 0, and clock-in overrides them in its branch.
                    if(pageTrackKey == BusinessType.TYPE_APPROVE.value || pageTrackKey == BusinessType.TYPE_APPROVE_CARE.value
                        || pageTrackKey == BusinessType.TYPE_COM_RECORD.value){
                        cameraSwitch = jsonObject.optInt("watermarkEnabled")
                        albumSwitchStatus = jsonObject.optInt("antiCheatEnabled")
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
                    // Defaults to -1 when absent, while the other ids default to 0.
                    parentId = jsonObject.optInt("parentId", -1)

                    // The text is marked required only when a positive minimum length is
                    // configured.
                    viewBinding.markRequired.visibility = if(minTextLength > 0) View.VISIBLE else View.GONE
                    // The picture section is marked required for every needPic value except 2.
                    viewBinding.pictureRequired.visibility = if(maxVideoCount == 2) View.GONE else View.VISIBLE
                    // Limits are applied to both adapters before any branch adds its seed entry.
                    approveAdapter.setFileMaxCount(maxFileCount)
                    attachFileAdapter.setFileMaxCount(maxImageCount)
                    when (pageTrackKey) {
                        BusinessType.TYPE_CLOCK_IN.value -> {
                            viewBinding.markTitle.text = "打卡备注"
                            // Clock-in ignores the configured switches: the watermark is always on
                            // and the album is always forbidden. This must stay after the block
                            // that reads them from "ext", or the configured values would win.
                            cameraSwitch = SwitchStatus.TYPE_INVOKE.value
                            albumSwitchStatus = SwitchStatus.TYPE_FORBIDDEN.value
                            // Each adapter that shows a list gets exactly one TYPE_DEFAULT entry
                            // as its starting item. Types that leave an adapter unseeded also hide
                            // its section.
                            approveAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(type = UploadFileType.TYPE_DEFAULT.value))
                            )
                            if (moduleType == ModuleType.TYPE_INPUT_TEXT.value) {
                                val activity = this
                                // The keyboard request is posted to the edit view and runs 300 ms
                                // later, after this method has returned.
                                viewBinding.approveMarkEdit.postDelayed({
                                    showMarkEditKeyboardForClockIn(activity)
                                }, 300);
                            } else if (moduleType == ModuleType.TYPE_INPUT_IMAGE_VIDEO.value) {
                                // In image/video mode the keyboard is hidden and the media chooser
                                // opens at once instead.
                                KeyboardUtils.hideSoftInput(this)
                                showChooseTypeDialog()
                            }
                            viewBinding.fileTitleLayout.visibility = View.GONE
                            viewBinding.fileRecycleView.visibility = View.GONE
                        }
                        BusinessType.TYPE_FOLLOW_UP_RECORDS.value -> {
                            viewBinding.markTitle.text = "跟进动态"
                            approveAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(type = UploadFileType.TYPE_DEFAULT.value))
                            )
                            attachFileAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(type = UploadFileType.TYPE_DEFAULT.value))
                            )
                            if (moduleType == ModuleType.TYPE_INPUT_TEXT.value) {
                                val activity = this
                                viewBinding.approveMarkEdit.postDelayed({
                                    showMarkEditKeyboardForFollowUp(activity)
                                }, 300);
                            } else if (moduleType == ModuleType.TYPE_INPUT_IMAGE_VIDEO.value) {
                                KeyboardUtils.hideSoftInput(this)
                                showChooseTypeDialog()
                            }
                            // SHOP and ALLIANCE are exclusive here. DEMAND is checked separately,
                            // so with distinct type values at most one layout applies.
                            if(businessType == AppLocalConfig.AppH5Url.BusinessType.SHOP.type){
                                viewBinding.relevanceLayout.visibility = View.VISIBLE
                                viewBinding.relevanceTitleTv.text = "关联客户"
                            }else if(businessType == AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type){
                                viewBinding.relevanceLayout.visibility = View.VISIBLE
                                viewBinding.relevanceTitleTv.text = "关联铺位"
                                // The marker appears only when formConfig parsed and shopRequired
                                // is true. A missing or unparseable formConfig hides it.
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
                        // Approve always opens the text keyboard, whatever moduleType says.
                        BusinessType.TYPE_APPROVE.value -> {
                            viewBinding.markTitle.text = "审批意见"
                            approveAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(type = UploadFileType.TYPE_DEFAULT.value))
                            )
                            attachFileAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(type = UploadFileType.TYPE_DEFAULT.value))
                            )
                            val activity = this
                            viewBinding.approveMarkEdit.postDelayed({
                                showMarkEditKeyboardForApprove(activity)
                            }, 300);
                        }
                        // Schedule is text only. Picture and file sections are hidden, and neither
                        // adapter is seeded.
                        BusinessType.TYPE_SCHEDULE.value -> {
                            viewBinding.markTitle.text = "筹建进度"
                            viewBinding.pictureRecycleView.visibility = View.GONE
                            viewBinding.pictureTitleLayout.visibility = View.GONE
                            viewBinding.fileTitleLayout.visibility = View.GONE
                            viewBinding.fileRecycleView.visibility = View.GONE
                            val activity = this
                            viewBinding.approveMarkEdit.postDelayed({
                                showMarkEditKeyboardForSchedule(activity)
                            }, 300);
                        }
                        // Both comment types share one layout with pictures only and no files.
                        BusinessType.TYPE_APPROVE_COMMENT.value, BusinessType.TYPE_COMMENT.value -> {
                            viewBinding.markTitle.text = "新建评论/回复"
                            approveAdapter.addMultiData(
                                ApproveEntity(
                                    ApproveListItemData(
                                        type = UploadFileType.TYPE_DEFAULT.value
                                    )
                                )
                            )
                            if (moduleType == ModuleType.TYPE_INPUT_TEXT.value) {
                                val activity = this
                                viewBinding.approveMarkEdit.postDelayed({
                                    showMarkEditKeyboardForComment(activity)
                                }, 300);
                            } else if (moduleType == ModuleType.TYPE_INPUT_IMAGE_VIDEO.value) {
                                KeyboardUtils.hideSoftInput(this)
                                showChooseTypeDialog()
                            }
                            viewBinding.fileTitleLayout.visibility = View.GONE
                            viewBinding.fileRecycleView.visibility = View.GONE

                        }
                        BusinessType.TYPE_COM_RECORD.value -> {
                            // Must be set here so the comment observer returns the launching
                            // intent without a toast.
                            comRecordMode = true
                            viewBinding.markTitle.text = "留言内容"
                            viewBinding.pictureTitle.text = "图片"
                            approveAdapter.addMultiData(
                                ApproveEntity(
                                    ApproveListItemData(
                                        type = UploadFileType.TYPE_DEFAULT.value
                                    )
                                )
                            )
                            if (moduleType == ModuleType.TYPE_INPUT_TEXT.value) {
                                val activity = this
                                viewBinding.approveMarkEdit.postDelayed({
                                    showMarkEditKeyboardForComRecord(activity)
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
                                ApproveEntity(ApproveListItemData(type = UploadFileType.TYPE_DEFAULT.value))
                            )
                            attachFileAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(type = UploadFileType.TYPE_DEFAULT.value))
                            )
                            val activity = this
                            viewBinding.approveMarkEdit.postDelayed({
                                showMarkEditKeyboardForInviteRecord(activity)
                            }, 300);
                        }
                        // Only this type shows the personnel section.
                        BusinessType.TYPE_APPROVE_CARE.value -> {
                            viewBinding.markTitle.text = "添加审批意见"
                            viewBinding.personnelTitleLayout.visibility = View.VISIBLE
                            viewBinding.personnelLayout.visibility = View.VISIBLE
                            approveAdapter.addMultiData(
                                ApproveEntity(
                                    ApproveListItemData(
                                        type = UploadFileType.TYPE_DEFAULT.value
                                    )
                                )
                            )
                            attachFileAdapter.addMultiData(
                                ApproveEntity(ApproveListItemData(type = UploadFileType.TYPE_DEFAULT.value))
                            )
                            if (moduleType == ModuleType.TYPE_INPUT_TEXT.value) {
                                val activity = this
                                viewBinding.approveMarkEdit.postDelayed({
                                    showMarkEditKeyboardForApproveCare(activity)
                                }, 300);
                            } else if (moduleType == ModuleType.TYPE_INPUT_IMAGE_VIDEO.value) {
                                KeyboardUtils.hideSoftInput(this)
                                showChooseTypeDialog()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // The failure is reported and swallowed, so the page stays open with a partial
                // configuration.
                CrashReport.postCatchedException(Throwable("ApproveTextImageActivity LinkConfig.KEY_EXT error", e))
            }

        }
        // Each submit observer follows the same rule. On success it returns RESULT_OK, shows a
        // toast and finishes. On failure it shows a toast only when isToast is set, and leaves the
        // page open so the user can submit again.
        approveViewModel.commRecordLiveData.observe(this) {
            it.onSuccess {
                // The launching intent is handed back as result data.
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
        approveViewModel.guideLiveData.observe(this) {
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
        approveViewModel.dynamicLiveData.observe(this) {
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
        approveViewModel.auditLiveData.observe(this) {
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
        approveViewModel.careLiveData.observe(this) {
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
        approveViewModel.uploadBuildLiveData.observe(this) {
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
        approveViewModel.commentLiveData.observe(this) {
            // In com-record mode the launching intent is returned and no toast is shown. Otherwise
            // the toast is shown and RESULT_OK carries no data.
            it.onSuccess { _, _ ->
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
        approveViewModel.approveComLiveData.observe(this) {
            it.onSuccess {
                // Unlike the other submit paths, no intent is returned as result data.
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
        approveViewModel.checkLiveData.observe(this) {
            // The result is always stored in checkInListener. Data is applied, and the toast
            // shown, only when both the check-in data and the stored result are non-null.
            it.onSuccessMsg { result, checkINData ->
                checkInListener = result
                checkINData?.let {
                    checkInListener?.let {
                        updateCheckInData(checkINData)
                        ToastUtils.showToast("提交成功")
                    }
                }
            }
            // This path always shows the sign-in toast, even when no check-in data came back.
            it.onSuccess { context, checkINData ->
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

}
