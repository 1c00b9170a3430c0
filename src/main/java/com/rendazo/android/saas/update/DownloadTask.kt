/*
 * Carries one APK download: the source URL, a temp file named from hash, the listeners, and a
 * volatile cancel flag that other threads may set.
 */
package com.rendazo.android.saas.update

import java.io.File

/**
 * 一次apk下载：下载到apkDir下的临时文件"<hash>.apk.tmp"，cancelled置为true后下载在下一次写入前中止
 */
class DownloadTask(val url: String, apkDir: File?, val hash: String) {

    val file: File = File(apkDir, "$hash.apk.tmp")

    @Volatile
    var cancelled: Boolean = false

    val listeners = mutableListOf<DownloadListener>()

    fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }
}
