/*
 * Uploads a compressed video file to object storage through ObsManager and records status and
 * progress on its VideoCompressUpLoadData. When the data has a task id, it is registered in
 * dataMap before the upload starts. cancelTaskById deletes the remote object and drops that entry.
 * When the upload returns, a missing entry is treated as cancelled, and the just-uploaded object
 * is deleted instead of being reported as a success.
 */
package com.rendazo.android.saas.common.utils.upload

import android.util.Log
import com.obs.services.exception.ObsException
import com.obs.services.model.DeleteObjectRequest
import com.obs.services.model.ProgressStatus
import com.obs.services.model.PutObjectResult
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.base.utils.AppEnvironment
import com.rendazo.android.saas.network.ObsManager
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.ConcurrentHashMap

object ObsUpLoadFileUtils {
  private const val TAG = "ObsUpLoadFileUtils"

  // 保存上传返回的 PutObjectResult
  private val resultMap = ConcurrentHashMap<String, PutObjectResult>()

  // 保存任务对应的 VideoCompressUpLoadData，用于取消任务
  private val dataMap = ConcurrentHashMap<String, VideoCompressUpLoadData>()

  /**
   * Removing the entry is the cancellation signal that onUploadFile reads after the upload
   * returns. The delete here runs at once, possibly while the transfer is still going on. An
   * unknown id does nothing, and errors go to the crash reporter.
   */
  @Synchronized
  fun cancelTaskById(taskId: String) {
    try {
      Log.v(TAG, "cancelTaskById mTaskMap=$resultMap")
      val data = dataMap[taskId]
      if (data != null) {
        // 删除 OBS 上对应的对象
        val request = DeleteObjectRequest().apply {
          objectKey = data.fileObsObjectKey
          bucketName = "sw-bodycount"
        }
        ObsManager.obsClient?.deleteObject(request)
        dataMap.remove(taskId)
      }
    } catch (e: Throwable) {
      CrashReport.postCatchedException(Throwable("cancelTaskById error", e))
    }
    Log.v(TAG, "cancelTaskById mTaskMap=$resultMap")
  }

  /**
   * Marks the data as uploading and scales progress into the range 50 to 100. With integer
   * division, a transfer percentage of 41 gives 41 / 2 + 50 = 70.
   */
  private fun reportProgress(data: VideoCompressUpLoadData, progress: ProgressStatus) {
    Log.v(TAG, "obs --- 速率:" + progress.averageSpeed)
    Log.v(TAG, "obs --- 进度百分比:" + progress.transferPercentage)
    // 上传中
    data.fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoading.type
    // 视频上传进度映射到总进度的后50%
    data.listener?.onProgress(data, (progress.transferPercentage / 2 + 50))
  }

  /**
   * Returns without any listener call when the local path or the file name is null or empty.
   * Failures reach the listener through the fail callback. A non-null result is stored under the
   * task id and is then either reported as success or, if the task was cancelled meanwhile,
   * deleted remotely.
   */
  suspend fun onUploadFile(data: VideoCompressUpLoadData) {
    if (data.fileCompressLocalUrl.isNullOrEmpty() || data.fileName.isNullOrEmpty()) return
    // The object key is the environment's OBS prefix, then "android/", then the file name. It is
    // kept on the data so that cancelTaskById deletes the same object.
    data.fileObsObjectKey = AppEnvironment.getOBSFileUrls() + "android/" + data.fileName
    Log.v(TAG, " 创建上传文件时 OBS 文件的objectKey = ${data.fileObsObjectKey}")
    // Registered before the upload starts so that a cancel during the transfer can be detected
    // afterwards. Data with no task id cannot be cancelled this way.
    data.taskID?.let {
      dataMap[it] = data
    }
    val result = ObsManager.upLoadFile(
      data.fileName!!,
      data.fileCompressLocalUrl!!,
      data.fileObsObjectKey!!,
      { reportProgress(data, it) },
      object : ObsManager.onObsUploadFailInter {
        override fun onUploadFail(exception: ObsException) {
          // 上传失败
          data.fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoadFailed.type
          data.listener?.onFailure(data)
        }
      }
    )
    result?.let {
      data.taskID?.apply {
        resultMap[this] = it
        // 上传期间已取消：删除刚上传的对象
        val cancelled = synchronized(this@ObsUpLoadFileUtils) { !dataMap.containsKey(this) }
        if (cancelled) {
          try {
            ObsManager.obsClient?.deleteObject(DeleteObjectRequest().apply {
              objectKey = data.fileObsObjectKey
              bucketName = "sw-bodycount"
            })
          } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("cancelTaskById error", e))
          }
        }
        // Only status 200 on a task not cancelled counts as success; any other result is stored with no listener call.
        if (it.statusCode == 200 && !cancelled) {
          // 上传成功
          data.fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoadSuccess.type
          data.fileServerUrl = it.objectUrl
          data.listener?.onSuccess(data, it.objectUrl)
        }
        Log.v(TAG, "obs --- taskID=${this}")
        Log.v(TAG, "obs --- PutObjectResult=$it")
        Log.v(TAG, "obs --- statusCode:${it.statusCode}")
        Log.v(TAG, "obs --- objectUrl:${it.objectUrl}")
        Log.v(TAG, "obs --- objectKey:${it.getObjectKey()}--- fileName: + ${data.fileName}")
      }
    }
  }
}
