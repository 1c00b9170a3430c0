/*
 * Screen for editing a brand card made of a name, a position, a phone number and one image, which
 * is uploaded as soon as it is picked and sent as the QR code URL. On create it asks
 * BrandCardViewModel for the saved card; the observer fills the fields and adds any saved QR URL
 * to the grid as an item that has already uploaded. Picked images are compressed off the main
 * thread, added as items in the uploading state and handed to UpLoadFilesUtils. The upload
 * callbacks switch to the main thread, update the shared item objects and refresh the adapter.
 * Submitting checks the fields and upload states, then posts JSON; on success the screen returns
 * the saved card to its caller and closes.
 */
package com.rendazo.android.saas.me.ui.card

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import com.rendazo.android.saas.common.ui.adapter.ApproveFileAdapter
import com.rendazo.android.saas.common.utils.SelectImageVideoUtils
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils
import com.rendazo.android.saas.me.data.VisitingCardRespData
import com.rendazo.android.saas.me.databinding.MeActivityBrandCardEditLayoutBinding
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeCompat
import me.rosuh.filepicker.utils.dp
import org.json.JSONObject
import top.zibin.luban.Luban
import java.util.UUID

@RouterAnno(path = "BRAND_CARD_EDIT_PAGE")
class BrandCardEditActivity : BaseActivity(), OnAntiShakeClickListener, UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData> {

