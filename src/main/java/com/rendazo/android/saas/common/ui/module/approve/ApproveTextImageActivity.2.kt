package com.rendazo.android.saas.common.ui.module.approve

import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.MultimediaType
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import com.rendazo.android.saas.common.data.mBusinessTrackMap
import com.rendazo.android.saas.common.data.mStoreTypeMap
import com.rendazo.android.saas.common.databinding.UiActivityApproveTextImageBinding
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils
import com.rendazo.android.saas.dbp.DbpManager
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@RouterAnno(path = "APPROVE_TEXT_IMAGE_PAGE")
class ApproveTextImageActivity : BaseActivity(), UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData>,
    OnAntiShakeClickListener {

    private var maxFileCount = 0
    private var maxImageCount = 0
    private var maxVideoCount = 0
    private var antiCheatSwitch: Int = 0
    var commentId = 0
    private var receiveUserId = 0
    var refId = 0
    private var antiCheatDistance: Int = 0
    private var businessId: String? = null
    private var businessType: Int? = null
    private var comRecordMode: Boolean = false
    private var attachCount: Int = 0
    private var imageFileCount: Int = 0
    var location: LatLng? = null
    private var parentId: Int = 0
    private var attachmentSize = 0
    private var approvalPattern: Int = 0
    private var parentType: Int? = null
    var pageTrackKey = 0
    private lateinit var relevanceList: List<RelevanceListData>
    private lateinit var bunkRelevanceList: List<RelevanceListData>
    private lateinit var bunkRelevanceList2: List<RelevanceListData>
    private var albumSwitchStatus: Int = 0
    private lateinit var viewBinding: UiActivityApproveTextImageBinding
    private val viewModel by viewModels<ApproveViewModel>()
    private var commentType = 0

    private fun getLocationTemplateData() {
        try {
            PermissionHelper.showDialogLocationPermission(this) {
                if (it) {
                    // The loading dialog appears only after permission is granted; if it is
                    // refused, no location request is made.
                    showLoadingDialog("正在获取定位数据...")
                    AmapLocationUtil.request(LocationTemplateCallback(this))
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from the permission dialog or location request is reported to Bugly
            // instead of being rethrown.
            CrashReport.postCatchedException(
                Throwable("WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)", e)
            )
        }
    }

    private fun getApproveViewModel() = viewModel

    private fun trackBuriedPoint() {
        // This local value shadows the field: store pages take it from mStoreTypeMap by
        // parentType, other pages from the business-type map.
        val businessType = if (businessType == AppLocalConfig.AppH5Url.BusinessType.STORE.type) {
            // 门店业务按门店类型取值
            mStoreTypeMap[parentType]
        } else {
            AppLocalConfig.mBusinessTrackMap[businessType]
        }
        val identity = businessId
        if (!identity.isNullOrEmpty()) {
            // Nothing is recorded when pageTrackKey has no entry in mBusinessTrackMap.
            mBusinessTrackMap[pageTrackKey]?.let {
                DbpManager.get().insertBuriedPointData( // pageView 埋点
                    menuId = it.menuId,
                    pageId = it.pageId,
                    businessType = businessType,
                    businessIdentity = identity,
                    action = DbpManager.DbpActionName.PageView.value
                )
            }
        }
        // This is checked apart from businessId, so a page with both a non-empty businessId and a
        // positive refId records two page-view events.
        val identity1 = refId
        if (identity1 > 0) {
            mBusinessTrackMap[pageTrackKey]?.let {
                DbpManager.get().insertBuriedPointData(
                    menuId = it.menuId,
                    pageId = it.pageId,
                    businessType = businessType,
                    businessIdentity = identity1.toString(),
                    action = DbpManager.DbpActionName.PageView.value
                )
            }
        }
    }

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
                approveAdapter.data[position].itemData?.let { startUpLoadFiles(it) }
            }

            R.id.iv_delete -> {
                // With no taskID there is nothing to cancel, and the row is still removed.
                approveAdapter.data[position].itemData?.taskID?.let {
                    UpLoadFilesUtils.cancelTaskById(it)
                }
                // The upload is cancelled before the row is removed, because after removal this
                // position no longer points at the same item.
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
        // Returning false leaves the event to the view's own handling; this only changes whether
        // the parent may intercept.
        return false
    }

    private fun ApproveTextImageActivity.onAttachmentChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.del_file_img -> {
                // 删除附件
                attachFileAdapter.removeAtData(position)
            }

            R.id.upload_again_tv -> {
                // 重新上传
                lifecycleScope.launch(Dispatchers.IO) {
                    uploadAgainTask(this@ApproveTextImageActivity, position)
                }
            }
        }
    }

    fun submitAudit() {
        showLoadingDialog("数据提交中...")
        val map = JSONObject()
        map.put("auditStatus", approvalPattern)
        // Leading and trailing whitespace is trimmed, and an empty input is sent as an empty
        // remark.
        map.put("remark", viewBinding.approveMarkEdit.text.trim())
        map.put("ownerId", businessId)
        // A null businessType leaves "ownerType" out of the body.
        map.put("ownerType", businessType)
        val fileList = JSONArray()
        // Only rows of the media-file item type are sent; rows of any other itemType in the
        // adapter are skipped.
        approveAdapter.data.filter { it.itemType == UploadFileType.TYPE_MEDIA_FILE.value }.forEach {
            val fileJsonMap = JSONObject()
            // Plain and watermarked images are both sent as image; any other media type, including
            // a row whose itemData is null, is sent as video.
            fileJsonMap.put("fileType", if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value) MultimediaType.TYPE_IMAGE.value else if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value) MultimediaType.TYPE_IMAGE.value else MultimediaType.TYPE_VIDEO.value)
            // Only watermarked images and watermarked videos get 1; every other row gets 0.
            fileJsonMap.put("watermarkStatus", if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value) 1 else if (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_VIDEO.value) 1 else 0)
            // While fileServerUrl is still null the "fileUrl" key is left out of the entry,
            // because org.json drops a name put with a null value.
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
        // The whole body is serialized to a JSON string before it is handed to the view model.
        getApproveViewModel().postAudit(map.toString())
    }

    private fun submitCare() {
        showLoadingDialog("数据提交中...")
        val map = JSONObject()
        map.put("businessId", businessId)
        map.put("businessType", businessType)
        map.put("comment", viewBinding.approveMarkEdit.text.trim())
        // The target user comes from the view's tag; with no tag set, "targetUserId" is left out
        // of the body.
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

}
