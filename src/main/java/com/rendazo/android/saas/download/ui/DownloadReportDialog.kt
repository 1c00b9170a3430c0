/*
 * Shows a bottom sheet that downloads one report PDF with a live percentage, then opens the system
 * share sheet for the downloaded file. getInstance stores the display name, URL and cache file
 * name in the arguments. bindView reads them back and queues the download through the shared
 * OkDownloadManager, whose callbacks update the bar and the text. Within the listener, only a
 * COMPLETED end shares the file and dismisses the dialog. The close icon and onDestroy both cancel
 * the manager's current task.
 */
package com.rendazo.android.saas.download.ui

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.SystemShareTypeData
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.utils.AppShareUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.download.OkDownloadManager
import com.rendazo.android.saas.download.ReportDownloadHelper
import me.rosuh.filepicker.utils.dp

class DownloadReportDialog : BaseDialogFragment(), OnAntiShakeClickListener {

    // Kept in the arguments, so a dialog the system recreates still has them.
    private val displayFileName: String? get() = arguments?.getString("displayFileName")
    private val cacheFileName: String? get() = arguments?.getString("cacheFileName")
    private val fileUrl: String? get() = arguments?.getString("fileUrl")
    /**
     * Resolved once, when the dialog object is constructed, from the app-specific external files
     * directory of whichever activity is on top, with Report/ appended.
     */
    private val reportDirectory: String =
        "${ActivityUtils.getTopActivity().getExternalFilesDir(null)?.absolutePath}/Report/"

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.title_tv).text = displayFileName
        view.findViewById<ImageView>(R.id.close_img).let {
            it.setOnClickListener(this)
        }
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        val progressTv = view.findViewById<TextView>(R.id.progress_tv)
        // Must match where okdownload writes the file, which is the parent directory plus the file
        // name passed below, because this is the path that gets shared.
        val localFilePath="${reportDirectory}${cacheFileName}"
        OkDownloadManager.get().onCreateDownLoad(
            cacheFileName, fileUrl, reportDirectory,
            object : DownloadListener1() {
                override fun connected(
                    task: DownloadTask,
                    blockCount: Int,
                    currentOffset: Long,
                    totalLength: Long
                ) {
                    // Multiplying by 1.0 first makes the division floating point, so 512 of 2048
                    // bytes gives 25 instead of being truncated to 0.
                    val progress = (currentOffset * 1.0 / totalLength * 100).toInt()
                    Log.v(
                        "OkDownloadManager --- ",
                        "connected --- blockCount=${blockCount} --- currentOffset=$currentOffset --- totalLength=$totalLength --- progress=$progress"
                    )
                    progressBar.progress = progress
                    progressTv.text="$progress%"
                }

                override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                    val progress = (currentOffset * 1.0 / totalLength * 100).toInt()
                    Log.v(
                        "OkDownloadManager --- ",
                        "progress --- currentOffset=$currentOffset --- totalLength=$totalLength --- progress=$progress"
                    )
                    progressBar.progress = progress
                    progressTv.text="$progress%"
                }

                // A retry only logs, and the bar keeps its last value.
                override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                    Log.v("OkDownloadManager --- ", "retry --- ")
                }

                override fun taskEnd(
                    task: DownloadTask,
                    cause: EndCause,
                    e: java.lang.Exception?,
                    model: Listener1Assist.Listener1Model
                ) {
                    Log.v("OkDownloadManager --- ", "taskEnd --- cause=${cause} cacheFileName=${cacheFileName}")
                    // Any other end cause, such as cancellation or an error, only logs and leaves
                    // the views as they are.
                    if (cause == EndCause.COMPLETED){
                        progressBar.progress=100
                        progressTv.text="100%"
                        AppShareUtils.get().showSystemShareDialog(
                            SystemShareTypeData.TYPE_ALL.type,
                            localFilePath
                        )
                        // The dialog closes itself only after the file is complete and the share
                        // sheet has been requested.
                        dialog?.dismiss()
                    }
                }

                override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
                    Log.v("OkDownloadManager --- ", "taskStart --- cacheFileName=${cacheFileName}")
                    progressBar.progress=0
                    progressTv.text="0%"
                }
            }
        )

    }

    override fun getDialogHeight(): Int {
        return 262.dp
    }

    override fun getLayoutRes(): Int {
        return R.layout.lib_base_dialog_download_report
    }

    override fun isCancelableOutSide(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    /**
     * Uses the OnAntiShakeClickListener implementation of onClick; the close icon's handling lives
     * in onViewClick.
     */
    override fun onClick(v: View?) {
        super<OnAntiShakeClickListener>.onClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels even when the download has already finished or the close icon has already
        // cancelled it. In each case the manager acts on its latest task, which may belong to
        // another caller if one was queued since.
        OkDownloadManager.get().onCancelDownLoad()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.close_img ->{
                // onDestroy repeats this cancel afterwards.
                OkDownloadManager.get().onCancelDownLoad()
                dialog?.dismiss()
            }
            else -> {}
        }
    }

    companion object{

        /**
         * The only place the arguments are set; a uniqueSuffix above 0 replaces the URL hash in the
         * cache name.
         */
        fun getInstance(
            displayFileName: String,
            fileUrl: String,
            uniqueSuffix: Long = 0L,
        ): DownloadReportDialog {
            val downloadReportDialog = DownloadReportDialog()
            downloadReportDialog.arguments = Bundle().apply {
                putString("displayFileName", displayFileName)
                // Computed once here, so a dialog recreated from its arguments keeps the same
                // cache name, even when an empty URL made the name use the timestamp fallback.
                putString("cacheFileName", ReportDownloadHelper.buildCacheFileName(
                    displayFileName = displayFileName,
                    fileUrl = fileUrl,
                    uniqueSuffix = uniqueSuffix
                ))
                putString("fileUrl", fileUrl)
            }
            return downloadReportDialog
        }
    }
}
