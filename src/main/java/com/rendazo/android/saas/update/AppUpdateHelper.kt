/*
 * Singleton that asks the server for version info and, when the server answers with code 0 and
 * data, makes that data UpdateManager's checker result and starts UpdateManager.check with its
 * prompt and result callbacks. initialize sets the application context and registers this object
 * with GlobalInterceptor, whose onUpdate call re-runs the check against the top activity. The
 * prompt shows one upgrade dialog at a time, and the result callback dismisses it, may show a
 * toast, and then cleans up or reports to Bugly.
 */
package com.rendazo.android.saas.update

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AppInfoUtils
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.CoroutineUtils
import com.rendazo.android.saas.network.GlobalInterceptor
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.update.api.RetrofitUtils
import com.tencent.bugly.crashreport.CrashReport
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object AppUpdateHelper : GlobalInterceptor.UpdateCallback {

    private var appContext: Context? = null
    /**
     * Each checkUpgrade call overwrites this flag, and onResult reads it later, so overlapping
     * checks all use the latest value.
     */
    private var toastOnResult: Boolean = false
    /**
     * A weak reference, so the dialog and its activity can still be collected; a cleared reference
     * counts as "not showing".
     */
    private var dialogRef: WeakReference<AppUpgradeDialog>? = null
    private var mStrategyId: String? = null

    private fun checkInternal(activity: AppCompatActivity?) {
        if (activity == null) return
        CoroutineUtils.defaultScope.launch {
            val params = JSONObject().apply {
                put("versionId", appContext?.let { AppInfoUtils.getVersionName(it) })
            }
            val response = NetworkRepository.request {
                RetrofitUtils.appService.checkVersion(params.toString())
            }
            // Any other code, or a null data field, ends the check with no prompt and no result
            // callback.
            if (response.code?.toInt() == 0) {
                response.data?.let {
                    mStrategyId = it.strategyId
                    // The checker simply returns the data captured from this response.
                    UpdateManager.setChecker { it }
                    UpdateManager.check(activity, onPrompt, onResult)
                }
            }
        }
    }

    fun checkUpgrade(activity: AppCompatActivity?, toast: Boolean = false) {
        toastOnResult = toast
        checkInternal(activity)
    }

    fun initialize(application: Application) {
        LogUtils.d("AppUpdateHelper ----- initialize()")
        this.appContext = application.applicationContext
        GlobalInterceptor.putUpdateCallback(this)
    }

    private val onTriggerInstall = {
        dialogRef?.get()?.dismiss()
        onInstallAction(1)
    }

    private val onPrompt = { agent: UpdateAgent ->
        val activity = ActivityUtils.getTopActivity()
        if (activity is AppCompatActivity && !activity.isFinishing) {
            // Stops a second dialog from stacking on one that is still visible.
            val isDialogShowing = dialogRef?.get()?.isShowing == true
            if (!isDialogShowing) {
                // The prompt may arrive off the main thread, so the dialog is built and shown on the UI thread.
                activity.runOnUiThread {
                    dialogRef = WeakReference(AppUpgradeDialog(activity))
                    dialogRef?.get()?.initUpdateInfo(agent)
                    dialogRef?.get()?.show()
                }
            }
        }
    }

    private val onResult = { result: UpdateResult ->
        if (dialogRef != null && dialogRef?.get()?.isShowing == true)
            dialogRef?.get()?.dismiss()
        if (toastOnResult) {
            CommonToast.toast(appContext?.let {
                result.getCodeString(it)
            })
        }
        val success = result.code == 1001
        if (success) {
            appContext?.let { UpdateManager.clean(it) }
        } else {
            CrashReport.postCatchedException(Throwable("checkUpgrade failed:${appContext?.let { result.getFullMessage(it) }}"))
        }
    }

    private val onInstallAction = { action: Int ->

    }

    /**
     * The init block comes after the lambda properties, so the callback it registers is already
     * set.
     */
    init {
        LogUtils.d("AppUpdateHelper ----- init()")
        UpdateManager.setOnTriggerInstall(onTriggerInstall)
        UpdateManager.setLogger { BaseLog.d(it) }
    }

    override fun onUpdate() {
        LogUtils.d("AppUpdateHelper ---- 版本更新通知测试~~~~")
        // If the top activity is not an AppCompatActivity, the cast gives null and checkInternal
        // returns at once.
        checkUpgrade(ActivityUtils.getTopActivity() as? AppCompatActivity, false)
    }

}
