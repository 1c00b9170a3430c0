/*
 * Compresses a video into a "_compress" copy next to the source, inside a suspending call, and
 * tracks each running transcoder by task id so that it can be cancelled. doCompressVideoResource
 * reads the video's size, registers the PLShortVideoTranscoder in taskMap and resumes with 1 on
 * success or -1 in every other outcome. Once a cancel method has removed a task id from taskMap,
 * the progress, success and failure callbacks for that id return early. Progress reaches the
 * data's listener throttled by timestamps that all calls share.
 */
package com.rendazo.android.saas.collect.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object CollectVideoCompressUtils {
    
     val TAG: String = "VideoCompress"
    
     /**
      * Evaluated once, when the object is first accessed, from the activity on top at that moment.
      */
     val MOVIES_DIR_ADDRESS: String = ActivityUtils.getTopActivity().getExternalFilesDir(
        Environment.DIRECTORY_MOVIES
    )?.absolutePath+"/"

    /**
     * Maps a task id to its running transcoder; an entry is added when transcoding starts and
     * removed on success, failure, cancel or by the cancel methods.
     */
    private  val taskMap = ConcurrentHashMap<String, PLShortVideoTranscoder>()

    /**
     * Bits per second by level; level 0 gives 500 * 1000 = 500000.
     */
    private val transcodingBitrates = intArrayOf(
        500 * 1000,
        800 * 1000,
        1000 * 1000,
        1200 * 1000,
        1600 * 1000,
        2000 * 1000,
        2500 * 1000,
        4000 * 1000,
        8000 * 1000
    )

    
     /**
      * The level indexes the table directly, so valid levels are 0 to 8.
      */
     private fun getTranscodingBitrate(level: Int): Int {
        return transcodingBitrates[level]
    }

    
    /**
     * Holds the object's monitor, so the two cancel methods never run at the same time; the
     * compression path and its callbacks take no lock and use the concurrent map.
     */
    @Synchronized
    fun cancelAllTaskById() {
        try {
            if (taskMap.isEmpty()){
                return
            }
            for ((id, srcMap) in taskMap) {
                Log.v(TAG, "FileUploader cancelTaskById before mTaskMap=" + taskMap)
                taskMap[id]?.cancelTranscode()
            }

            // Clearing the map after cancelling makes the later callbacks for these ids find no
            // entry and return early.
            taskMap.clear()
        }catch (e :Throwable){
            // A failure is posted to the crash reporter instead of being thrown, so the closing
            // log line still runs.
            CrashReport.postCatchedException(Throwable("CollectVideoCompressUtils cancelAllTaskById error", e))
        }

        Log.v(TAG, "FileUploader cancelTaskById end mTaskMap=" + taskMap)
    }

    
    @Synchronized
    fun cancelTaskById(taskId: String) {
        try {
            Log.v(TAG, "FileUploader cancelTaskById before mTaskMap=" + taskMap)
            // An unknown taskId does nothing; a known one is cancelled and then removed from the
            // map.
            taskMap.get(taskId)?.let {
                it.cancelTranscode()
                taskMap.remove(taskId)
            }
        }catch (e :Throwable){
            CrashReport.postCatchedException(Throwable("cancelTaskById error", e))
        }

        Log.v(TAG, "FileUploader cancelTaskById end mTaskMap=" + taskMap)
    }

    /**
     * Shared by every compression: progress is forwarded only when at least 1000 ms have passed
     * since the last forwarded update.
     */
    var newMillTimes =0L

    var oldMillTimes= 0L

    suspend fun doCompressVideoResource(context: Context, data: ImageVideoUpLoadData?) =
        suspendCancellableCoroutine { continuation  ->
            val realPath = data?.realPath
            // A null data or an empty path resumes at once with -1 and starts no transcoder.
            if (realPath.isNullOrEmpty()) {
                continuation.resume(-1)
                return@suspendCancellableCoroutine
            }
            realPath?.let {
                if (it.isNotEmpty()){
                    val directoryName = it.substring(0,it.lastIndexOf("/")) //originalPlace 原始目录
                    val fileName =  it.split("/").last()
                    val realName =  fileName.split(".").first()
                    val fileSuffixName = fileName.split(".").last()
                    // The path without the file name's last extension, so "/a/b/clip.mp4" gives
                    // "/a/b/clip_compress.mp4".
                    val originalPlaceTestSum = directoryName + "/" + fileName.substringBeforeLast(".") //原始路径去掉文件尾缀
                    val compressFile = originalPlaceTestSum + "_compress." + it.split(".").last()

                    Log.v(TAG, "realPathFileSize= ${FileSizeUtil.getFileOrFilesSize(it, 3)} \n ---- directoryName= $directoryName \n ---- fileRealName= $fileName \n ---- fileName= $realName \n ---- suffixName= $fileSuffixName \n ---- compressName= $compressFile")
                    // Reads from the original path and writes to compressFile.
                    val shortVideoTranscoder = PLShortVideoTranscoder(context, it, compressFile)
                    val videoMetadataUtils = MediaMetadataRetriever()
                    videoMetadataUtils.setDataSource(realPath)
                    // This value holds the height reading; together with the width it becomes the
                    // output size passed to transcode.
                    val videoTime = videoMetadataUtils.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    val videoWidth =  videoMetadataUtils.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    videoMetadataUtils.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    // Fixed at level 0, so the output bitrate is always 500000.
                    val transcodingBitrateLevel = 0
                    // If either dimension is missing, the retriever is released and the call
                    // resumes with -1 before anything is registered.
                    if (!videoTime.isNullOrEmpty() && !videoWidth.isNullOrEmpty()){
                        Log.v(TAG, "height= $videoTime \n ---- width= $videoWidth \n ---- transcodingBitrateLevel= ${getTranscodingBitrate(transcodingBitrateLevel)}")
                        // Registered only when data has a taskID; without one the callbacks skip
                        // the cancel check and the task can't be cancelled by id.
                        data?.taskID?.let { taskMap.put(it,shortVideoTranscoder) }
                        shortVideoTranscoder.transcode(
                            videoWidth.toInt(),
                            videoTime.toInt(),
                            getTranscodingBitrate(transcodingBitrateLevel),
                            object : PLVideoSaveListener {
                                override fun onProgressUpdate(percent: Float) {

                                    if (data?.taskID != null && !taskMap.containsKey(data?.taskID)) {
                                        return
                                    }
                                    newMillTimes = System.currentTimeMillis()
                                    if (newMillTimes - oldMillTimes >= 1 * 1000 ){
                                        // The 0 to 1 fraction is scaled to 0 to 50, so 0.6 becomes
                                        // 60 and then 30.
                                        val progress =(percent * 100).toInt() / 2
                                        data?.listener?.let { listener ->
                                            listener.onProgress(data, progress)
                                        }
                                        Log.v(TAG, "onProgressUpdate ---- progress=$progress")
                                        oldMillTimes = newMillTimes
                                    }
                                }

                                override fun onSaveVideoSuccess(filePath: String?) {
                                    Log.v(TAG, "onSaveVideoSuccess ---- filePath= $filePath ---- fileSize= ${FileSizeUtil.getFileOrFilesSize(filePath, 3)}")

                                    if (data?.taskID != null && !taskMap.containsKey(data?.taskID)) {
                                        return
                                    }

                                    // On success, realPath is replaced with the compressed file's
                                    // path, so anything reading data afterwards sees the
                                    // compressed copy.
                                    data?.realPath =filePath
                                    data?.taskID?.let { taskMap.remove(it) }
                                    continuation.resume(1)

                                }

                                override fun onSaveVideoFailed(errorCode: Int) {
                                    Log.v(TAG, "onSaveVideoFailed ---- errorCode=$errorCode")

                                    if (data?.taskID != null && !taskMap.containsKey(data?.taskID)) {
                                        return
                                    }
                                    // The listener hears about the failure before the task is
                                    // removed and the call resumes with -1.
                                    data?.listener?.let { listener -> listener.onFailure(data) }

                                    data?.taskID?.let { taskMap.remove(it) }
                                    continuation.resume(-1)
                                }

                                // Unlike the other callbacks, this one does not check taskMap
                                // first; it removes the id and resumes with -1.
                                override fun onSaveVideoCanceled() {
                                    data?.taskID?.let { taskMap.remove(it) }
                                    continuation.resume(-1)
                                    Log.v(TAG, "onSaveVideoCanceled ---- Canceled")
                                }
                            })
                    } else {
                        videoMetadataUtils.release()
                        continuation.resume(-1)
                    }
                }
            }
        }
}