    /**
     * Assigned only in getViewBinding, so any read of this lateinit property before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: MeActivityBrandCardEditLayoutBinding
    private val viewModel: BrandCardViewModel by viewModels()
    /**
     * Lazy, so the adapter is built on first access and gets the value maxSelectCount holds at
     * that moment; the Int is passed by value, so later changes to maxSelectCount do not reach the
     * adapter.
     */
    private val approveAdapter: ApproveFileAdapter by lazy { ApproveFileAdapter(this, maxSelectCount) }
    /**
     * Also passed to the picker in choosePictures as the selection limit, so with 1 the user can
     * pick one file at a time.
     */
    private var maxSelectCount = 1
    override fun getViewBinding(): ViewBinding {
        viewBinding = MeActivityBrandCardEditLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(bundle: Bundle?) {
        // The lambda given here reloads the card, the same way as the first load at the end of
        // this method.
        initLoadingPage {
            loadVisitingCard()
        }
        viewModel.brandCardLiveData.observe(this) {
            onSuccess { data ->
                showLoadingPage(false)
                showVisitingCard(data)
            }
            onFailed { _, errorCode, errorMsg, _ ->
                CommonToast.toastError(errorMsg)
                // An error code of -9999 shows the NO_NET page state, and every other code shows
                // LOAD_FAILED; the error toast appears in both cases.
                if (errorCode == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }

        viewModel.saveBrandLiveData.observe(this) {
            onSuccessMsg { data, msg ->
                dismissLoadingDialog()
                CommonToast.toastSuccess(msg)
                // The screen closes only when the response carries data; a success with null data
                // shows the toast and leaves the screen open.
                if (data != null) {
                    val intent = Intent()
                    // Serialized with Gson under the key "data", so the caller has to parse this
                    // JSON string to get the saved card back.
                    intent.putExtra("data", GsonUtils.toJson(data))
                    setResult(Activity.RESULT_OK, intent)
                    onBackPressed()
                }
            }
            onFailed { _, _, errorMsg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(errorMsg)
            }
        }
        loadVisitingCard()
    }

    private fun loadVisitingCard() {
        showLoadingPage(true)
        viewModel.getVisitingCard()
    }

    override fun onCallCreateView(bundle: Bundle?) {
        viewBinding.titleView.apply {
            setTitle("品牌名片")
            back(this@BrandCardEditActivity)
        }
        initPictureList()
        viewBinding.sureTv.setOnClickListener(this)
    }

    private fun showVisitingCard(data: VisitingCardRespData?) {
        // A null response leaves every field empty and adds no image item.
        data ?: return
        viewBinding.etNameInput.setText(data.name)
        viewBinding.etJobInput.setText(data.position)
        viewBinding.etPhoneInput.setText(data.phone)
        // The saved URL goes into two positional slots and the status is UPLOAD_SUCCESS, so
        // validateAndSubmit counts it as a finished media item and it needs no new upload.
        data.qrCodeUrl?.apply {
            val uploadType = UploadFileType.TYPE_MEDIA_FILE
            val mediaType = UploadMediaFileType.TYPE_IMAGE
            val itemData = ApproveListItemData(
                null,
                null,
                uploadType.value,
                null,
                uploadType.value,
                mediaType.value,
                this,
                this,
                CollUpLoadFileStatus.UPLOAD_SUCCESS.status,
                0,
                null,
                null,
                this@BrandCardEditActivity
            )
            approveAdapter.addMultiData(ApproveEntity(itemData))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every grid cell so each one lays out again under the new configuration.
        approveAdapter.notifyDataSetChanged()
    }


    override fun onViewClick(v: View) {
        // sure_tv is the only view given this listener, in onCallCreateView.
        if (v.id == com.rendazo.android.saas.common.R.id.sure_tv) {
            validateAndSubmit()
        }
    }

    /**
     * Stops at the first failed check with a toast: name, position and phone must not be blank,
     * the phone text must be exactly 11 characters (a 10-digit entry is rejected), no media item
     * may still be uploading or have failed, and at least one media item must exist.
     */
    private fun validateAndSubmit() {
        val name = viewBinding.etNameInput.text.trim().toString()
        if (name.isEmpty()) {
            CommonToast.toastError("请输入姓名！")
            return
        }

        val position = viewBinding.etJobInput.text.trim().toString()
        if (position.isEmpty()) {
            CommonToast.toastError("请输入职位！")
            return
        }

        val phone = viewBinding.etPhoneInput.text.trim().toString()
        if (phone.isEmpty()) {
            CommonToast.toastError("请输入手机号！")
            return
        }
        if (viewBinding.etPhoneInput.text.length != 11) {
            CommonToast.toastError("请输入正确的手机号！")
            return
        }
        // Only TYPE_MEDIA_FILE entries count, so the default add tile never blocks submission.
        val hasUploading = approveAdapter.data.any {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
                    &&
                    it.itemData?.upLoadStatus == CollUpLoadFileStatus.UPLOADING.status
        }
        if (hasUploading) {
            CommonToast.toastError("文件正在上传中,请稍后操作")
            return
        }
        val hasUploadFail = approveAdapter.data.any {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value &&
                    it.itemData?.upLoadStatus == CollUpLoadFileStatus.UPLOAD_FAIL.status
        }
        if (hasUploadFail) {
            CommonToast.toastError("文件上传失败，请重新上传")
            return
        }
        // Taking out the add tile leaves only real media; an empty list means nothing was
        // uploaded.
        approveAdapter.data.filter {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
        }.apply {
            if (isEmpty()) {
                dismissLoadingDialog()
                CommonToast.toastError("请上传图片或视频文件！")
                return
            } else {
                submitVisitingCard()
            }
        }


    }

    /**
     * Uploads run on Dispatchers.IO (see startUpload), so each callback is moved to the main
     * dispatcher before it changes the shared item and refreshes the adapter.
     */
    override fun onFailure(itemData: ApproveListItemData) {
        lifecycleScope.launch(Dispatchers.Main) {
            itemData.upLoadStatus = CollUpLoadFileStatus.UPLOAD_FAIL.status
            approveAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Every progress report also sets the status back to UPLOADING, so an item retried after a
     * failure shows as uploading again.
     */
    override fun onProgress(itemData: ApproveListItemData, progress: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            itemData.upLoadStatus = CollUpLoadFileStatus.UPLOADING.status
            itemData.upLoadProgress = progress
            approveAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The server URL saved here is what submitVisitingCard sends and what the preview opens first.
     */
    override fun onSuccess(itemData: ApproveListItemData, fileServerUrl: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            itemData.upLoadStatus = CollUpLoadFileStatus.UPLOAD_SUCCESS.status
            itemData.fileServerUrl = fileServerUrl
            approveAdapter.notifyDataSetChanged()
        }
    }

    private fun initPictureList() {
        viewBinding.pictureRecycleView.apply {
            // Three columns, with 5dp spacing between cells passed to the decoration.
            layoutManager = GridLayoutManager(this@BrandCardEditActivity, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    5.dp
                )
            )
        }
        viewBinding.pictureRecycleView.adapter = approveAdapter
        approveAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = approveAdapter.data[position]
                val itemType = item.itemType
                // Tapping the default tile opens the picker, and tapping an image or watermarked
                // image opens the preview; tapping other media types does nothing here.
                if (itemType == UploadFileType.TYPE_DEFAULT.value) {
                    choosePictures()
                } else if (itemType == UploadFileType.TYPE_MEDIA_FILE.value) {
                    if (item.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value || item.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value) {
                        // The server URL is used before the local path, so after an upload the
                        // preview loads the remote copy.
                        val url = item.itemData?.fileServerUrl ?: item.itemData?.fileLocalUrl
                        if (url != null) {
                            // Opens the preview with a one-element URL list, starting at index 0.
                            Router.with(ActivityUtils.getTopActivity())
                                .host(ModuleConfig.ImagePreview.Host.value)
                                .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                                .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value, 0)
                                .putStringArrayList(ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value, arrayListOf(url))
                                .forward()
                        }
                    }
                }
            }

        })
        // BaseQuickAdapter only reports child clicks for ids registered here.
        approveAdapter.addChildClickViewIds(
            com.rendazo.android.saas.base.R.id.iv_play, com.rendazo.android.saas.common.R.id.upload_img,
            com.rendazo.android.saas.common.R.id.iv_delete,
        )
        approveAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.rendazo.android.saas.base.R.id.iv_play -> {
                    // Plays the server URL when there is one, or else the local file path.
                    Router.with(ActivityUtils.getTopActivity()).host(ModuleConfig.Video.HOST.value)
                        .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                        .putString(
                            ModuleConfig.Video.EXTRA_URL.value,
                            if (null != approveAdapter.data[position].itemData?.fileServerUrl) {
                                approveAdapter.data[position].itemData?.fileServerUrl
                            } else {
                                approveAdapter.data[position].itemData?.fileLocalUrl
                            }
                        )
                        .forward()
                }
                // Retry: the upload starts again for the same item object, so its callbacks update
                // the cell that is already shown.
                com.rendazo.android.saas.common.R.id.upload_img -> approveAdapter.data[position].itemData?.apply {
                    startUpload(this)
                }
                com.rendazo.android.saas.common.R.id.iv_delete -> approveAdapter.apply {
                    // The item's upload task is cancelled by its task ID before the row is
                    // removed.
                    approveAdapter.data[position].itemData?.taskID?.apply {
                        UpLoadFilesUtils.cancelTaskById(this)
                    }
                    removeMultiData(position)
                }
            }

        }

