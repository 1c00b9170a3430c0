package com.rendazo.android.saas.common.ui.module.approve

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.MultimediaType
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import com.rendazo.android.saas.common.databinding.UiActivityApproveTextImageBinding
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import me.jessyan.autosize.AutoSizeCompat
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

@RouterAnno(path = "APPROVE_TEXT_IMAGE_PAGE")
class ApproveTextImageActivity : BaseActivity(), UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData>, OnAntiShakeClickListener {

    private lateinit var viewBinding: UiActivityApproveTextImageBinding
    private val viewModel: ApproveViewModel by viewModels()


    private var approveAdapter = ApproveFileAdapter()             //文件适配器
    private var approvalPattern: Int = 1                    //审批模式，审批意见模式 0=纯文字，1=图文
    private var maxFileCount: Int = 1                       //审批最多附件数量
    private var maxFileCount2: Int = 2                      //审批最多附件数量
    private var maxTextLength: Int = 2                      //审批最多文字
    private var albumSwitchStatus: Int = 1                  //3D相册开关配置: 0=关闭，1=开启
    private var bachNo: String = ""                         //审批批次号，文件上传参数
    private var attachmentSize: Int = 1                   //已添加附件张数
    private lateinit var iFile: File

    //typeId
    private var commentId: Int = 0
    private var commentType: Int = 0
    private var refId: Int = 0
    private var receiveUserId: Int = 0
    private var parentType: Int? = null
    private var comRecordMode = false

    //关联客户
    private var relevanceList = mutableListOf<RelevanceListData>()

    //关联铺位
    private var bunkRelevanceList = mutableListOf<RelevanceListData>()

    @SuppressLint("SetTextI18n")
    private fun openRelevanceBunkPage() {

        // The current selection goes to the picker so it can preselect it. The cast holds because
        // mutableListOf builds an ArrayList.
        Router.with(this).host(ModuleConfig.Common.Host.value).path(ModuleConfig.Common.RelevanceBunkPage.value)
            .putParcelableArrayList("selectRelevanceListData", bunkRelevanceList as ArrayList<RelevanceListData>)
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                if (it.resultCode == Activity.RESULT_OK) {
                    // A result replaces the whole selection. If the extra is missing, the list
                    // stays empty and the label goes back to "请选择". A non-OK result keeps the old
                    // selection.
                    bunkRelevanceList.clear()
                    it.data?.getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")?.let {
                        bunkRelevanceList.addAll(it)
                    }
                    if (bunkRelevanceList.isEmpty()) {
                        viewBinding.relevanceValueTv.text = "请选择"
                        viewBinding.relevanceValueTv.setTextColor(Color.parseColor("#FF999999"))
                    } else {
                        // The shop and customer pickers write to the same label, so the last one
                        // used decides its text.
                        viewBinding.relevanceValueTv.text = "已关联${bunkRelevanceList.size}个铺位"
                        viewBinding.relevanceValueTv.setTextColor(Color.parseColor("#FF347FFF"))
                    }
                }
            }

    }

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

    /**
     * Confirming closes the page without submitting; cancelling keeps the page and its input.
     */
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

    private fun submitApproveCom() {

        showLoadingDialog("正在提交数据...")

        val jsonType = JSONObject()
        jsonType.put("commentId", commentId)
        jsonType.put("refId", refId)
        jsonType.put("commentType", commentType)
        jsonType.put("receiveUserId", receiveUserId)
        jsonType.put("commentInfo", viewBinding.approveMarkEdit.text.trim())


        val jsonArray = JSONArray()
        // Only uploaded media items are sent; other item types in the adapter are left out.
        approveAdapter.data.filter {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
        }.forEach {
            val jsonObject = JSONObject()
            // plain and watermarked images count as images, everything else as video
            val mediaType = it.itemData?.mediaFileType
                ?.let { it1 -> it1 == UploadMediaFileType.TYPE_IMAGE.value || it1 == UploadMediaFileType.TYPE_WATER_IMAGE.value }
            // If the item data or its media type is null, mediaType is null and the file is sent
            // as video.
            val contentMediaType =
                if (mediaType is Boolean && mediaType) MultimediaType.TYPE_IMAGE else MultimediaType.TYPE_VIDEO

            jsonObject.put("fileType", contentMediaType.value)
            // With Android's org.json, putting a null URL removes the key, so an item without a
            // server URL is sent without fileUrl.
            jsonObject.put("fileUrl", it.itemData?.fileServerUrl)
            jsonArray.put(jsonObject)
        }
        jsonType.put("fileList", jsonArray)
        viewModel.doSaveApproveCom(jsonType.toString())
    }

    /**
     * Builds the same payload as submitApproveCom, except the text goes under dynamicInfo and it
     * is saved through doSaveComment.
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
     * Hides the keyboard when a touch lands outside the edit box, then still passes the event on
     * so the touched view gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.approveMarkEdit)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Undoes the AutoSize density adaptation before each resource lookup, but only on the main
     * thread. Any throwable is swallowed, so the lookup always returns the base resources.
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

    override fun getViewBinding(): ViewBinding {
        // The binding is stored as a side effect here, and the lateinit field is read by touch
        // handling and both submit methods.
        return UiActivityApproveTextImageBinding.inflate(layoutInflater).also {
            this.viewBinding = it
        }
    }
}
