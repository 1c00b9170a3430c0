/*
 * Shows an app upgrade prompt and runs the download through an UpdateAgent. The caller passes an
 * agent to initUpdateInfo, which stores it and fills in the version, title and description. The
 * update button checks storage permission, asks for it through PermissionX when it is missing,
 * then starts the agent's update with a download listener attached. That listener swaps the button
 * row for the progress bar while downloading and swaps it back on finish, switching to the top
 * activity's UI thread first.
 */
package com.rendazo.android.saas.update

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.permissionx.guolindev.PermissionX
import com.rendazo.android.saas.base.utils.PermissionHelper

/**
 * Back press and outside touches cannot dismiss it, so the cancel button is the only way out.
 */
class AppUpgradeDialog(context: Context) : Dialog(context, R.style.CustomDialog), View.OnClickListener {
    /**
     * Stays null until initUpdateInfo receives a non-null agent. Until then, pressing update does
     * nothing.
     */
    private var updateAgent: UpdateAgent? = null
    
    private lateinit var cancelButton: TextView
    private lateinit var buttonLayout: LinearLayout
    private lateinit var versionText: TextView
    private lateinit var contentText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var updateButton: TextView
    private lateinit var titleText: TextView
    
    init {
        // The owner activity is set only when the dialog is built directly from an Activity, not
        // from a wrapped context.
        if (context is Activity) {
            ownerActivity = context
        }
        setContentView(R.layout.dialog_version_upgrade)
        initViews()
        setCancelable(false)
    }
    
    private fun initViews() {
        titleText = findViewById(R.id.tv_upgrade_title)
        versionText = findViewById(R.id.tv_upgrade_version)
        contentText = findViewById(R.id.tv_update_content)
        progressBar = findViewById(R.id.pb_download)

        buttonLayout = findViewById(R.id.layout_button)
        cancelButton = findViewById(R.id.tv_cancel)
        updateButton = findViewById(R.id.tv_update)
        
        updateButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        
        // Lets long release notes scroll inside the text view.
        contentText.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun dismissDialog() {
        dismiss()
    }
    
    private fun checkStoragePermission() {
        if (!PermissionHelper.hasWriteExternalStoragePermission(context)) {
            // The download starts only when every requested permission is granted. A partial or
            // full denial leaves the dialog unchanged.
            PermissionX.init((findActivity(context) as FragmentActivity))
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "前往设置写入设备的文件权限", "去设置", "取消")
                }
                .request { allGranted, grantedList, deniedList ->
                    run {
                        if (allGranted) {
                            startDownload()
                        }
                    }
                }
        } else {
            startDownload()
        }
    }
    
    private fun startDownload() {
        // With no stored agent this returns quietly, so no listener is added and no download
        // starts.
        val agent = this.updateAgent ?: return
        // 软更新 开始下载
        agent.addDownloadListener(object : DownloadListener {
            override fun onStart() {
                setDownloadingState(true)
            }

            override fun onProgress(progress: Float) {
                // Views are changed only on the top activity's UI thread. If there is no top
                // activity or it is finishing, the progress update is dropped.
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null && !topActivity.isFinishing) {
                    topActivity.runOnUiThread{
                        // The integer division cuts the value to a whole number, for example 57.38
                        // becomes 573 and then 57.
                        progressBar.progress = (progress*10).toInt()/10
                    }
                }
            }

            override fun onFinish() {
                setDownloadingState(false)
            }
        })
        // 开始软更新
        agent.update()
    }
    
    /**
     * Follows the ContextWrapper chain through baseContext until it reaches an Activity. It
     * returns null if the chain ends in any other Context.
     */
    private fun findActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        if (context is ContextWrapper) return findActivity(context.baseContext)
        return null
    }
    
    private fun setDownloadingState(downloading: Boolean) {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null && !topActivity.isFinishing) {
            topActivity.runOnUiThread {
                // True hides the buttons and shows progress. False restores the buttons so update
                // can be pressed again.
                if (downloading) {
                    buttonLayout.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                } else {
                    buttonLayout.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            }
        }
    }

    fun initUpdateInfo(agent: UpdateAgent?) {
        // A null agent leaves the texts and any stored agent as they were.
        if (agent == null) {
            return
        }
        updateAgent = agent
        val updateInfo = agent.info
        versionText.text = updateInfo.newVersionName
        titleText.text = updateInfo.title
        // Forced updates hide cancel. Together with setCancelable(false), this keeps the dialog
        // open.
        cancelButton.visibility = if (updateInfo.getIsForce) View.GONE else View.VISIBLE
        contentText.text = updateInfo.description
    }
    
    override fun onClick(v: View) {
        // Clicks on any other view are ignored.
        when(v.id) {
            R.id.tv_cancel -> {
                // 关闭弹窗
                dismissDialog()
            }
            R.id.tv_update -> {
                // 开始更新
                checkStoragePermission()
            }
            else -> {
            }
        }
    }
}
