/*
 * Bundles one available update with its download task and the action that installs it, so callers
 * can attach download listeners, stop the download, skip this version or start the update through
 * a single object.
 */
package com.rendazo.android.saas.update

class UpdateAgent(
    info: UpdateInfo,
    task: DownloadTask,
    update: (UpdateInfo, DownloadTask) -> Unit
) {
    private val updateInfo: UpdateInfo = info
    private val downloadTask: DownloadTask = task
    private val updateAction: (UpdateInfo, DownloadTask) -> Unit = update

    val info: UpdateInfo
        get() = updateInfo

    fun addDownloadListener(listener: DownloadListener) {
        downloadTask.addListener(listener)
    }

    fun cancel() {
        downloadTask.cancelled = true
    }

    /**
     * Besides stopping the download, this saves the hash so that UpdateInfo.isIgnored is true for
     * this version afterwards.
     */
    fun ignore() {
        downloadTask.cancelled = true
        UpdateStore.ignoreHash = updateInfo.hash
    }

    fun update() {
        updateAction.invoke(updateInfo, downloadTask)
    }
}
