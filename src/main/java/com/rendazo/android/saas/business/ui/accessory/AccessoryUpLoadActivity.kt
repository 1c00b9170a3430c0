/*
 * A screen where the user picks attachments, uploads each one, and then submits the uploaded
 * files' server URLs in a single save request. Launch parameters arrive as a JSON string and set
 * the business ids and the file limit. The list shows a picker entry (item type 1) and file
 * entries (item type 2). A picked file is checked for type and size and then passed to
 * handlePickedFile. Upload progress, success and failure callbacks come through the adapter's
 * listener interface and are handled on the main dispatcher. The confirm button validates the
 * list, posts through the view model, and its observer shows a toast and closes the screen on
 * success.
 */
package com.rendazo.android.saas.business.ui.accessory

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.ResultContract
import com.rendazo.android.saas.base.utils.UriUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.business.databinding.BusinessActivityAccessoryLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.ContractCompileAdapter
import com.rendazo.android.saas.business.utils.ContractUpLoadFileStatus
import com.rendazo.android.saas.business.utils.UpLoadFileUtils
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@RouterAnno(path = "COMMON_UPLOADATTACHMENT_PAGE")
class AccessoryUpLoadActivity : BaseActivity(), ContractCompileAdapter.onUpLoadFileListener,
    OnAntiShakeClickListener {

    /**
     * Set only inside getViewBinding, so any earlier access throws an uninitialized lateinit
     * error.
     */
    private lateinit var viewBinding: BusinessActivityAccessoryLayoutBinding
    /**
     * Limit passed to the adapter; defaults to 9 and can be replaced by the fileNum launch
     * parameter.
     */
    private var fileNum: Int = 9
    /**
     * The lazy adapter reads fileNum once, on first access, so the launch params must be parsed
     * before anything touches contractAdapter, or the default 9 sticks.
     */
    internal val contractAdapter: ContractCompileAdapter by lazy {
        ContractCompileAdapter(
            fileNum
        )
    }
    private val viewModel by viewModels<AccessoryUpLoadViewModel>()

    // 业务id非必传
    private var businessId: Int? = null

    /**
     * Stays null when no params extra is present; becomes -1 when params exist but lack the key or
     * hold a non-numeric value.
     */
    private var businessType: Int? = null


    /**
     * Inflates the layout and keeps the binding in the field that every later view access relies
     * on.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = BusinessActivityAccessoryLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.titleView.setTitle(intent?.getStringExtra("title"))
        viewBinding.titleView.back(this)
        // Malformed params JSON throws here; the exception is wrapped, reported to Bugly, and the
        // fields keep whatever values they already had.
        try {
            intent?.getStringExtra("params")?.let {
                val params = JSONObject(it)
                businessId = params.optInt("businessId", -1)
                businessType = params.optInt("businessType", -1)
                fileNum = params.optInt("fileNum", 9)
            }
        } catch (e: Throwable) {
            val exception = Throwable("AccessoryUpLoadActivity onCallCreateData error", e)
            CrashReport.postCatchedException(exception)
        }
        // onSuccess and onFailed select the branch of the save result; a success toast is followed
        // by finish(), closing the screen.
        viewModel.strategySaveLiveData.observe(this) {
            onSuccess {
                CommonToast.toastSuccess("上传成功")
                finish()
            }

            onFailed {
                // A 401 result returns early, so no error toast is shown for it.
                if (it.code == 401) {
                    return@onFailed
                }
                CommonToast.toastError(it.msg)
            }
        }
    }


    override fun onCallCreateView(savedInstanceState: Bundle?) {

        viewBinding.contractRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.contractRecycleView.addItemDecoration(ContractItemDecoration())
        viewBinding.contractRecycleView.adapter = contractAdapter
        // 默认添加选择附件按钮
        contractAdapter.addData(ContractFileMultiItemData(type = 1))
        contractAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // Taps are routed by itemType: 1 opens the picker, 2 previews an uploaded file, and any
        // other type does nothing.
        contractAdapter.setAntiItemClickListener { _, _, position ->
            // 选择附件
            when (contractAdapter.data[position].itemType) {
                1 -> {
                    // Requests storage read permission; if it was permanently denied, a dialog
                    // offers to open settings, and the picker launches only when all requested
                    // permissions are granted.
                    PermissionX.init(this@AccessoryUpLoadActivity)
                        .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .onForwardToSettings { scope, deniedList ->
                            val message = "前往设置读取设备上的照片及文件权限"
                            val buttonPositive = "去设置"
                            val buttonNegative = "取消"
                            scope.showForwardToSettingsDialog(
                                deniedList, message, buttonPositive, buttonNegative
                            )
                        }
                        .request { allGranted, _, _ ->
                            if (allGranted) {
                                filePickerLauncher.launch(null)
                            }
                        }
                }

                2 -> {
                    // A file without a server URL cannot be previewed and the tap is ignored; this
                    // check also makes the !! reads below non-null.
                    if (contractAdapter.data[position].fileServerUrl == null) return@setAntiItemClickListener
                    when (contractAdapter.data[position].fileType) {
                        ContractFileTypes.VIDEO_TYPE.fileType -> {
                            Router.with(ActivityUtils.getTopActivity())
                                .host(ModuleConfig.Video.HOST.value)
                                .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                                .putString(
                                    ModuleConfig.Video.EXTRA_URL.value,
                                    contractAdapter.data[position].fileServerUrl!!
                                )
                                .forward()
                        }

                        ContractFileTypes.IMAGE_TYPE.fileType -> {
                            // The image viewer receives a one-item URL list with start index 0.
                            Router.with(ActivityUtils.getTopActivity())
                                .host(ModuleConfig.ImagePreview.Host.value)
                                .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                                .putInt(
                                    ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value,
                                    0
                                )
                                .putStringArrayList(
                                    ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                                    arrayListOf(contractAdapter.data[position].fileServerUrl!!)
                                )
                                .forward()
                        }

                        // Document and archive types are opened by URL in an external app through
                        // ACTION_VIEW wrapped in a chooser.
                        ContractFileTypes.FILE_EXCEL_TYPE.fileType,
                        ContractFileTypes.FILE_PDF_TYPE.fileType,
                        ContractFileTypes.FILE_DOC_TYPE.fileType,
                        ContractFileTypes.FILE_PPT_TYPE.fileType,
                        ContractFileTypes.FILE_ZIP_TYPE.fileType,
                        ContractFileTypes.FILE_DWG_TYPE.fileType -> {
                            // 打开外部浏览器或其他应用预览附件
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            val url = Uri.parse(contractAdapter.data[position].fileServerUrl)
                            intent.data = url
                            // A null result means no installed app can handle the URL, so an error
                            // toast is shown instead of starting the chooser.
                            if (intent.resolveActivity(this.packageManager) != null) {
                                intent.resolveActivity(this.packageManager)
                                startActivity(
                                    Intent.createChooser(
                                        intent,
                                        "请选择浏览器"
                                    )
                                )
                            } else {
                                CommonToast.toastError("链接错误或无浏览器")
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
        contractAdapter.addChildClickViewIds(
            R.id.del_file_img,
            R.id.progress_layout,
            R.id.upload_again_tv,
            R.id.upload_fail_layout
        )
        // Only the delete and retry child views trigger an action; clicks on the other registered
        // ids are ignored.
        contractAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.del_file_img) {
                // Removes the entry at the clicked position.
                contractAdapter.removeAtData(position)
            }
            if (view.id == R.id.upload_again_tv) {
                // Retry runs on the IO dispatcher so that retryUpload is kept off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    retryUpload(position)
                }
            }

        }
        viewBinding.sureTv.setOnClickListener(this)
    }

    /**
     * Registered as a property initializer, so the launcher exists during construction, before the
     * activity starts, as registerForActivityResult requires.
     */
    private val filePickerLauncher =
        registerForActivityResult(ResultContract()) { intent ->
            if (intent == null) return@registerForActivityResult
            intent.data?.let {
                // The display name comes from the URI; if it is null or empty, it falls back to
                // the last name in the resolved path.
                val mFileName = UriUtils.getFileRealNameFromUri(applicationContext, it)
                val mFilePath = UriUtils.getFileAbsolutePath(this@AccessoryUpLoadActivity, it)
                // 实际上传逻辑....
                if (mFilePath != null) {
                    var attachmentName = mFileName
                    if (attachmentName.isNullOrEmpty()) {
                        attachmentName = UriUtils.getFileName(mFilePath)
                    }
                    val fileTypes = attachmentName?.let { name ->
                        UriUtils.getFileTypes(name)
                    }

                    // Unsupported extensions are rejected; when no name could be derived,
                    // fileTypes is null and this check does not reject the file.
                    if (fileTypes == ContractFileTypes.OTHERS_TYPE.fileType) {
                        ToastUtils.showLong("仅可以上传Pdf文件、docx文档、压缩文件、excel文件、ppt文件、图片、视频，且不超${ConfigManager.attachmentSize}MB")
                        return@registerForActivityResult
                    }
                    // 3：以MB为单位
                    val mFileSize = FileSizeUtil.getFileOrFilesSize(
                        mFilePath,
                        3
                    )
                    // Strictly greater: with a limit of 50, a 50.4 MB file is rejected and a file
                    // of exactly 50 MB passes.
                    if (mFileSize > ConfigManager.attachmentSize) {
                        ToastUtils.showLong("仅可以上传Pdf文件、docx文档、压缩文件、excel文件、ppt文件、图片、视频，且不超${ConfigManager.attachmentSize}MB")
                        return@registerForActivityResult
                    }
                    LogUtils.d("mFileName ---- ", attachmentName)
                    LogUtils.d("mFilePath ---- ", mFilePath)
                    LogUtils.d("mFileSize ---- ", mFileSize)
                    LogUtils.d("mFileTypes ---- ", fileTypes)
                    // handlePickedFile runs in lifecycleScope, so it is cancelled if the activity
                    // is destroyed first.
                    lifecycleScope.launch {
                        handlePickedFile(
                            fileType = fileTypes,
                            filePath = mFilePath,
                            fileName = attachmentName,
                            fileSize = mFileSize,
                            context = this@AccessoryUpLoadActivity
                        )
                    }
                }
            }
        }

    /**
     * Click callback from the anti-shake listener interface; only the confirm button is handled.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.sure_tv -> checkBeforeUpload()
        }
    }

    /**
     * Submits only when at least one file entry exists and no entry is still uploading or has
     * failed.
     */
    private fun checkBeforeUpload() {
        if (contractAdapter.data.filter { it.itemType == 2 }.isEmpty()) {
            CommonToast.toastError("请选择附件")
            return
        }
        // The scan stops at the first blocking entry, so the toast shown matches whichever status
        // is found first in list order.
        for (i in contractAdapter.data) {
            if (i.uoLoadStatus == ContractUpLoadFileStatus.UPLOADING.status) {
                CommonToast.toastError("文件正在上传中,请稍后操作")
                return
            } else if (i.uoLoadStatus == ContractUpLoadFileStatus.UPLOAD_FAIL.status) {
                CommonToast.toastError("文件上传失败，请重新上传")
                return
            }
        }
        uploadAttachments()
    }


    /**
     * Progress, success and failure callbacks each relaunch on Dispatchers.Main, so their handlers
     * run on the UI thread whichever thread reports the event.
     */
    override fun onProgress(data: ContractFileMultiItemData?, progress: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            handleUploadProgress(data = data, progress = progress, context = this@AccessoryUpLoadActivity)
        }

    }

    override fun onSuccess(data: ContractFileMultiItemData?, fileServerUrl: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            handleUploadSuccess(data, fileServerUrl, this@AccessoryUpLoadActivity)
        }
    }

    override fun onFailure(data: ContractFileMultiItemData?) {
        lifecycleScope.launch(Dispatchers.Main) {
            handleUploadFailure(data, this@AccessoryUpLoadActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("onDestroy ---- super.onDestroy()")
        // Cancels pending upload tasks when the screen is destroyed.
        UpLoadFileUtils.cancelAllTaskById()
    }

    /**
     * Builds the request body, for example
     * {"businessId":5,"businessType":2,"fileInfoDtoList":[{"fileName":"a.pdf","fileUrl":"...","fileType":...}]},
     * using only type 2 entries.
     */
    private fun uploadAttachments() {
        showLoadingDialog("附件上传中...")
        val fileList = mutableListOf<JSONObject>()
        contractAdapter.data.filter {
            it.itemType == 2
        }.let {
            it.forEach { item ->
                val jsonObject = JSONObject().apply {
                    put("fileName", item.fileName)
                    put("fileUrl", item.fileServerUrl)
                    put("fileType", item.fileType)
                }
                fileList.add(jsonObject)
            }
            val params = JSONObject().apply {
                // org.json drops a key whose value is null, so businessId and businessType are
                // omitted from the body when no params were given.
                put("businessId", businessId)
                put("businessType", businessType)
                put("fileInfoDtoList", JSONArray(fileList))
            }
            // The result arrives through strategySaveLiveData, observed in onCallCreateData.
            viewModel.postStrategySave(params.toString())
        }
    }
}
