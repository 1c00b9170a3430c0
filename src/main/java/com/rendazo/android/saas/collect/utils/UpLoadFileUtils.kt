/*
 * Starts file uploads through OssManager and keeps each returned task in a map keyed by the
 * upload's taskID, so single or all uploads can be cancelled later. Registration and both cancel
 * methods take the lock on this object. The callbacks also check the map under that lock. A
 * callback whose non-null taskID is no longer in the map does nothing, so after a cancel the
 * listener gets no further progress, success or failure. Success and failure remove the entry
 * themselves.
 */
package com.rendazo.android.saas.collect.utils

import android.os.SystemClock
import android.util.Log

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.collect.data.AttachmentsUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter
import com.rendazo.android.saas.network.OssManager
import com.tencent.bugly.crashreport.CrashReport

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.coroutineScope

object UpLoadFileUtils {
    /**
     * Holds live upload tasks by taskID. An absent key is read by the callbacks as "cancelled", so
     * entries must be removed only when a task is cancelled or finished.
     */
    private val taskMap: ConcurrentHashMap<String, OSSAsyncTask<PutObjectResult>> =
        ConcurrentHashMap()

    /**
     * 取消全部上传任务
     */
    @Synchronized
    fun cancelAllTaskById() {
        try {
            // Tasks already cancelled or completed are skipped; every entry is still dropped by
            // the clear below.
            if (taskMap.isEmpty()) return
            taskMap.forEach { (taskId, data) ->
                BaseLog.e("FileUploader cancelTaskById before mTaskMap=$taskMap")
                val task = taskMap[taskId]
                if (task != null && !task.isCanceled && !task.isCompleted) {
                    task.cancel()
                }
            }
            // Clearing after cancelling makes any late callbacks from these tasks find no entry
            // and return silently.
            taskMap.clear()
        } catch (t: Throwable) {
            CrashReport.postCatchedException(Throwable("cancelTaskById error", t))
        }
        BaseLog.e("FileUploader cancelTaskById end mTaskMap=$taskMap")
    }

    @Synchronized
    fun cancelTaskById(taskId: String) {
        try {
            Log.d("onUploadFile", " --- cancelTaskById before mTaskMap=$taskMap")
            val task = taskMap[taskId]
            if (task != null) {
                if (!task.isCanceled && !task.isCompleted) {
                    task.cancel()
                }
                // The entry is removed even when the task has already finished, so repeat calls
                // with the same ID do nothing.
                taskMap.remove(taskId)
            }
        } catch (t: Throwable) {
            CrashReport.postCatchedException(Throwable("cancelTaskById error", t))
        }
        BaseLog.e("FileUploader cancelTaskById end mTaskMap=$taskMap")
    }

    /**
     * Requires data, its fileName and its filePath to be non-null; otherwise the !! throws to the
     * caller. The task is returned so the caller can track it.
     */
    suspend fun onUploadFile(data: AttachmentsUpLoadData?): OSSAsyncTask<PutObjectResult>? =
        coroutineScope {
            val startTime = SystemClock.uptimeMillis()
            // Starting the upload and storing its task happen under the same lock the callbacks
            // use. A callback that fires early therefore waits until its task is in the map, and
            // is not mistaken for a cancelled one.
            synchronized(this@UpLoadFileUtils) {
                val ossAsyncTask: OSSAsyncTask<PutObjectResult>? =
                    OssManager.upload(data!!.fileName!!, data.filePath!!, object :
                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                            val taskID: String? = data.taskID
                            // Returns early for a cancelled upload. An upload with a null taskID
                            // is never stored, so its callbacks always reach the listener.
                            if (synchronized(this@UpLoadFileUtils) { taskID != null && !taskMap.containsKey(taskID) }) return
                            val url: String = "https://oss-bucket.example/" + request?.objectKey
                            data.listener?.onSuccess(data, url)
                            Log.d("onUploadFile", " --- onSuccess --- $url")
                            // Removal comes after the listener call, so a cancel made inside the
                            // listener still finds the entry.
                            data.taskID?.let { taskMap.remove(it) }
                        }

                        override fun onFailure(
                            request: PutObjectRequest?,
                            e: ClientException?,
                            e1: ServiceException?
                        ) {
                            val taskID: String? = data.taskID
                            if (synchronized(this@UpLoadFileUtils) { taskID != null && !taskMap.containsKey(taskID) }) return
                            data.listener?.onFailure(data)
                            Log.d("onUploadFile", " --- onFailure --- $e\n$e1")
                            data.taskID?.let { taskMap.remove(it) }
                        }
                    }, object : OSSProgressCallback<PutObjectRequest> {
                        override fun onProgress(
                            request: PutObjectRequest?,
                            currentSize: Long,
                            totalSize: Long
                        ) {
                            val taskID: String? = data.taskID
                            if (synchronized(this@UpLoadFileUtils) { taskID != null && !taskMap.containsKey(taskID) }) return
                            // Converts to double first, so 512 of 2048 bytes gives 25 percent
                            // instead of 0 from integer division.
                            data.listener?.onProgress(data, (currentSize.toDouble() / totalSize * 100).toInt())
                            Log.d(
                                "onUploadFile",
                                " --- onProgress --- " + (currentSize.toDouble() / totalSize * 100).toInt()
                            )
                        }
                    })
                // Only uploads that have both a task and a taskID are stored, and only those can
                // be cancelled by ID.
                val taskID: String? = data.taskID
                if (ossAsyncTask != null && taskID != null) {
                    taskMap[taskID] = ossAsyncTask
                }
                ossAsyncTask
            }
        }
}
