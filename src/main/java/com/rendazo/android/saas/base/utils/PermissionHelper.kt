/*
 * Asks for location and storage runtime permissions and reports the outcome through a Boolean
 * callback. It also offers checks for single permissions and a jump to the app's settings page.
 * The PermissionUtils path starts a request, then 500 ms later lays an explanation card over the
 * top activity's content if no result has arrived yet. Its result handler removes the card, shows
 * an error toast on denial and records in MMKV whether this permission type is settled; that
 * per-type flag is what stops the card from showing again. The PermissionX paths rely on that
 * library's forward-to-settings dialog instead, and location requests are skipped while GPS is
 * off.
 */
package com.rendazo.android.saas.base.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import com.noober.background.BackgroundLibrary
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.tencent.mmkv.MMKV

import me.rosuh.filepicker.utils.getDp

/**
 * 权限帮助类
 */
object PermissionHelper {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PermissionType {
        companion object {
            const val LOCATION = 0
            const val CAMERA = 1
            const val STORAGE = 2
        }
    }

    /**
     * Common end of a location request: it reports the result first, then removes the card and
     * updates the flag. Only isAllGranted and whether deniedForeverList has any entry affect the
     * outcome.
     */
    private fun handleLocationResult(
        callBack: (Boolean) -> Unit,
        isAllGranted: Boolean,
        grantedList: MutableList<String>,
        deniedForeverList: MutableList<String>,
        deniedList: MutableList<String>
    ) {
        if (isAllGranted) {
            callBack(true)
        } else {
            // On denial the callback runs before the error toast, which is posted 50 ms later on
            // the UI thread.
            callBack(false)
            ThreadUtils.runOnUiThreadDelayed({
                showLocationErrorToast()
            }, 50)
        }

        // Runs whether or not the card was ever added, using whatever activity is on top at this
        // moment.
        hideDescCoverView(ActivityUtils.getTopActivity())

        // Example: a denial that is not permanent leaves the flag untouched, so the card can
        // appear on the next request; a permanent denial or a full grant sets it.
        permissionRequestedFlag(
            PermissionType.LOCATION,
            isAllGranted,
            deniedForeverList.isNotEmpty()
        )
    }

    private fun showLocationErrorToast() {
        CommonToast.toastError(R.string.lib_base_permission_location)
    }

    private fun showLocationCoverDelayed() {
        showDescCoverView(ActivityUtils.getTopActivity(), PermissionType.LOCATION)
    }

    /**
     * 查询、请求 定位权限
     */
    fun getLocationPermission(mContext: Context, callBack: (Boolean) -> Unit) {
        // With GPS off no permission request is made: the GPS dialog shows and the callback gets
        // false at once.
        if (!LocationUtils.isGpsEnabled()) {
            showDialogGPSSetting(mContext)
            callBack.invoke(false)
            return
        }
        // Set from the result callback and read by the delayed check below, so the card only
        // appears when the request is still pending after 500 ms.
        var resultHandled = false
        PermissionUtils.permission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).callback(PermissionUtils.SingleCallback { isAllGranted, granted, deniedForever, denied ->
            resultHandled = true
            handleLocationResult(
                callBack, isAllGranted,
                granted, deniedForever, denied
            )
        }).request()

