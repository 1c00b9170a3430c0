/*
 * Keeps one process-wide downloader that builds okdownload tasks with fixed settings and remembers
 * only the most recent one. Callers get the shared instance through get(), start a download with
 * onCreateDownLoad, and stop it with onCancelDownLoad, which acts on whichever task was queued
 * last.
 */
package com.rendazo.android.saas.download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.listener.DownloadListener1

class OkDownloadManager {

    companion object {

        private var instance: OkDownloadManager? = null

        /**
         * Synchronized so two threads calling at once cannot both see a null instance and create
         * two managers.
         */
        @Synchronized
        fun get(): OkDownloadManager {
            return ensureInstance()!!
        }

        private fun ensureInstance(): OkDownloadManager? {
            if (instance == null) {
                instance = OkDownloadManager()
            }
            return instance
        }
    }

    /**
     * Every successful onCreateDownLoad overwrites this, so an earlier task that is still running
     * can no longer be cancelled through this manager.
     */
    private var downloadTask: DownloadTask? = null


    /**
     * 取消下载任务
     */
    fun onCancelDownLoad() {
        downloadTask?.cancel()
    }

    /**
     * 创建 下载任务
     */
    fun onCreateDownLoad(
        fileName: String?,
        fileUrl: String?,
        filePath: String?,
        listener: DownloadListener1
    ) {
        // If any argument is null or empty, nothing is queued, the previous task stays stored and
        // the listener receives no callback.
        if (!fileName.isNullOrEmpty() && !fileUrl.isNullOrEmpty() && !filePath.isNullOrEmpty()) {
            val task = DownloadTask.Builder(fileUrl, filePath, fileName)
                .setFilenameFromResponse(false) //是否使用响应文件名
                .setPassIfAlreadyCompleted(true) //文件存在且完整不再重新下载
                .setConnectionCount(1) //下载线程数
                .setPreAllocateLength(false) //在获取资源长度后，设置是否需要为文件预分配长度
                .setMinIntervalMillisCallbackProcess(100) //设置通知间隔
                .setWifiRequired(false) //是否只允许wifi下载
                .setAutoCallbackToUIThread(true) //是否在主线程通知业务调用者
                .setPriority(0) //设置优先级
                .setReadBufferSize(4096) //设置读取缓存区大小
                .setFlushBufferSize(16384) //设置写入缓冲区大小
                .setSyncBufferSize(65536)
                .setSyncBufferIntervalMillis(2000) //写入到文件的最小时间间隔
                .build()
            task.enqueue(listener)
            downloadTask = task
        }
    }
}
