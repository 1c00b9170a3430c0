/*
 * Uploads one local image or video file to OSS under a random object name and keeps its running
 * task in taskMap, keyed by the item's taskID, so it can be cancelled. onUploadFile starts the
 * upload through OssManager and registers the task while holding the object's monitor. The success
 * and failure callbacks take that monitor and check that the taskID is still in the map before
 * they tell the item's listener, then remove the entry. cancelTaskById and cancelAllTaskById
 * cancel unfinished tasks and drop their entries, so a later callback for a removed id returns
 * without notifying anyone.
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
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.network.OssManager
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.coroutineScope
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object UpLoadImageVideoUtils {

    val TAG = "UpLoad --- "

    /**
     * Maps taskID to its running upload. While an entry is present, callbacks for that id still
     * reach the listener. Removing the entry silences them.
     */
    private val taskMap = ConcurrentHashMap<String, OSSAsyncTask<PutObjectResult>>()

    /**
     * Cancel calls are serialized with each other; upload callbacks take this lock only to
     * check taskMap.
     */
    @Synchronized
    fun cancelTaskById(taskId: String) {
        try {
            BaseLog.e("FileUploader cancelTaskById before mTaskMap=${taskMap}")
            val task = taskMap[taskId]
            task?.run {
                // Only a task that is neither cancelled nor completed gets cancel(). The entry is
                // removed either way, so callbacks that arrive later for this id return early.
                if (!isCanceled && !isCompleted) {
                    cancel()
                }
                taskMap.remove(taskId)
            }
        } catch (throwable: Throwable) {
            // Any throwable is reported to CrashReport and swallowed, so callers never see an
            // error from cancelling.
            CrashReport.postCatchedException(Throwable("cancelTaskById error", throwable))
        }
        BaseLog.e("FileUploader cancelTaskById end mTaskMap=${taskMap}")
    }

    @Synchronized
    fun cancelAllTaskById() {
        try {
            // An empty map returns here, which skips the end log line.
            if (taskMap.isEmpty()) {
                return
            }
            for ((key, value) in taskMap) {
                BaseLog.e("FileUploader cancelTaskById before mTaskMap=${taskMap}")
                val task = taskMap[key]
                task?.run {
                    if (!isCanceled && !isCompleted) {
                        cancel()
                    }
                }
            }
            // Clearing after the loop drops every entry, so pending callbacks of all tasks return
            // without notifying.
            taskMap.clear()
        } catch (throwable: Throwable) {
            CrashReport.postCatchedException(Throwable("cancelTaskById error", throwable))
        }
        BaseLog.e("FileUploader cancelTaskById end mTaskMap=${taskMap}")
    }

    /**
     * Returns the OSSAsyncTask from OssManager.upload, or null when that call gives none. The
     * upload result reaches the caller only through itemData.listener. A null data or realPath
     * throws NullPointerException before anything is uploaded.
     */
    suspend fun onUploadFile(data: ImageVideoUpLoadData?) =
        coroutineScope {
            var itemData = data!!
            val startTime = SystemClock.uptimeMillis()
            val filePath = itemData.realPath!!
            // The extension comes back without its dot: a path ending in "a.jpg" gives "jpg", so
            // the object name becomes the Base64 text plus ".jpg".
            val fileFormat = FileUtils.getFileExtension(filePath)

            // The object name comes from a random UUID, Base64-encoded, plus the original
            // extension.
            val fileNameSrc = UUID.randomUUID().toString().toByteArray()
            val fileName = EncodeUtils.base64Encode2String(fileNameSrc) + "." + fileFormat

            BaseLog.e("taskID ---- ${itemData.taskID}")
            // OSS 上传，拿到 objectKey
            Log.v(
                TAG,
                "filePath= ${filePath} \n " +
                        "---- fileSize= ${FileSizeUtil.getFileOrFilesSize(filePath,3)} ---- \n " +
                        "fileName= ${fileName}"
            )
            var task: OSSAsyncTask<PutObjectResult>? = null
            // Registration runs under the lock the completion callbacks take, so an early
            // completion waits until the task is in taskMap.
            synchronized(this@UpLoadImageVideoUtils) {
                task =
                    OssManager.upload(fileName, filePath,
                        object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                            override fun onSuccess(
                                request: PutObjectRequest?,
                                result: PutObjectResult?
                            ) {
                                // Checking under the monitor means the callback sees the entry
                                // either as registered or as removed by a cancel, not halfway. A
                                // null taskID never returns early.
                                if (synchronized(this@UpLoadImageVideoUtils) { itemData.taskID != null && !taskMap.containsKey(itemData.taskID) }) {
                                    return
                                }

                                // The URL is built from the request's objectKey, which is the
                                // fileName generated above.
                                val fileServerUrl = "https://oss-bucket.example/" + request?.objectKey

                                BaseLog.e("fileServerUrl ---- ${fileServerUrl}")

                                itemData.listener?.onSuccess(itemData, fileServerUrl)

                                // The entry is removed only after the listener has been told, so a
                                // cancel that comes later finds nothing to cancel.
                                itemData.taskID?.let { taskMap.remove(it) }
                            }

                            override fun onFailure(
                                request: PutObjectRequest?,
                                clientException: ClientException?,
                                serviceException: ServiceException?
                            ) {
                                // 请求异常。
                                if (synchronized(this@UpLoadImageVideoUtils) { itemData.taskID != null && !taskMap.containsKey(itemData.taskID) }) {
                                    return
                                }

                                itemData.listener?.onFailure(itemData)
                                BaseLog.e("onUploadFail ---- }")

                                // As on success, the entry is dropped after the listener has run,
                                // and only when taskID is non-null.
                                itemData.taskID?.let { taskMap.remove(it) }
                            }
                        },
                        object : OSSProgressCallback<PutObjectRequest?> {
                            override fun onProgress(request: PutObjectRequest?, l: Long, l1: Long) {
                                // The progress callback skips reporting once the id has been
                                // cancelled or already completed.
                                if (itemData.taskID != null && !taskMap.containsKey(itemData.taskID)) {
                                    return
                                }
                                // l is the number of bytes sent and l1 the total. For example, 512
                                // of 2048 gives 512.0 / 2048 * 100 = 25.
                                itemData.listener?.onProgress(itemData, (l.toDouble() / l1 * 100).toInt())

                                Log.v(
                                    TAG,
                                    "onUploadFile ---- ${(l.toDouble() / l1 * 100).toInt()}"
                                )
                            }

                        })

                task?.let {
                    // The task is only registered when taskID is non-null; with a null taskID it
                    // cannot be cancelled by id, and its callbacks still report.
                    itemData.taskID?.let { it1 -> taskMap.put(it1, it) }
                }
            }
            // As the last expression of coroutineScope, the task becomes the function's return
            // value.
            task
        }
}