        // The add tile has type TYPE_DEFAULT, which is what sends its taps to choosePictures.
        approveAdapter.addMultiData(
            ApproveEntity(
                ApproveListItemData(
                    null,
                    null,
                    null,
                    null,
                    UploadFileType.TYPE_DEFAULT.value
                )
            )
        )
    }

    private fun submitVisitingCard() {
        // The dialog is closed by the saveBrandLiveData observer on both success and failure.
        showLoadingDialog("正在提交数据~")
        JSONObject().apply {
            put("name", viewBinding.etNameInput.text.trim().toString())
            put("position", viewBinding.etJobInput.text.trim().toString())
            put("phone", viewBinding.etPhoneInput.text.trim().toString())
            // Reads the server URL from the first adapter entry; JSONObject.put with a null value
            // removes the key, so a null URL leaves qrCodeUrl out of the body.
            put("qrCodeUrl", approveAdapter.data[0].itemData?.fileServerUrl)
            val requestBody = toString()
            viewModel.saveVisitingCard(requestBody)
        }
    }


    private fun choosePictures() {
        val oldSize = approveAdapter.data.count {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
                    && (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value || it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_VIDEO.value)
        }
        val maxCount = maxSelectCount
        // Collects the LocalMedia of image and video items, which the picker gets as the current
        // selection; items with no LocalMedia, such as a QR code loaded from the server, are left
        // out.
        val lastSelectMediaItems = ArrayList<LocalMedia>()
        approveAdapter.data.forEach {
            val mediaFileType = it.itemData?.mediaFileType
            if (mediaFileType == UploadMediaFileType.TYPE_IMAGE.value || mediaFileType == UploadMediaFileType.TYPE_VIDEO.value) {
                val localMedia = it.itemData?.localMedia
                if (localMedia != null) {
                    lastSelectMediaItems.add(localMedia)
                }
            }
        }
        SelectImageVideoUtils.onSelectPicturePermission(
            false,
            maxCount,
            lastSelectMediaItems,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Removes entries whose LocalMedia is missing from the new result and cancels
                    // their uploads; a null or empty result removes nothing, and entries with no
                    // LocalMedia are always kept.
                    approveAdapter.data.removeIf { entity ->
                        val localMedia = entity.itemData?.localMedia
                        val deselected = !result.isNullOrEmpty() && localMedia != null && !result.contains(localMedia)
                        if (deselected) {
                            entity.itemData?.taskID?.apply {
                                UpLoadFilesUtils.cancelTaskById(this)
                            }
                        }
                        deselected
                    }
                    approveAdapter.notifyDataSetChanged()
                    result?.forEach {
                        // Only files that are not already in the list become new items; for
                        // example, a previous selection [A] and a result [A, B] process only B.
                        val isNotExist = approveAdapter.data.none { entity ->
                            entity.itemData?.localMedia == it
                        }
                        if (isNotExist) {
                            LogUtils.d("LocalMedia --- ${it.realPath} \n ${it.mimeType}")
                            // Each new file runs in its own coroutine, so with several files the
                            // items can be added in the order their compression finishes rather
                            // than the order they were picked.
                            lifecycleScope.launch {
                                var mediaFileType: Int? = null
                                var compressFileAddress = it.realPath
                                // Compression runs on IO; a MIME type that is neither image nor
                                // video leaves mediaFileType null and the original path unchanged.
                                withContext(lifecycleScope.coroutineContext + Dispatchers.IO) {
                                    when {
                                        PictureMimeType.isHasImage(it.mimeType) -> {
                                            LogUtils.d("图片 ------ 压缩之前 --------- $compressFileAddress ---- FileSize ----- ${FileSizeUtil.getFileOrFilesSize(compressFileAddress, 3)}")
                                            mediaFileType = UploadMediaFileType.TYPE_IMAGE.value
                                            // If Luban throws or returns no files, the item keeps
                                            // the original realPath.
                                            val compressFileList = runCatching { Luban.with(this@BrandCardEditActivity).load(it.realPath).get() }.getOrNull().orEmpty()
                                            if (compressFileList.isNotEmpty()) {
                                                compressFileAddress = compressFileList.get(0).absolutePath
                                            }
                                        }
                                        PictureMimeType.isHasVideo(it.mimeType) -> {
                                            mediaFileType = UploadMediaFileType.TYPE_VIDEO.value
                                        }
                                    }
                                }
                                LogUtils.d("图片 ------ 压缩之后 --------- $compressFileAddress ---- FileSize ----- ${FileSizeUtil.getFileOrFilesSize(compressFileAddress, 3)}")
                                withContext(Dispatchers.Main) {
                                    val uploadType = UploadFileType.TYPE_MEDIA_FILE
                                    // The new item starts as UPLOADING with progress 0, and its
                                    // task ID is a random UUID with the hyphens removed (32 hex
                                    // characters), which cancelTaskById uses later.
                                    val itemData = ApproveListItemData(
                                        null,
                                        null,
                                        uploadType.value,
                                        null,
                                        uploadType.value,
                                        mediaFileType,
                                        compressFileAddress,
                                        null,
                                        CollUpLoadFileStatus.UPLOADING.status,
                                        0,
                                        it,
                                        taskID = UUID.randomUUID().toString().replace("-", ""),
                                        this@BrandCardEditActivity
                                    )

                                    // Upload and list insert both receive the same item object, so
                                    // later callbacks that change it show up in the grid.
                                    startUpload(itemData)
                                    approveAdapter.addMultiData(ApproveEntity(itemData))
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun startUpload(itemData: ApproveListItemData) {
        // Launched in lifecycleScope, so the upload coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            UpLoadFilesUtils.onUploadFile(itemData)
        }
    }

    override fun getResources(): Resources {
        try {
            // On the main thread, AutoSize adaptation is cancelled on the base Resources before
            // they are returned; calls from other threads skip this, and any exception is caught
            // so the lookup still returns Resources.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AutoSizeCompat.cancelAdapt(super.getResources())
            }
        } catch (e: Throwable) {
        }
        return super.getResources()
    }
}
