package com.rendazo.android.saas.common.ui.module.approve

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.permissionx.guolindev.PermissionX
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import com.rendazo.android.saas.common.databinding.UiActivityApproveTextImageBinding
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import me.rosuh.filepicker.utils.getDp
import java.io.File

@RouterAnno(path = "APPROVE_TEXT_IMAGE_PAGE")
class ApproveTextImageActivity : BaseActivity(), UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData>, OnAntiShakeClickListener {

    private var receiveUserId = 0
    private lateinit var viewBinding: UiActivityApproveTextImageBinding
    private var comRecordMode = false
    private lateinit var viewModelLazy: Lazy<*>
    private var approvePattern = 0
    private var maxTextLength = 1000
    private var albumSwitchStatus = -1
    private var attachCount = 0
    private var maxFileCount = 10
    private var parentId = 0
    private lateinit var relevanceList2: MutableList<RelevanceListData>
    private lateinit var filePickerLauncher: ActivityResultLauncher<String>

    @SuppressLint("ClickableViewAccessibility", "QueryPermissionsNeeded")
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Three columns with 5dp gaps. onConfigurationChanged repeats the column count, so change
        // both together.
        viewBinding.pictureRecycleView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.pictureRecycleView.addItemDecoration(GridSpacingItemDecoration(3, getDp(5)))
        viewBinding.pictureRecycleView.adapter = approveImageAdapter
        approveImageAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The TYPE_DEFAULT cell is the add slot. Media cells open a preview only for image
                // types.
                if (approveImageAdapter.data[position].getItemType() == UploadFileType.TYPE_DEFAULT.value) {
                    showChooseTypeDialog()
                } else if (approveImageAdapter.data[position].getItemType() == UploadFileType.TYPE_MEDIA_FILE.value) {
                    if (approveImageAdapter.data[position].itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value
                        || approveImageAdapter.data[position].itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value
                    ) {
                        // A server URL wins once present. Otherwise the local path is used, and if
                        // both are null nothing opens.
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
        // BaseQuickAdapter only sends child clicks for ids registered here.
        approveImageAdapter.addChildClickViewIds(
            com.rendazo.android.saas.base.R.id.iv_play,
            R.id.upload_img,
            R.id.iv_delete
        )
        approveImageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete) {
                // Read the item and its type before removeAt, because afterwards this position
                // holds the next item.
                val data = approveImageAdapter.data[position]
                val needCalculateWidth = data.getItemType() == UploadFileType.TYPE_MEDIA_FILE.value
                approveImageAdapter.removeAt(position)
                if (data.getLocalMedia() != null) {
                    // This only overwrites removeEmptyTypePosition when it is already non-null. A
                    // null value stays null.
                    approveImageAdapter.removeEmptyTypePosition?.run {
                        approveImageAdapter.removeEmptyTypePosition = position
                    }
                }
                if (needCalculateWidth) {
                    var textByMedia =
                        (maxTextLength - approveImageAdapter.mediaFileImageCount * 20)
                    if (textByMedia < 0) {
                        textByMedia = 0
                    }
                    viewBinding.approveTextCountTV.text =
                        viewBinding.approveMarkEdit.text?.length.toString() + "/" + textByMedia
                }
            } else if (view.id == R.id.upload_img) {
                // Local media goes to the system player. Image types open the image preview from
                // the server URL. Other types stream the server URL when it starts with "http"
                // (case-insensitive, so "https" matches too), and otherwise fall back to the local
                // file.
                if (approveImageAdapter.data[position].getLocalMedia() != null) {
                    MediaUtils.startSystemPreviewVideo(mActivity, approveImageAdapter.data[position].getLocalMedia())
                } else if (approveImageAdapter.data[position].itemData != null
                    && (approveImageAdapter.data[position].itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value
                            || approveImageAdapter.data[position].itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value)
                ) {
                    approveImageAdapter.data[position].itemData?.run {
                        Router.with(ActivityUtils.getTopActivity())
                            .host(ModuleConfig.ImagePreview.Host.value)
                            .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                            .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value, 0)
                            .putStringArrayList(
                                ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                                arrayListOf(fileServerUrl!!)
                            )
                            .forward()
                    }
                } else if (approveImageAdapter.data[position].itemData != null) {
                    if (approveImageAdapter.data[position].itemData!!.fileServerUrl != null
                        && approveImageAdapter.data[position].itemData!!.fileServerUrl!!.startsWith("http", true)
                    ) {
                        approveImageAdapter.data[position].itemData?.run {
                            MediaUtils.startSystemPreviewVideo(mActivity, fileServerUrl!!)
                        }

                    } else {
                        approveImageAdapter.data[position].itemData!!.fileLocalUrl?.run {
                            MediaUtils.startSystemPreviewVideo(mActivity, File(this))
                        }
                    }

                }
            } else if (view.id == com.rendazo.android.saas.base.R.id.iv_play) {
                // The play icon routes exactly like the thumbnail above. Keep both branches in
                // step.
                if (approveImageAdapter.data[position].getLocalMedia() != null) {
                    MediaUtils.startSystemPreviewVideo(mActivity, approveImageAdapter.data[position].getLocalMedia())
                } else if (approveImageAdapter.data[position].itemData != null
                    && (approveImageAdapter.data[position].itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value
                            || approveImageAdapter.data[position].itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value)
                ) {
                    approveImageAdapter.data[position].itemData?.run {
                        Router.with(ActivityUtils.getTopActivity())
                            .host(ModuleConfig.ImagePreview.Host.value)
                            .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                            .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value, 0)
                            .putStringArrayList(
                                ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                                arrayListOf(fileServerUrl!!)
                            )
                            .forward()
                    }
                } else if (approveImageAdapter.data[position].itemData != null) {
                    if (approveImageAdapter.data[position].itemData!!.fileServerUrl != null
                        && approveImageAdapter.data[position].itemData!!.fileServerUrl!!.startsWith("http", true)
                    ) {
                        approveImageAdapter.data[position].itemData?.run {
                            MediaUtils.startSystemPreviewVideo(mActivity, fileServerUrl!!)
                        }

                    } else {
                        approveImageAdapter.data[position].itemData!!.fileLocalUrl?.run {
                            MediaUtils.startSystemPreviewVideo(mActivity, File(this))
                        }
                    }
                }
            }
        }
        // 限制输入字数
        viewBinding.approveMarkEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    if (toString().length > maxTextLength) {
                        // This cuts everything past maxTextLength. Editing inside afterTextChanged
                        // calls the watcher again, but that second pass sees exactly maxTextLength
                        // characters, so it does not loop. The limit counts UTF-16 chars, not code
                        // points.
                        replace(maxTextLength, length, "")
                        CommonToast.toastError("字符不能超过${maxTextLength}个")
                    }
                }
            }
        })
        viewBinding.sureTv.setOnClickListener(this)
        viewBinding.relevanceLayout.setOnClickListener(this)
        viewBinding.demandBunkLayout.setOnClickListener(this)
        viewBinding.demandCustomerLayout.setOnClickListener(this)
        viewBinding.personnelLayout.setOnClickListener(this)
        viewBinding.approveMarkEdit.setOnTouchListener { v, event ->
            if (v.id == R.id.approve_mark_edit) {
                // Stops the parent scroll container from taking drag gestures, so the edit box can
                // scroll its own text. ACTION_UP hands interception back.
                v.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK removes the pointer-index bits, so multi-touch codes compare
                // correctly.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves focus, cursor and selection handling to the EditText.
            return@setOnTouchListener false
        }
        viewBinding.fileRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.fileRecycleView.addItemDecoration(ApproveFileItemDecoration())
        viewBinding.fileRecycleView.adapter = attachFileAdapter
        // Attachments open by fileType. Video goes to the player, images to the preview, and
        // document/archive types to an external viewer. Unknown types do nothing.
        attachFileAdapter.setAntiItemClickListener{ adapter, view, position ->
            if (attachFileAdapter.data[position].getItemType() == UploadFileType.TYPE_ATTACH_FILE.value) {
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
                    // resolveActivity returns null when no app can open the URI, and a toast is
                    // shown in that case.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(Intent.createChooser(intent, "请选择浏览器"))
                    } else {
                        CommonToast.toastError("链接错误或无浏览器")
                    }
                }

            } else if (attachFileAdapter.data[position].getItemType() == UploadFileType.TYPE_DEFAULT.value) {
                // The empty slot opens the file picker only after storage read permission is fully
                // granted. Permanently denied permissions lead to a dialog pointing to settings.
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
        // itemType is read before any removal below, so it describes the tapped item.
        attachFileAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemType = attachFileAdapter.data[position].getItemType()
            when (view.id) {
                R.id.del_file_img -> {
                    // The list is changed directly, so removal must be notified by hand. The range
                    // change rebinds later rows so their positions stay current.
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    adapter.notifyItemRangeChanged(position, adapter.data.size)
                    // attachCount has to track the removal so the count stays consistent with the
                    // list.
                    attachCount--
                    viewBinding.bottomAddFileLayout.isVisible = adapter.data.size >= maxFileCount
                    // DELETE is reported only when the list is empty after removal. Any other
                    // removal reports ADD.
                    val recordAnalyticsOperate = if (adapter.data.size == 0) {
                        RECORD_ANALYTICS_OPERATE_DELETE
                    } else {
                        RECORD_ANALYTICS_OPERATE_ADD
                    }
                    // 日志统计-调起相册、拍照、录像、附件
                    approveViewModel.requestRecordOrApproveAnalytics(
                        mActivity, null, RecordAnalyticsScene.SCENE_RECORD_AND_EDIT,
                        visitRecordDefPlatform, recordAnalyticsOperate, RecordAnalyticsType.TYPE_FILE
                    )
                }
                R.id.progress_layout -> {
                }
                R.id.upload_again_tv -> { // 错误重试
                    // Retry only applies to failed items. The item goes back to TYPE_FILE before
                    // it is queued again, so a second tap does nothing.
                    if (itemType == UploadFileType.TYPE_FAIL_DEFAULT.value) {
                        attachFileAdapter.data[position].setItemType(UploadFileType.TYPE_FILE.value)
                        attachFileAdapter.notifyItemChanged(position)
                        MediaUtils.addVisitTaskForAttachment(
                            visitId, attachFileAdapter.data[position].itemData
                        )
                    }
                }
                R.id.upload_fail_layout -> {
                    // Failed items show the warning. Other states ignore taps on this area.
                    if (itemType == UploadFileType.TYPE_FAIL_DEFAULT.value) {
                        CommonToast.toastError("该文件影响最终添加到记录结果，请重新上传")
                    }
                }
            }
        }
    }
    override fun onClick(v: View?) {
        // Both supertypes supply onClick, so the qualifier picks the OnAntiShakeClickListener
        // implementation for the views registered above.
        super<OnAntiShakeClickListener>.onClick(v)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This rebuilds the 3-column grid and reattaches the adapter so cells are measured again
        // for the new configuration. The spacing decoration stays attached to the RecyclerView.
        viewBinding.pictureRecycleView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.pictureRecycleView.adapter = approveImageAdapter
        approveImageAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(this)
        // Pending uploads are cancelled when the page is destroyed.
        UpLoadFilesUtils.cancelAllTaskById()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // super is skipped for the back key, so Activity's default back tracking never starts. The
        // exit dialog handles leaving instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirmDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Portrait is enforced again on every resume, not just at creation.
        ScreenUtils.setPortrait(this) // 强制竖屏
        trackBuriedPoint()
    }
}
