/*
 * Opens the PictureSelector library's gallery or camera for images, videos or both, and passes the
 * chosen LocalMedia to the caller's OnResultCallbackListener. Every gallery method sends the same
 * lazily built selectorStyle and a Glide image engine, and picks single or multiple mode from
 * maxSelectNum. The two camera methods pass only the media type and the listener. Each entry point
 * catches any Throwable and posts it to Bugly instead of rethrowing. Only openAlbum also tells the
 * listener that nothing was picked.
 */
package com.rendazo.android.saas.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.tencent.bugly.crashreport.CrashReport
import kotlin.jvm.JvmStatic

object PSExt {

    /**
     * Built once, on the first gallery open, and then shared by all gallery methods. Colours,
     * strings and sizes come from the application context returned by Utils.getApp().
     */
    private val selectorStyle by lazy {
        val style = PictureSelectorStyle()
        try {
            val mainStyle = SelectMainStyle()
            mainStyle.isSelectNumberStyle = true
            mainStyle.isPreviewSelectNumberStyle = false
            mainStyle.isPreviewDisplaySelectGallery = true
            mainStyle.selectBackground = R.drawable.ps_default_num_selector
            mainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
            mainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
            mainStyle.selectNormalTextColor = ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e)
            mainStyle.selectNormalText = StringUtils.getString(R.string.ps_send)
            mainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            // dip2px turns 52 dp into pixels for the current screen density. For example, 52 dp at
            // density 2.0 gives 104 px.
            mainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(Utils.getApp(), 52f)
            mainStyle.previewSelectText = Utils.getApp().getString(R.string.ps_select)
            mainStyle.previewSelectTextSize = 14
            mainStyle.previewSelectTextColor = ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white)
            mainStyle.previewSelectMarginRight = DensityUtil.dip2px(Utils.getApp(), 6f)
            mainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
            mainStyle.selectText = Utils.getApp().getString(R.string.ps_send_num)
            mainStyle.selectTextColor = ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white)
            mainStyle.mainListBackgroundColor = ContextCompat.getColor(Utils.getApp(), R.color.ps_color_black)
            mainStyle.isCompleteSelectRelativeTop = true
            mainStyle.isPreviewSelectRelativeBottom = true
            mainStyle.isAdapterItemIncludeEdge = false

            val titleBarStyle = TitleBarStyle()
            titleBarStyle.isHideCancelButton = true
            titleBarStyle.isAlbumTitleRelativeLeft = true
            titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
            titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
            titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back

            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.bottomPreviewNarBarBackgroundColor =
                ContextCompat.getColor(Utils.getApp(), R.color.ps_color_half_grey)
            bottomNavBarStyle.bottomPreviewNormalText = Utils.getApp().getString(R.string.ps_preview)
            bottomNavBarStyle.bottomPreviewNormalTextColor =
                ContextCompat.getColor(Utils.getApp(), R.color.ps_color_9b)
            bottomNavBarStyle.bottomPreviewNormalTextSize = 16
            bottomNavBarStyle.isCompleteCountTips = false
            bottomNavBarStyle.bottomPreviewSelectText = Utils.getApp().getString(R.string.ps_preview_num)
            bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white)

            // The three sub-styles are attached only after every setter above has run. If any
            // earlier line throws, the returned style keeps the library's defaults for the title
            // bar, the bottom bar and the main style.
            style.titleBarStyle = titleBarStyle
            style.bottomBarStyle = bottomNavBarStyle
            style.selectMainStyle = mainStyle
        } catch (e: Throwable) {
            // The cause is wrapped with a label and posted without rethrowing. Lazy then stores
            // the partly configured style and never builds it again for the life of the process.
            CrashReport.postCatchedException(Throwable("selectorStyle failed", e))
        }
        style
    }

    /**
     * 打开相册，mimeType 默认为图片
     */
    @JvmStatic
    fun openAlbum(
        activity: Activity,
        maxSelectNum: Int,
        call: OnResultCallbackListener<LocalMedia>,
        mimeType: Int = SelectMimeType.ofImage()
    ) {
        // Errors are reported and the listener is cancelled, so callers never see an exception from this method.
        try {
            // maxSelectNum of 1 selects SINGLE mode. Any other value, for example 3, selects
            // MULTIPLE mode and caps the selection at that number. Zero or a negative value also
            // falls into MULTIPLE. Because there is no @JvmOverloads, Java callers must pass
            // mimeType explicitly.
            PictureSelector.create(activity)
                .openGallery(mimeType)
                .setSelectionMode(if (maxSelectNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        } catch (t: Throwable) {
            // onCancel runs before the report is posted. This gives the listener a final callback
            // even though no picker opened.
            call.onCancel()
            CrashReport.postCatchedException(Throwable("openAlbum error", t))
        }
    }

    /**
     * 打开图片选择器
     */
    @JvmStatic
    fun openImageSelector(
        activity: Activity,
        maxSelectNum: Int,
        call: OnResultCallbackListener<LocalMedia>
    ) {
        try {
            // The chain matches openAlbum with the media type fixed to images. On failure,
            // however, the listener receives no callback at all.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(if (maxSelectNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        } catch (t: Throwable) {
            // Only the error is reported. A caller waiting on the listener must not rely on
            // onCancel here.
            CrashReport.postCatchedException(Throwable("openImageSelector error", t))
        }
    }

    /**
     * 打开视频或图片选择器
     */
    @JvmStatic
    fun openPictureSelector(
        activity: Activity,
        maxSelectNum: Int,
        call: OnResultCallbackListener<LocalMedia>
    ) {
        try {
            // ofAll lets images and videos appear in one list, and both count against the same
            // maxSelectNum cap.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setSelectionMode(if (maxSelectNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        } catch (t: Throwable) {
            // As with openImageSelector, a failure is reported but never reaches the listener.
            CrashReport.postCatchedException(Throwable("openPictureSelector error", t))
        }
    }

    /**
     * 打开相机
     */
    @JvmStatic
    @SuppressLint("SourceLockedOrientationActivity")
    fun openTakePicture(
        activity: Activity,
        call: OnResultCallbackListener<LocalMedia>
    ) {
        try {
            // The camera path sets no UI style, image engine or selection limit. Only the capture
            // type and the result listener are passed to the library.
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResult(call)
        } catch (t: Throwable) {
            // A failure to launch the camera is reported but not passed to the listener.
            CrashReport.postCatchedException(Throwable("openTakePicture error", t))
        }
    }

    /**
     * 打开相机
     */
    @JvmStatic
    @SuppressLint("SourceLockedOrientationActivity")
    fun openTakeVideo(
        activity: Activity,
        call: OnResultCallbackListener<LocalMedia>
    ) {
        try {
            // Identical to openTakePicture except that the camera records video rather than a
            // still image.
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofVideo())
                .forResult(call)
        } catch (t: Throwable) {
            // The listener gets no onCancel here either, so a failed launch leaves the caller
            // without a result.
            CrashReport.postCatchedException(Throwable("openTakeVideo error", t))
        }
    }

    /**
     * Video-only gallery picker. Selection mode, cap, engine and style are applied exactly as in
     * the other gallery methods.
     */
    @JvmStatic
    fun openVideoSelector(
        activity: Activity,
        maxSelectNum: Int,
        call: OnResultCallbackListener<LocalMedia>
    ) {
        try {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectionMode(if (maxSelectNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        } catch (t: Throwable) {
            // Like the other selectors apart from openAlbum, this reports the error but does not
            // notify the listener.
            CrashReport.postCatchedException(Throwable("openVideoSelector error", t))
        }
    }

}
