/*
 * Starts file uploads through OssManager and keeps each running upload task in a shared map keyed
 * by the item's task id, so that one upload or all of them can be cancelled. onUploadFile passes
 * the file name, the path and the completion and progress callbacks to the upload, then stores the
 * returned task while holding this object's lock. Each callback takes the same lock to check that
 * its id is still in the map. The cancel methods remove entries, and success or failure removes
 * its own entry once the listener has been told.
 */
package com.rendazo.android.saas.business.utils

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.network.OssManager
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope

object UpLoadFileUtils {

    /**
     * Keyed by ContractFileMultiItemData.taskID; an entry lives from registration until a cancel,
     * a success or a failure removes it.
     */
    private val taskMap = ConcurrentHashMap<String, OSSAsyncTask<PutObjectResult>>()

    /**
     * 取消任务
     */
    @Synchronized
    fun cancelAllTaskById() {
        try {
            if (taskMap.isEmpty()) return
            // Only tasks that are neither cancelled nor completed get cancel(); finished ones are
            // just dropped by the clear below.
            taskMap.forEach {
                val key = it.key
                BaseLog.e("FileUploader cancelTaskById before mTaskMap=$taskMap")
                val task = taskMap[key]
                if (task != null) {
                    if (!task.isCanceled && !task.isCompleted) {
                        task.cancel()
                    }
                }
            }
            // After the clear, any late callback finds no key for its id and returns before
            // reaching its listener.
            taskMap.clear()
        } catch (e: Throwable) {
            // Errors are reported to Bugly and not rethrown, so the caller never sees a failure
            // from cancelling.
            CrashReport.postCatchedException(Throwable("cancelTaskById error", e))
        }
        BaseLog.e("FileUploader cancelTaskById end mTaskMap=$taskMap")
    }

    /**
     * 根据任务id取消任务
     */
    @Synchronized
    fun cancelTaskById(taskId: String) {
        try {
            BaseLog.e("FileUploader cancelTaskById before mTaskMap=$taskMap")
            // An id that is not in the map leaves the map unchanged.
            val task = taskMap[taskId]
            if (task != null) {
                if (!task.isCanceled && !task.isCompleted) {
                    task.cancel()
                }
                taskMap.remove(taskId)
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("cancelTaskById error", e))
        }
        BaseLog.e("FileUploader cancelTaskById end mTaskMap=$taskMap")
    }

    /**
     * Returns the upload task, or null if the upload gave none; a null data, fileName or filePath
     * throws a NullPointerException from the !! checks.
     */
    suspend fun onUploadFile(data: ContractFileMultiItemData?): OSSAsyncTask<PutObjectResult>? {
        return coroutineScope {
            val itemData = data
            synchronized(this@UpLoadFileUtils) {
                // The lock is held from starting the upload until the task is stored, so the
                // callbacks' synchronized checks cannot see a half-registered item.
                val ossTask = OssManager.upload(
                    itemData?.fileName!!,
                    itemData.filePath!!,
                    object :
                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onFailure(
                            request: PutObjectRequest?,
                            clientException: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            // Callbacks for an id that is no longer in the map are dropped, so once an
                            // upload is cancelled its listener hears nothing more. The id is stored
                            // only after upload returns, so a callback arriving before then waits
                            // until it is stored.
                            if (synchronized(this@UpLoadFileUtils) { itemData.taskID != null && !taskMap.containsKey(itemData.taskID) }) {
                                return
                            }
                            itemData.listener?.onFailure(itemData)
                            BaseLog.e("onFailure ---- $clientException\n$serviceException")
                            // Removed only after the listener call, so if the listener throws, the
                            // entry stays in the map.
                            itemData.taskID?.let { taskMap.remove(it) }
                        }

                        /** 上传成功  */
                        override fun onSuccess(
                            request: PutObjectRequest?,
                            result: PutObjectResult?
                        ) {
                            if (synchronized(this@UpLoadFileUtils) { itemData.taskID != null && !taskMap.containsKey(itemData.taskID) }) {
                                return
                            }
                            // The public URL is the fixed host prefix followed by the request's
                            // object key.
                            val fileServerUrl =
                                "https://uploads.example/" + request?.objectKey
                            BaseLog.e("fileServerUrl ---- $fileServerUrl")
                            itemData.listener?.let { it.onSuccess(itemData, fileServerUrl) }
                            itemData.taskID?.let { taskMap.remove(it) }
                        }
                    },
                    object : OSSProgressCallback<PutObjectRequest> {
                        override fun onProgress(
                            request: PutObjectRequest?,
                            currentSize: Long,
                            totalSize: Long
                        ) {
                            if (synchronized(this@UpLoadFileUtils) { itemData.taskID != null && !taskMap.containsKey(itemData.taskID) }) {
                                return
                            }
                            // The percentage is truncated, for example 512 of 2048 bytes gives
                            // 25.0 and then 25.
                            itemData.listener?.onProgress(
                                itemData,
                                (1.0 * currentSize.toDouble() / totalSize * 100).toInt()
                            )
                        }
                    },
                )
                // An item with a null taskID is never stored, so it cannot be cancelled by id, and
                // its callbacks always reach the listener.
                ossTask?.let { task ->
                    itemData.taskID?.let { taskMap[it] = task }
                }
                // This task becomes the result of the synchronized block, the coroutineScope and
                // the function.
                ossTask
            }
        }
    }
}
