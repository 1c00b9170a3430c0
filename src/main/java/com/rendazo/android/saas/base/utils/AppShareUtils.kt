/*
 * Routes share requests either to WeChat through its OpenSDK or to the system share sheet for a
 * local file. The two dialog helpers pass each picked AppShareData to doAppShare, which forwards
 * only the WeChat friend and timeline channels to shareToWx. shareToWx branches on the share type.
 * Web pages are sent at once on the calling thread. Mini-program cards get a thumbnail built in a
 * coroutine, either rendered from a view or loaded with Glide, and are then sent on the main
 * thread. One shared instance is reached through the companion get(), and its lazily built wxApi
 * is reused for every share.
 */
package com.rendazo.android.saas.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.base.BaseApplication
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.AppShareData
import com.rendazo.android.saas.base.data.ShareChannelData
import com.rendazo.android.saas.base.data.ShareTypeData
import com.rendazo.android.saas.base.data.SystemShareTypeData
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.dialog.NavigationDialog
import com.rendazo.android.saas.base.ui.dialog.ShareWithBusinessDialog
import com.rendazo.android.saas.base.ui.views.ShareImageView
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 应用分享工具
 */
class AppShareUtils {
    //
    // WeChat
    //
    val WX_APP_ID = "YOUR_WX_APP_ID"
    /**
     * Built on first access with the application context, so the same IWXAPI handle serves every
     * later share from this instance.
     */
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(BaseApplication.appContext, WX_APP_ID)
    }

    private fun shareToWx(context: Context, shareData: AppShareData) {
        // Checked before any branch, so no request is built when WeChat is absent; the user sees
        // an error toast instead.
        if (!wxApi.isWXAppInstalled) {
            CommonToast.toastError("请先安装微信APP")
            return
        }
        // A shareType matching none of the branches below falls through and nothing is shared.
        when (shareData.shareType) {
            ShareTypeData.H5.type -> { // H5
                val webpageObject = WXWebpageObject().apply {
                    webpageUrl = shareData.webpageUrl
                }

                val mediaMessage = WXMediaMessage(webpageObject).apply {
                    title = shareData.title
                    description = shareData.description
                    setThumbImage(null) // No thumbnail for Web pages
                }
                val req = SendMessageToWX.Req().apply {
                    transaction = "webpage"
                    message = mediaMessage
                }
                // The channel picks the WeChat scene; for any other channel this code leaves
                // req.scene unset.
                when (shareData.shareChannel) {
                    ShareChannelData.WX_FRIEND.channelType -> {
                        // WX Friend scene=0
                        req.scene = SendMessageToWX.Req.WXSceneSession
                    }
                    ShareChannelData.WX_CIRCLE_FRIENDS.channelType -> {
                        // WX Circle Friends scene=1
                        req.scene = SendMessageToWX.Req.WXSceneTimeline
                    }
                }
                // Sent synchronously on the calling thread; this branch does not look at the
                // boolean result.
                wxApi.sendReq(req)
            }

            ShareTypeData.WE_CHAT_MINI_PROGRAM.type -> { // WX-Mini Program
                // The coroutine is not tied to any screen's lifecycle. Any throwable escaping the
                // steps below reaches the outer catch, which reports it to Bugly and shows an
                // error toast on the main thread.
                GlobalScope.launch {
                    try {
                        var bitmap: Bitmap? = null
                        // Only an explicit true takes the rendered-view path; null and false both
                        // take the Glide path.
                        if (shareData.isCustomView == true) {
                            // The view is created, measured, laid out and drawn on the main thread
                            // because it is a UI object.
                            withContext(Dispatchers.Main) {
                                // 250 dp is converted to pixels for the device density, for
                                // example 750 px at density 3, and is passed as the first, EXACTLY
                                // spec to measure.
                                val shareImageViewHeight = QMUIDisplayHelper.dp2px(context, 250)
                                val newShareImageView = ShareImageView(context).apply {
                                    setShareCustomValue(shareData.customParams)
                                    measure(
                                        View.MeasureSpec.makeMeasureSpec(
                                            shareImageViewHeight,
                                            View.MeasureSpec.EXACTLY
                                        ),
                                        View.MeasureSpec.makeMeasureSpec(
                                            height,
                                            View.MeasureSpec.UNSPECIFIED
                                        )
                                    )
                                    // Layout gives the view the width and height that createBitmap
                                    // reads next. Without it both would be zero and createBitmap
                                    // would throw.
                                    layout(0, 0, measuredWidth, measuredHeight)
                                }
                                val shareCacheBitmap = Bitmap.createBitmap(
                                    newShareImageView.width,
                                    newShareImageView.height, Bitmap.Config.ARGB_8888
                                )
                                // The view is drawn into the bitmap offscreen and is never
                                // attached to a window.
                                newShareImageView.draw(Canvas(shareCacheBitmap))
                                bitmap = shareCacheBitmap
                            }
                        } else {
                            // Glide's submit().get() blocks until the image is decoded, so the
                            // load runs on the IO dispatcher.
                            withContext(Dispatchers.IO) {
                                try {
                                    val thumbData = shareData.thumbData
                                    // A null or empty thumbData loads the bundled logo; otherwise
                                    // thumbData itself is the Glide model.
                                    bitmap = Glide.with(context)
                                        .asBitmap()
                                        .load(if (thumbData.isNullOrEmpty()) R.drawable.lib_base_share_logo_icon else thumbData)
                                        .submit()
                                        .get()
                                } catch (e: Throwable) {
                                    // ignore: falls back to the default logo below
                                }
                                // Reached when the first load threw. This second load is not
                                // wrapped in a try, so a failure here goes to the outer catch.
                                if (bitmap == null) { // default
                                    bitmap = Glide.with(context)
                                        .asBitmap()
                                        .load(R.drawable.lib_base_share_logo_icon)
                                        .submit()
                                        .get()
                                }
                            }
                        }

                        // The rest runs on the main thread, so the toasts and sendReq all happen
                        // there.
                        withContext(Dispatchers.Main) {
                            // bitmap is a captured var, so it is copied into a val for the null
                            // check. A null bitmap ends the block with an error toast.
                            val target =
                                bitmap
                                    ?: run {
                                        CommonToast.toastError("分享失败")
                                        return@withContext
                                    }
                            val thumbData = try {
                                // The result is checked below against 128 * 1024 bytes, and a
                                // throw here ends the share with a toast instead of reaching the
                                // outer catch.
                                BitmapUtils.compressBitmapForWxShareThumb(target, 128)
                            } catch (e: Throwable) {
                                CommonToast.toastError("分享失败")
                                return@withContext
                            }
                            // Rejects a null or empty result and anything over 131072 bytes (128 *
                            // 1024), matching the cover-image limit noted below.
                            if (thumbData == null || thumbData.isEmpty() || thumbData.size > 128 * 1024) {
                                CommonToast.toastError("分享失败")
                                return@withContext
                            }
                            val miniProgramObject = WXMiniProgramObject().apply {
                                webpageUrl = shareData.webpageUrl // 兼容低版本的网页链接
                                // A null miniprogramType falls back to 2.
                                miniprogramType =
                                    shareData.miniprogramType ?: 2 // 正式版:0，测试版:1，体验版:2
                                userName = shareData.userName // 小程序原始ID
                                path = shareData.path // 小程序页面路径
                            }
                            val mediaMessage = WXMediaMessage(miniProgramObject).apply {
                                title = shareData.title
                                    ?: "高效找铺，快速加盟" // 小程序消息title，默认“高效找铺，快速加盟”
                                description = shareData.description // 小程序消息desc
                                this.thumbData = thumbData // 小程序消息封面图片，128k以内
                            }
                            SendMessageToWX.Req().apply {
                                message = mediaMessage
                                // Mini-program cards always go to a chat session, whatever
                                // shareChannel holds, so even a timeline pick ends in the session
                                // scene.
                                scene = SendMessageToWX.Req.WXSceneSession
                            }.let {
                                // A false result from sendReq is reported with the same error
                                // toast as the other failures.
                                if (!wxApi.sendReq(it)) { // 分享
                                    CommonToast.toastError("分享失败")
                                }
                            }
                        }
                    } catch (throwable: Throwable) {
                        // The original throwable is wrapped with a fixed message so the Bugly
                        // report points to this path.
                        CrashReport.postCatchedException(Throwable("AppShareUtils mini program share", throwable)) // bugly
                        withContext(Dispatchers.Main) {
                            CommonToast.toastError("分享失败")
                        }
                    }
                }
            }

            ShareTypeData.WE_CHAT_FILE.type -> { // WX-文件
                WXFileObject()
            }
        }
    }

    /**
     * 直接分享
     */
    fun doAppShare(context: Context, shareData: AppShareData) {
        // Only the two WeChat channels lead anywhere; every other channel is ignored.
        when (shareData.shareChannel) {
            ShareChannelData.WX_FRIEND.channelType,
            ShareChannelData.WX_CIRCLE_FRIENDS.channelType -> { // WX
                shareToWx(context, shareData)
            }
            else -> {
            }
        }
    }

    /**
     * 带业务处理的分享弹窗
     * @param context Context
     * @param list List<AppShareData>
     * @param hideChannel List<String>?
     */
    fun doShareWithHideFieldDialog(
        context: Context,
        childFragmentManager: FragmentManager,
        list: List<AppShareData>,
        hideChannel: List<String>?,
    ) {
        // The dialog gets the items and the channel names to hide. The listener forwards a
        // non-null pick to doAppShare and ignores null, and the dialog is shown with an empty tag.
        ShareWithBusinessDialog.getInstance(list, hideChannel)
            .setOnShareBusinessListener(object : ShareWithBusinessDialog.OnShareBusinessListener<AppShareData> {
                override fun onItemSelect(data: AppShareData?) {
                    data?.let { doAppShare(context, it) }
                }
            })
            .show(childFragmentManager, "")
    }

    /**
     * 应用分享
     */
    fun showAppShareDialog(
        context: Context,
        childFragmentManager: FragmentManager,
        list: List<AppShareData>,
    ) {
        // Same flow as the dialog above, but with no hidden channels.
        NavigationDialog.getInstance(list)
            .setOnItemSelectInter(object : NavigationDialog.OnItemSelectListener<AppShareData> {
                override fun onItemSelect(data: AppShareData?) {
                    data?.let { doAppShare(context, it) }
                }
            })
            .show(childFragmentManager, "")
    }

    /**
     * 系统分享
     * @param type TYPE_IMAGE、TYPE_ALL
     * @param filePath 文件路径
     */
    fun showSystemShareDialog(type: String, filePath: String) {
        // Either check passing is enough to go on; otherwise an error toast is shown.
        if (FileUtils.isFileExists(filePath) || FileUtils.isFile(filePath)) {
            val fileToShare = File(filePath)
            Log.v(
                "OkDownloadManager --- ",
                "fileName=${fileToShare.name}"
            )
            // Only TYPE_ALL builds an intent; any other type value does nothing beyond the log
            // line.
            if (SystemShareTypeData.TYPE_ALL.type == type) {
                val intent = Intent(Intent.ACTION_SEND)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val uri = FileProvider.getUriForFile(
                        BaseApplication.appContext, BuildConfigUtils.APPLICATION_ID + ".fileProvider", fileToShare
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    //将文件uri的读写权限授权给可接收分享的应用
                    val resInfoList = BaseApplication.appContext.packageManager.queryIntentActivities(
                        intent, PackageManager.MATCH_DEFAULT_ONLY
                    )
                    for (resInfo in resInfoList) {
                        val packageName = resInfo.activityInfo.packageName
                        // Each package found gets read and write access to the content URI, so the
                        // receivers resolved here can open it.
                        BaseApplication.appContext.grantUriPermission(
                            packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileToShare))
                }
                // A generic application MIME type is used whatever the file's real type.
                intent.type = "application/*"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The chooser is titled with the file name, and the read flag is added to both the
                // inner intent and the chooser.
                val shareIntent = Intent.createChooser(intent, fileToShare.name)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Started from the current top activity rather than the application context.
                ActivityUtils.getTopActivity().startActivity(shareIntent)
            }
        } else {
            CommonToast.toastError("文件不存在！")
        }
    }

    companion object {
        /**
         * The getter creates the instance on first read, so the value handed to get() is never
         * null.
         */
        private var instance: AppShareUtils? = null
            get() {
                if (field == null) {
                    field = AppShareUtils()
                }
                return field
            }

        @Synchronized
        fun get(): AppShareUtils {
            // The !! cannot throw, because the getter fills the field before returning it.
            return instance!!
        }
    }
}