        // Example: if the result arrives at 200 ms, resultHandled is already true at 500 ms and no
        // card is added; if no result has come by then, the card is shown and later removed by
        // handleLocationResult.
        ThreadUtils.runOnUiThreadDelayed({
            if (!resultHandled) showLocationCoverDelayed()
        }, 500)
    }


    /**
     * Same flow as handleLocationResult, with the storage toast and the STORAGE flag.
     */
    private fun handleStorageResult(
        callBack: (Boolean) -> Unit,
        isAllGranted: Boolean,
        grantedList: MutableList<String>,
        deniedForeverList: MutableList<String>,
        deniedList: MutableList<String>
    ) {
        if (isAllGranted) {
            callBack(true)
        } else {
            callBack(false)
            ThreadUtils.runOnUiThreadDelayed({
                showStorageErrorToast()
            }, 50)
        }

        hideDescCoverView(ActivityUtils.getTopActivity())
        permissionRequestedFlag(
            PermissionType.STORAGE,
            isAllGranted,
            deniedForeverList.isNotEmpty()
        )
    }

    private fun showStorageErrorToast() {
        CommonToast.toastError(R.string.lib_base_permission_storage)
    }

    private fun showStorageCoverDelayed() {
        showDescCoverView(ActivityUtils.getTopActivity(), PermissionType.STORAGE)
    }
    /**
     * 查询、请求存储权限
     */
    fun getStoragePermission(callBack: (Boolean) -> Unit) {
        // Same 500 ms pending check as getLocationPermission, but with no GPS precondition.
        var resultHandled = false
        PermissionUtils.permission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).callback(PermissionUtils.SingleCallback { isAllGranted, granted, deniedForever, denied ->
            resultHandled = true
            handleStorageResult(
                callBack, isAllGranted, granted,
                deniedForever, denied
            )
        }).request()

        ThreadUtils.runOnUiThreadDelayed({
            if (!resultHandled) showStorageCoverDelayed()
        }, 500)
    }

    /**
     * 去设置界面
     */
    fun goIntentSetting() {
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // the settings screen; any exception from the launch becomes an error toast instead of a
        // crash.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", Utils.getApp().packageName, null)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            Utils.getApp().startActivity(intent)
        } catch (e: Exception) {
            CommonToast.toastError("跳转失败")
        }
    }

    fun hasCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasCoarseLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasFineLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return hasFineLocationPermission(context) && hasCoarseLocationPermission(context)
    }

    fun hasReadExternalStoragePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasWriteExternalStoragePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Does nothing for a null, finishing or destroyed activity, or when there is no content
     * FrameLayout; otherwise removes the view with id cl_permission_cover from that content view.
     */
    fun hideDescCoverView(activity: Activity?) {
        if (activity == null) return
        if (activity.isFinishing or activity.isDestroyed) return
        val rootView = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val coverView = rootView.findViewById<View>(R.id.cl_permission_cover)
        rootView.removeView(coverView)
    }

    /**
     * 权限请求标志位
     */
    fun permissionRequestedFlag(
        @PermissionType permissionType: Int,
        isAllGranted: Boolean, hasForeverDenied: Boolean
    ) {
        // Writes only true, never false, so a plain denial leaves an earlier value in place; the
        // flag goes back to false only through the reset in showDescCoverView.
        if (isAllGranted || hasForeverDenied) {
            MMKV.defaultMMKV().putBoolean(KEY_PERMISSION_TYPE_REQUEST + "_$permissionType", true)
        }
    }

    /**
     * Adds an explanation card for the given type on top of the activity's content, unless the
     * flag for that type is already set.
     */
    fun showDescCoverView(activity: Activity?, @PermissionType permissionType: Int) {
        if (activity == null) return
        if (activity.isFinishing or activity.isDestroyed) return

        // The reset runs before the flag check below, so with UtilsTransActivity on top the flag
        // never blocks the card, even after an earlier settled request.
        if (ActivityUtils.getTopActivity() is UtilsTransActivity) {
            //顶部为UtilsTransActivity时重置请求标志位
            MMKV.defaultMMKV().putBoolean(KEY_PERMISSION_TYPE_REQUEST + "_$permissionType", false)
        }

        if (MMKV.defaultMMKV().getBoolean(
                KEY_PERMISSION_TYPE_REQUEST + "_$permissionType",
                false
            )
        ) return
        val rootView = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // The layout is inflated through BackgroundLibrary's injected inflater, and the title and
        // description are then set per type. A value matching none of the three types keeps the
        // layout's own text.
        val blCoverView = BackgroundLibrary.inject(activity).inflate(
            R.layout.lib_base_layout_permission_desc,
            null, false,
        ).apply {
            val tvTitle = findViewById<TextView>(R.id.tv_permission_title)
            val tvDesc = findViewById<TextView>(R.id.tv_permission_desc)
            if (permissionType == PermissionType.STORAGE) {
                tvTitle.text = "存储权限使用说明"
                tvDesc.text = "您可以上传您相册里的图片和视频，保存到系统中。"
            }
            if (permissionType == PermissionType.CAMERA) {
                tvTitle.text = "相机权限使用说明"
                tvDesc.text = "为了帮您实现扫码、拍摄、录视频等功能。"
            }
            if (permissionType == PermissionType.LOCATION) {
                tvTitle.text = "权限使用说明"
                tvDesc.text = "开启权限后，帮助获取您当前的位置信息，辅助您完成选址评估。"
            }
        }
        // Full width minus 15 dp on each side; the height comes from the content.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.topMargin = KeyboardUtils.getNavBarHeight()
        layoutParams.leftMargin = 15.getDp()
        layoutParams.rightMargin = 15.getDp()
        // Index childCount puts the card above every existing child of the content view.
        rootView.addView(blCoverView, rootView.childCount, layoutParams)
    }

    const val KEY_PERMISSION_TYPE_REQUEST = "key_permission_type_request"
    /**
     * Shows a two-button hint dialog: cancel only dismisses it, while confirm dismisses it and
     * calls LocationUtils.openGpsSettings. Touching outside does not close it.
     */
    fun showDialogGPSSetting(mContext: Context) {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.lib_base_dialog_base_hint, null);
        val tvHint = view.findViewById<TextView>(R.id.tv_title);
        tvHint.text = "为了给您提供精准的数据服务，前往开启GPS！"
        val dialog =
            DialogHelper.getDoubleBtDialog(
                mContext,
                view,
                "取消",
                "确定",
                object :
                    DialogHelper.DoubleClickListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss();
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss();
                        LocationUtils.openGpsSettings();
                    }

                })
        dialog.setCanceledOnTouchOutside(false)
        dialog.show();
    }

    /**
     * mContext must be a FragmentActivity or the cast throws. Unlike getLocationPermission, no
     * card or MMKV flag is used here; permissions sent to settings get PermissionX's dialog with
     * the given text.
     */
    fun showDialogLocationPermission(mContext: Context, callBack: (Boolean) -> Unit) {
        if (!LocationUtils.isGpsEnabled()) {
            showDialogGPSSetting(mContext)
            callBack.invoke(false)
            return
        }
        PermissionX.init(mContext as FragmentActivity)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "为了给您提供更精准的数据服务，请在设置中开启「位置」",
                    "开启权限",
                    "取消"
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    callBack.invoke(true)
                    return@request
                }
                // Reached for any result short of all granted, including partial grants.
                callBack.invoke(false)
            }
    }

    /**
     * Asks for location and storage in one request, yet the GPS check still blocks the whole
     * request, storage included. The callback gets true only if all four permissions are granted.
     */
    fun showDialogPermission(mContext: Context, callBack: (Boolean) -> Unit) {
        if (!LocationUtils.isGpsEnabled()) {
            showDialogGPSSetting(mContext)
            callBack.invoke(false)
            return
        }
        PermissionX.init(mContext as FragmentActivity)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "为了给您提供更精准的数据服务，请在设置中开启「位置|读写手机存储」",
                    "开启权限",
                    "取消"
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    callBack.invoke(true)
                    return@request
                }
                callBack.invoke(false)
            }
    }


    /**
     * Storage-only PermissionX request with no GPS check; the same FragmentActivity cast applies.
     */
    fun showDialogRedWriteStorage(mContext: Context, callBack: (Boolean) -> Unit) {
        PermissionX.init(mContext as FragmentActivity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "前往设置读取设备上的照片及文件权限",
                    "开启权限",
                    "取消"
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    callBack.invoke(true)
                    return@request
                }
                callBack.invoke(false)
            }
    }

}
