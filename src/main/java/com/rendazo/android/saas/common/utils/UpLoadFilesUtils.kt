/*
 * Starts file uploads through OssManager and keeps a map from caller-supplied task ids to the
 * returned async tasks, so uploads can be cancelled one at a time or all at once. Each upload's
 * success, failure and progress callbacks first check whether their task id is still in the map. A
 * missing id is treated as cancelled, and the listener is not called. Registration, cancellation
 * and that check all lock on the same object, so they cannot interleave.
 */
package com.rendazo.android.saas.common.utils

import android.os.SystemClock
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
import com.rendazo.android.saas.network.OssManager
import com.tencent.bugly.crashreport.CrashReport
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope

object UpLoadFilesUtils {
  /**
   * Holds only uploads started with a non-null task id. Entries leave on cancellation or after the
   * success or failure callback finishes, and a missing entry is what the callbacks read as
   * cancelled.
   */
  private val taskMap = ConcurrentHashMap<String, OSSAsyncTask<PutObjectResult>>()

  /**
   * Cancels every stored task that is neither cancelled nor completed, then empties the map so
   * late callbacks from those tasks are dropped. An error is sent to the crash reporter instead of
   * being thrown, and in that case the map is left uncleared.
   */
  @Synchronized
  fun cancelAllTaskById() {
    try {
      if (taskMap.isEmpty()) {
        return
      }
      val values = taskMap.entries
      values.forEach {
        BaseLog.e("FileUploader cancelTaskById before mTaskMap=$taskMap")
        val task = taskMap[it.key]
        if (task != null) {
          if (!task.isCanceled && !task.isCompleted) {
            task.cancel()
          }
        }
      }
      taskMap.clear()
    } catch (e: Throwable) {
      CrashReport.postCatchedException(Throwable("cancelTaskById error", e))
    }
    BaseLog.e("FileUploader cancelTaskById end mTaskMap=$taskMap")
  }

  /**
   * An unknown id does nothing. For a known id, the task is cancelled if still running and is
   * always removed, which silences its remaining callbacks.
   */
  @Synchronized
  fun cancelTaskById(taskId: String) {
    try {
      BaseLog.e("FileUploader cancelTaskById before mTaskMap=$taskMap")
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

  interface UpLoadFileOption<T> {
    val taskId: String?
    val filePath: String?
    val upLoadInter: UpLoadFileListener<T>?
  }

  interface UpLoadFileListener<T> {
    fun onFailure(data: T)
    fun onProgress(data: T, progress: Int)
    fun onSuccess(data: T, url: String)
  }

  /**
   * Returns the started task, or null when the file path is null or OssManager.upload gives null.
   * With a null task id the file still uploads, but the task is not stored, so it cannot be
   * cancelled by id and its callbacks always reach the listener.
   */
  suspend fun <T : UpLoadFileOption<T>> onUploadFile(option: T): OSSAsyncTask<PutObjectResult>? = coroutineScope {
    SystemClock.uptimeMillis()
    val filePath = option.filePath
    val fileExtension = FileUtils.getFileExtension(filePath)
    // The object name comes from a random UUID, Base64-encoded, plus the original extension, not
    // from file contents.
    val fileHashCode: String =
      EncodeUtils.base64Encode2String(UUID.randomUUID().toString().toByteArray()) +
        "." + fileExtension
    var task: OSSAsyncTask<PutObjectResult>? = null
    BaseLog.e("taskID ---- " + option.taskId)
    if (filePath != null) {
      // The lock is held while the upload starts and the task is stored. Because the callbacks
      // take the same lock for their check, a callback that arrives early waits until the id is
      // registered rather than mistaking it for a cancelled task.
      synchronized(this@UpLoadFilesUtils) {
        val temp = OssManager.upload(
          fileHashCode,
          filePath,
          object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
              if (synchronized(this@UpLoadFilesUtils) { option.taskId != null && !taskMap.containsKey(option.taskId) }) {
                return 
              }
              val fileServerUrl = "https://files.example/${request?.objectKey}"
              BaseLog.e("fileServerUrl ---- $fileServerUrl")
              option.upLoadInter?.onSuccess(option, fileServerUrl)
              // The entry is dropped once the outcome is delivered, so a later cancel for this id
              // finds nothing.
              option.taskId?.let { taskMap.remove(it) }
            }

            override fun onFailure(
              request: PutObjectRequest?,
              clientException: ClientException?,
              serviceException: ServiceException?
            ) {
              if (synchronized(this@UpLoadFilesUtils) { option.taskId != null && !taskMap.containsKey(option.taskId) }) {
                return 
              }
              option.upLoadInter?.onFailure(option)
              BaseLog.e("onUploadFail ---- }")
              option.taskId?.let { taskMap.remove(it) }
            }
          },
          object : OSSProgressCallback<PutObjectRequest?> {
            override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
              if (synchronized(this@UpLoadFilesUtils) { option.taskId != null && !taskMap.containsKey(option.taskId) }) {
                return 
              }
              // The percentage is truncated to an int, so 512 of 2048 bytes gives 25.
              val percent = (currentSize.toDouble() / totalSize * 100).toInt()
              option.upLoadInter?.onProgress(option, percent)
            }
          }
        )

        if (temp != null) {
          val taskId = option.taskId
          if (taskId != null) {
            taskMap[taskId] = temp
          }
          task = temp
        }
      }

    }
    task
  }
}
