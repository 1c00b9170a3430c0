/*
 * Re-encodes a local video into a sibling file at a fixed bitrate. It reports the outcome two
 * ways: through the listener held by the VideoCompressUpLoadData and through the suspend
 * function's Int result. Each started transcoder is stored in taskMap under the data's taskID, so
 * the cancel methods can stop it later. Entries leave the map only through those cancel methods.
 * Progress throttling uses the two timestamp fields on this object, so every running transcode
 * shares one timer.
 */
package com.rendazo.android.saas.watermark.ui.compress

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object VideoCompressUtils {
    val TAG: String = "VideoCompress"
    var oldMillTimes: Long = 0
    var newMillTimes: Long = 0
    /**
     * Computed once, when this object is first accessed, from whichever activity is on top at that
     * moment.
     */
    val MOVIES_DIR_ADDRESS: String =
        ActivityUtils.getTopActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            ?.absolutePath + "/"

    /**
     * Keyed by taskID. A second transcode started with the same taskID replaces the stored
     * transcoder, so only the newer one can be cancelled here.
     */
    private val taskMap: ConcurrentHashMap<String, PLShortVideoTranscoder> =
        ConcurrentHashMap<String, PLShortVideoTranscoder>()

    /**
     * 根据指定的编码率对视频进行压缩
     */
    private val BITRATE_LEVEL_ARRAY: IntArray = intArrayOf(
        800000,
        1000000,
        1200000,
        1600000,
        2000000,
        2500000,
        4000000,
        8000000
    )

    /**
     * 按档位获取码率
     */
    private fun getBitrateLevel(level: Int): Int {
        // The level is an index into BITRATE_LEVEL_ARRAY, 0 to 7. Any other value throws
        // ArrayIndexOutOfBoundsException. This file only uses level 0, which is 800000.
        return BITRATE_LEVEL_ARRAY[level]
    }

    @Synchronized
    fun cancelAllTaskById() {
        try {
            if (taskMap.isEmpty()) {
                return
            }
            // Every stored transcoder is cancelled first, and the map is cleared only after the
            // loop. Any throwable is posted to CrashReport instead of being rethrown to the
            // caller.
            for ((key) in taskMap) {
                Log.v(TAG, "FileUploader cancelTaskById before mTaskMap=$taskMap")
                val shortVideoTranscoder = taskMap[key]
                shortVideoTranscoder?.cancelTranscode()
            }
            taskMap.clear()
        } catch (throwable: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "CollectVideoCompressUtils cancelAllTaskById error",
                    throwable
                )
            )
        }
        Log.v(TAG, "FileUploader cancelTaskById end mTaskMap=$taskMap")
    }


    @Synchronized
    fun cancelTaskById(taskId: String) {
        try {
            Log.v(TAG, "FileUploader cancelTaskById before mTaskMap=$taskMap")
            // An unknown or already removed taskId is ignored silently.
            val shortVideoTranscoder = taskMap[taskId]
            if (shortVideoTranscoder != null) {
                shortVideoTranscoder.cancelTranscode()
                taskMap.remove(taskId)
            }
        } catch (throwable: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "cancelTaskById error",
                    throwable
                )
            )
        }
        Log.v(TAG, "FileUploader cancelTaskById end mTaskMap=$taskMap")
    }


    /**
     * Resumes with 1 on success and -1 on missing input, unreadable size metadata, transcode
     * failure or cancellation.
     */
    suspend fun doCompressVideoResource(
        context: Context,
        data: VideoCompressUpLoadData?
    ): Int = suspendCancellableCoroutine { callBack ->
        val fileUrl = data?.fileLocalUrl
        // For this early exit the listener is not called and fileStatus is left unchanged.
        if (data == null || fileUrl.isNullOrEmpty()) {
            callBack.resume(-1)
            return@suspendCancellableCoroutine
        }
        // Example: "/a/b/clip.mp4" becomes "/a/b/clip" + "_compress500.mp4", giving
        // "/a/b/clip_compress500.mp4" next to the source.
        val compressCachePathDir = fileUrl.substring(0, fileUrl.lastIndexOf("."))
        val videoType = "_compress500." + fileUrl.split(".").last()
        val destVideoFilePath = compressCachePathDir + videoType
        val transcoder = PLShortVideoTranscoder(
            context, fileUrl,
            destVideoFilePath
        )
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(fileUrl)
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        // Without both dimensions the transcode cannot be configured, so the data is marked
        // UpLoadFailed and the listener is told before resuming with -1.
        if (height.isNullOrEmpty() || width.isNullOrEmpty()) {
            retriever.release()
            data.fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoadFailed.type
            data.listener?.onCompressFailure(data)
            callBack.resume(-1)
            return@suspendCancellableCoroutine
        }
        Log.v(
            TAG,
            "height= $height " + "\n" + " ---- " + "width= $width " + "\n" + " ---- " + "rotation= $rotation" + "\n" +
                    "---- " + "transcodingBitrateLevel= " + getBitrateLevel(0)
        )

        val videoId = data.taskID
        // With a null taskID the transcode still runs, but neither cancel method can reach it.
        if (videoId != null) taskMap[videoId] = transcoder
        // The source width and height are passed through, so only the bitrate changes. The bitrate
        // is 800000 from level 0.
        transcoder.transcode(
            width.toInt(),
            height.toInt(),
            getBitrateLevel(0),
            0,
            object : PLVideoSaveListener {
                override fun onSaveVideoSuccess(s: String?) {
                    Log.v(
                        TAG,
                        "onSaveVideoSuccess ---- filePath= $s" + " ---- " + "fileSize= " + FileSizeUtil.getFileOrFilesSize(
                            s,
                            1
                        )
                    )
                    Log.v(
                        TAG,
                        "onSaveVideoSuccess ---- fileSize= " + FileSizeUtil.getFileOrFilesSize(
                            s,
                            1
                        )
                    )
                    data.fileCompressLocalUrl = s
                    data.fileSize = FileSizeUtil.getFileOrFilesSize(s, 1)
                    // On success the status goes straight to UpLoading, and the listener receives
                    // the output path.
                    data.fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoading.type
                    data.listener?.onCompressSuccess(data, s)
                    callBack.resume(1)
                }

                override fun onSaveVideoFailed(errorCode: Int) {
                    Log.v(TAG, "onSaveVideoFailed ---- errorCode=$errorCode")
                    data.fileCompressLocalUrl = null
                    data.fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoadFailed.type
                    data.listener?.onCompressFailure(data)
                    callBack.resume(-1)
                }

                // Cancellation resumes with -1 but leaves fileStatus unchanged and does not notify
                // the listener.
                override fun onSaveVideoCanceled() {
                    callBack.resume(-1)
                    Log.v(TAG, "onSaveVideoCanceled ---- Canceled")
                }

                override fun onProgressUpdate(percentage: Float) {
                    newMillTimes = System.currentTimeMillis()
                    // Updates that arrive less than 500 ms after the last reported one are
                    // dropped. oldMillTimes starts at 0, so the first update always gets through.
                    if (newMillTimes - oldMillTimes < 500) {
                        return
                    }
                    // The fraction is mapped onto 0 to 50. For example, 0.6 becomes 60, then 30
                    // after the integer division.
                    var progress = (percentage * 100).toInt() / 2
                    Log.v(TAG, "onProgressUpdate ---- progress=$progress")
                    data.fileStatus = VideoCompressUpLoadData.Companion.Status.Compressing.type
                    data.listener?.onCompressProgress(data, progress)
                    oldMillTimes = newMillTimes
                }
            })

    }

}
