package com.rendazo.android.saas.common.ui.module.approve

import android.annotation.SuppressLint
import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.MultimediaType
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.data.RelevancerequiredData
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import com.rendazo.android.saas.common.databinding.UiActivityApproveTextImageBinding
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@RouterAnno(path = "APPROVE_TEXT_IMAGE_PAGE")
class ApproveTextImageActivity : BaseActivity(), OnAntiShakeClickListener,
    UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData> {

    private lateinit var viewBinding: UiActivityApproveTextImageBinding

    private val viewModelLazy = provideCommonViewModel<ApproveViewModel>()
    private var bunkRelevanceList: List<RelevanceListData> = ArrayList()
    private var businessId: String? = null
    private var emptyContentTip: String? = null
    private var formConfig: RelevancerequiredData? = null
    private var maxFileCount: Int = 0
    private var maxFileCount2: Int = 0
    private var cameraSwitch: Int = 0
    private var albumSwitchStatus = 0
    private var videoSwitch = 0
    private var waterMarkSwitch = 0
    private var antiCheatDistance = 0
    private var altMode = 0
    /**
     * -1 means no parent and is mapped to an absent field on submit.
     */
    private var parentId = -1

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

                // Dismissed before leaving, so the dialog is not still attached when the activity
                // goes away.
                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    onBackPressed()
                }
            })
        // Outside touches are ignored so the dialog closes only through one of its buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    internal fun showOutOfRangeDialog() {
        val view = LayoutInflater.from(this)
            .inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null)
        val title = view.findViewById<TextView>(com.rendazo.android.saas.common.R.id.tv_title)
        // antiCheatDistance is read when the dialog is built, so the radius shown is the current
        // value in metres.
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


    private var relevanceList2: List<RelevanceListData> = ArrayList()
    private var customerList: List<RelevanceListData> = ArrayList()
    private var bunkRelevanceList2: List<RelevanceListData> = ArrayList()
    private var contactList: List<RelevanceListData> = ArrayList()

    internal fun startUpLoadFiles(data: ApproveListItemData) {

        // Runs on the IO dispatcher and is tied to lifecycleScope, so the work is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            var rotate = 0
            var lat = 0.0
            var lng = 0.0
            var size = 0L
            var durationS = 0
            // Location, orientation and duration are taken only for media uploads with a non-empty
            // local path; every other upload is sent with zeros.
            if (data.uploadType == UploadFileType.TYPE_MEDIA_FILE.value) {
                val path = data.localPath
                if (!TextUtils.isEmpty(path)) {
                    try {
                        // Null fields fall back to 0 so the upload task always receives non-null
                        // numbers.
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
        val param = JSONObject()
        param.put("leagueId", businessId)
        // With -1 the value is null, and org.json's put() with a null value removes the key, so
        // "parentId" is left out of the request rather than sent as -1.
        param.put("parentId", if (parentId == -1) null else parentId)
        param.put("type", altMode)
        // The description is trimmed, so whitespace-only input is sent as empty content.
        param.put("content", viewBinding.approveMarkEdit.text.trim())
        val attachmentArray = JSONArray()
        // Only media-file rows become attachments. Images and watermarked images are sent as
        // image; any other media type, including a null one, is sent as video.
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
        // Every attach-file row is sent with its URL, name, type and creation time; null fields
        // drop their key because put() removes null values.
        getAttachFileAdapter().allData.forEach {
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

    private fun validateAndSubmit() {
        // Text is mandatory only when maxFileCount2 is positive; with zero an empty description
        // may be submitted.
        if (maxFileCount2 > 0) {
            if (viewBinding.approveMarkEdit.text.trim().isEmpty()) {
                CommonToast.toastError(emptyContentTip)
                return
            }
        }
        // A related shop must be chosen only when the form config marks it required; a null config
        // skips this check.
        if (formConfig?.shopRequired == true && bunkRelevanceList.isEmpty()) {
            CommonToast.toastError("请选择关联铺位！")
            return
        }
        // Each adapter is checked only for its own item type (media rows in the approve adapter,
        // attach-file rows in the attach adapter); rows of other types never block submission.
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
        // Both flags are computed first, but the in-progress check runs first, so when one file is
        // still uploading and another has failed the user sees the wait message and is told about
        // the failure only on a later attempt.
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
}
