/*
 * Wraps a progress layout in a FrameLayout that asks for storage permission, downloads one file
 * through the shared OkDownloadManager and shows its progress. start checks its arguments,
 * requests permission, then queues the task. The listener reports progress, then calls operation
 * with true and the file when the download completes, or with false and null otherwise. The cancel
 * button and detaching from the window both cancel whatever task the shared manager currently
 * holds.
 */
package com.rendazo.android.saas.download.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.rendazo.android.saas.base.databinding.LibBaseViewProgressDownLoadLayoutBinding
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.download.OkDownloadManager
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class ProgressDownLoadView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated without attaching so that init can add it with explicit WRAP_CONTENT layout params.
     */
    private val binding =
        LibBaseViewProgressDownLoadLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    private val cancelable = AtomicBoolean(false)

    init {
        initView()
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root, params)
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // Cancels the manager's latest task, which belongs to this view only if no other
                // caller has queued one since.
                OkDownloadManager.get().onCancelDownLoad()
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching also cancels, so removing the view from the hierarchy stops the shared
        // manager's latest task.
        OkDownloadManager.get().onCancelDownLoad()
    }

    /**
     * 启动下载任务
     */
    fun start(
        fileName: String?,
        fileUrl: String?,
        fileLocalPath: String?,
        cancelable: Boolean = false,
        operation: (Boolean, File?) -> Unit
    ) {
        // If any argument is null or empty, the call returns without asking for permission and
        // operation is never invoked.
        if (!fileName.isNullOrEmpty() && !fileUrl.isNullOrEmpty() && !fileLocalPath.isNullOrEmpty()) {
            this.cancelable.set(cancelable)
            // Permission is requested against the current top activity, not this view's context,
            // and the download is queued only after the callback reports that it was granted.
            PermissionHelper.showDialogRedWriteStorage(ActivityUtils.getTopActivity()) {
                if (it) {
                    OkDownloadManager.get().onCreateDownLoad(
                        fileName,
                        fileUrl,
                        fileLocalPath,
                        object : DownloadListener1() {
                            override fun connected(
                                task: DownloadTask,
                                blockCount: Int,
                                currentOffset: Long,
                                totalLength: Long
                            ) {
                                // Floating-point division keeps partial progress: 300 of 1200
                                // bytes gives 25, where integer division would give 0.
                                val progress = (currentOffset * 1.0 / totalLength * 100).toInt()
                                Log.v(
                                    "OkDownloadManager --- ",
                                    "connected --- blockCount=${blockCount} --- currentOffset=$currentOffset --- totalLength=$totalLength --- progress=$progress"
                                )
                                binding.viewProgress.setProgress(progress)
                            }

                            override fun progress(
                                task: DownloadTask,
                                currentOffset: Long,
                                totalLength: Long
                            ) {
                                val progress = (currentOffset * 1.0 / totalLength * 100).toInt()
                                Log.v(
                                    "OkDownloadManager --- ",
                                    "progress --- currentOffset=$currentOffset --- totalLength=$totalLength --- progress=$progress"
                                )
                                binding.viewProgress.setProgress(progress)
                            }

                            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                                Log.v("OkDownloadManager --- ", "retry --- ")
                            }

                            override fun taskEnd(
                                task: DownloadTask,
                                cause: EndCause,
                                e: java.lang.Exception?,
                                model: Listener1Assist.Listener1Model
                            ) {
                                Log.v("OkDownloadManager --- ", "taskEnd --- cause-$cause")
                                if (cause == EndCause.COMPLETED) {
                                    binding.viewProgress.setProgress(100)
                                    // task.file is fileName inside fileLocalPath, because the
                                    // manager turns off taking the name from the response.
                                    operation.invoke(true, task.file)
                                } else {
                                    // Every other end cause, including a cancel from the button or
                                    // from detaching, reports failure with a null file.
                                    operation.invoke(false, null)
                                }
                            }

                            override fun taskStart(
                                task: DownloadTask,
                                model: Listener1Assist.Listener1Model
                            ) {
                                Log.v("OkDownloadManager --- ", "taskStart --- ")
                                binding.viewProgress.setProgress(0)
                            }
                        }
                    )
                } else {
                    // A denied permission reports failure in the same way as a failed download.
                    operation.invoke(false, null)
                }
            }
        }
    }
}
