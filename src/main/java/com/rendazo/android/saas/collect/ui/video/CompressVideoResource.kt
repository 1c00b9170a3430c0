/*
 * Marks the item as compressing with zero progress and registers the activity as its listener.
 * Then runs compression, reporting any thrown error to Bugly and passing the item to
 * onCompressFailure.
 */
package com.rendazo.android.saas.collect.ui.video

import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.watermark.ui.compress.VideoCompressUtils
import com.tencent.bugly.crashreport.CrashReport

/** 压缩视频资源接口 */
internal suspend fun CollectVideoActivity.compressVideoResource(videoData: VideoCompressUpLoadData) {
    // 记录进度监听器 (Activity)
    videoData.listener = this
    videoData.fileStatus = VideoCompressUpLoadData.Companion.Status.Compressing.type
    // 压缩前进度置为0
    videoData.fileUpLoadProgress = 0
    try {
        VideoCompressUtils.doCompressVideoResource(this, videoData)
    } catch (e: Throwable) {
        // Catching Throwable sends errors of any type to the failure handler, wrapped with the
        // call name.
        CrashReport.postCatchedException(Throwable("VideoCompressUtils.doCompressVideoResource", e))
        onCompressFailure(videoData)
    }
}
