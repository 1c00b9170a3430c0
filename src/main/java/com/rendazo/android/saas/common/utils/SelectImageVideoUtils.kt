/*
 * Gates each picker or camera launch behind a permission check and only opens it once that check
 * reports a grant. The PictureSelector entry points ask for storage access through
 * PermissionHelper, then build a gallery or camera config on ActivityUtils.getTopActivity() and
 * hand the picked LocalMedia to the caller's OnResultCallbackListener. The watermark path works
 * differently. It requires GPS first, then requests six permissions together through PermissionX,
 * routes to the watermark record page for a result, and passes the resulting path string to a
 * lambda. No state is kept between calls.
 */
package com.rendazo.android.saas.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import com.rendazo.android.saas.base.data.WaterMarkManager
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.utils.LocationUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.PictureSelectorGlideEngine
import com.rendazo.android.saas.watermark.utils.PhotoType
import com.rendazo.android.saas.watermark.utils.WaterMarkConfig
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

object SelectImageVideoUtils {

    /**
     * Runs only for permissions PermissionX reports as needing a trip to system settings. The
     * dialog shows a camera-permission prompt with a confirm label and a cancel label.
     */
    private fun showPermissionSettingsDialog(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "前往设置相机拍摄权限",
            "去设置",
            "取消"
        )
    }

    /**
     * This is the PermissionX result handler for onOpenWasterMarkCamera. If even one of the six
     * permissions is refused, nothing is routed and callback is never invoked.
     */
    private fun openWatermarkRecordPage(
        mContext: Context,
        photoType: Int,
        callback: (String) -> Unit,
        isAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (isAllGranted) {
            WaterMarkManager.setWaterMarkPicture()

            // Passes photoType plus six preset positions from WaterMarkConfig as int extras. The
            // request code is the millisecond clock cut to Int, so it differs per call.
            Router.with(mContext)
                .host(ModuleConfig.Watermark.Host.value)
                .path(ModuleConfig.Watermark.VideoRecordPage.value)
                .putInt("photoType", photoType)
                .putInt("PreviewSizeRatio", WaterMarkConfig.PREVIEW_SIZE_RATIO_POS)
                .putInt("PreviewSizeLevel", WaterMarkConfig.PREVIEW_SIZE_LEVEL_POS)
                .putInt("EncodingMode", WaterMarkConfig.ENCODING_MODE_LEVEL_POS)
                .putInt("EncodingSizeLevel", WaterMarkConfig.ENCODING_SIZE_LEVEL_POS)
                .putInt("EncodingBitrateLevel", WaterMarkConfig.ENCODING_BITRATE_LEVEL_POS)
                .putInt("AudioChannelNum", WaterMarkConfig.AUDIO_CHANNEL_NUM_POS)
                .requestCode(System.currentTimeMillis().toInt())
                .forwardForResult { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // Only a RESULT_OK return with non-null data reaches the callback. A
                        // cancelled page or a missing intent ends the flow silently.
                        LogUtils.v("forwardForResult ---- 采集页面水印相机数据回调")
                        result.data?.let { data ->
                            photoType.let {
                                // photoType picks the extra key. TYPE_TAKING_PICTURE reads
                                // IMAGE_URL, TYPE_SHOOT_VIDEO reads the video module's EXTRA_URL,
                                // and any other value yields an empty string.
                                val url = when (it) {
                                    PhotoType.TYPE_TAKING_PICTURE.value -> data.getStringExtra(
                                        ModuleConfig.Watermark.IMAGE_URL.value
                                    )

                                    PhotoType.TYPE_SHOOT_VIDEO.value -> data.getStringExtra(ModuleConfig.Video.EXTRA_URL.value)
                                    else -> ""
                                }
                                // url is nullable, so an absent extra arrives in the callback as
                                // the text "null" rather than as an empty string.
                                callback.invoke(url.toString())
                            }
                        }
                    }
                }
        }
    }

    /**
     * mContext is cast to FragmentActivity for PermissionX, so any other Context type throws. With
     * GPS off, only the GPS settings dialog is shown, and callback is never called.
     */
    fun onOpenWasterMarkCamera(mContext: Context, photoType: Int, callback: (String) -> Unit) {
        if (!LocationUtils.isGpsEnabled()) {
            PermissionHelper.showDialogGPSSetting(mContext)
            return
        }
        // Storage, camera, audio and both location permissions are requested in one batch. The
        // outcome is handled in openWatermarkRecordPage.
        PermissionX.init((mContext) as FragmentActivity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onForwardToSettings { scope, deniedList ->
                showPermissionSettingsDialog(scope, deniedList)
            }
            .request { isAllGranted, grantedList, deniedList ->
                openWatermarkRecordPage(
                    mContext,
                    photoType,
                    callback,
                    isAllGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    /**
     * Opens a gallery that mixes images and videos. videoMaxNum caps both the total selection and
     * the video count, and both minimums are 0 so an empty pick can be confirmed. Record and
     * filter maximum durations get one extra second: maxSecond 15 becomes 16. The size limit
     * passed is fileKbSize times 1048576, so 5 becomes 5242880.
     */
    fun onSelectImageVideo(
        maxSecond: Int,
        minSecond: Int,
        videoMaxNum: Int,
        fileKbSize: Long,
        selectedList: List<LocalMedia>,
        callbackListener: OnResultCallbackListener<LocalMedia>
    ) {
        // The permission dialog and the selector both use whatever activity is on top at call
        // time. On denial the listener is never called.
        PermissionHelper.showDialogRedWriteStorage(ActivityUtils.getTopActivity()) {
            if (it) {
                PictureSelector.create(ActivityUtils.getTopActivity())
                    .openGallery(SelectMimeType.ofAll())
                    .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                    .isDisplayCamera(false)
                    .setMinSelectNum(0)
                    .setMaxSelectNum(videoMaxNum)
                    .setMinVideoSelectNum(0)
                    .setMaxVideoSelectNum(videoMaxNum)
                    .isWithSelectVideoImage(true)
                    .setRecordVideoMaxSecond(maxSecond + 1)
                    .setRecordVideoMinSecond(minSecond)
                    .setFilterVideoMaxSecond(maxSecond + 1)
                    .setFilterVideoMinSecond(minSecond)
                    .setFilterMaxFileSize(fileKbSize * 1024 * 1024)
                    .setSelectedData(selectedList)
                    .setSelectorUIStyle(PictureSelectorStyle())
                    .isGif(true)
                    .forResult(callbackListener)
            }
        }
    }

    /**
     * Image-only gallery. A null isDisPlayCamera falls back to true, so only an explicit false
     * hides the in-grid camera entry.
     */
    fun onSelectPicture(
        isDisPlayCamera: Boolean? = true, maxSelectNum: Int,
        selectedList: List<LocalMedia>,
        callbackListener: OnResultCallbackListener<LocalMedia>
    ) {
        PermissionHelper.showDialogRedWriteStorage(ActivityUtils.getTopActivity()) {
            if (it) {
                PictureSelector.create(ActivityUtils.getTopActivity())
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(isDisPlayCamera ?: true)
                    .isCameraForegroundService(true) //前台拍照
                    .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                    .setMaxSelectNum(maxSelectNum)
                    .setSelectedData(selectedList)
                    .setSelectorUIStyle(PictureSelectorStyle())
                    .isGif(true)
                    .forResult(callbackListener)
            }
        }
    }

    /**
     * Same selector config as onSelectPicture. The difference is the permission gate:
     * PermissionHelper.getStoragePermission is used, with no activity passed in. The top activity
     * is resolved only after a grant.
     */
    fun onSelectPicturePermission(
        isDisPlayCamera: Boolean? = true, maxSelectNum: Int,
        selectedList: List<LocalMedia>,
        callbackListener: OnResultCallbackListener<LocalMedia>
    ) {
        PermissionHelper.getStoragePermission{
            if(it){
                PictureSelector.create(ActivityUtils.getTopActivity())
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(isDisPlayCamera ?: true)
                    .isCameraForegroundService(true) //前台拍照
                    .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                    .setMaxSelectNum(maxSelectNum)
                    .setSelectedData(selectedList)
                    .setSelectorUIStyle(PictureSelectorStyle())
                    .isGif(true)
                    .forResult(callbackListener)
            }
        }
    }
    
    /**
     * Video-only gallery with the camera entry always shown. videoMaxSecond sets how many items
     * can be picked. maxSecond and minSecond go to the record and filter limits unchanged, without
     * the extra second added in onSelectImageVideo.
     */
    fun onSelectVideo(
        maxSecond: Int,
        minSecond: Int,
        videoMaxSecond: Int,
        fileKbSize: Long,
        selectedList: List<LocalMedia>,
        callbackListener: OnResultCallbackListener<LocalMedia>,
    ) {
        PermissionHelper.showDialogRedWriteStorage(ActivityUtils.getTopActivity()) {
            if (it) {
                PictureSelector.create(ActivityUtils.getTopActivity())
                    .openGallery(SelectMimeType.ofVideo())
                    .isDisplayCamera(true)
                    .isCameraForegroundService(true) //前台
                    .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                    .setMaxSelectNum(videoMaxSecond)
                    .setMaxVideoSelectNum(videoMaxSecond)
                    .setRecordVideoMaxSecond(maxSecond)
                    .setRecordVideoMinSecond(minSecond)
                    .setFilterVideoMaxSecond(maxSecond)
                    .setFilterVideoMinSecond(minSecond)
                    .setFilterMaxFileSize(fileKbSize * 1024 * 1024)
                    .setSelectedData(selectedList)
                    .setSelectorUIStyle(PictureSelectorStyle())
                    .isGif(true)
                    .forResult(callbackListener)
            }
        }
    }

    /**
     * Skips the gallery and opens the camera straight in video mode. The fileKbSize times 1048576
     * value goes to setSelectMaxFileSize here, where the gallery methods use setFilterMaxFileSize.
     * No image engine or UI style is set on this path.
     */
    fun onShootVideo(
        maxSecond: Int, minSecond: Int,
        fileKbSize: Long,
        selectedList: List<LocalMedia>,
        callbackListener: OnResultCallbackListener<LocalMedia>
    ) {
        PermissionHelper.showDialogRedWriteStorage(ActivityUtils.getTopActivity()) {
            if (it) {
                PictureSelector.create(ActivityUtils.getTopActivity())
                    .openCamera(SelectMimeType.ofVideo())
                    .isCameraForegroundService(true) //前台
                    .setRecordVideoMaxSecond(maxSecond)
                    .setRecordVideoMinSecond(minSecond)
                    .setSelectMaxFileSize(fileKbSize * 1024 * 1024)
                    .setSelectedData(selectedList)
                    .forResult(callbackListener)
            }
        }
    }

    /**
     * Opens the camera in image mode with no count, duration or size limits. The captured photo
     * goes straight to callbackListener.
     */
    fun onTakePhoto(callbackListener: OnResultCallbackListener<LocalMedia>) {
        PermissionHelper.showDialogRedWriteStorage(ActivityUtils.getTopActivity()) {
            if (it) {
                PictureSelector.create(ActivityUtils.getTopActivity())
                    .openCamera(SelectMimeType.ofImage())
                    .isCameraForegroundService(true) //前台
                    .forResult(callbackListener)
            }
        }
    }
}
