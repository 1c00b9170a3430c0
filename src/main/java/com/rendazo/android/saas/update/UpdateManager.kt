/*
 * Configures and runs in-app updates. The set functions store a checker, an install trigger and a
 * logger. check hands them, together with this object's download and an MD5 verifier, to an
 * UpdateExecutor and returns the Job it starts. download streams the APK into the task's temp
 * file, reports to listeners, and turns every failure into an UpdateResult with a download code.
 * clean deletes this module's APK and temp files.
 */
package com.rendazo.android.saas.update

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.saas.base.utils.AppInfoUtils
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

/**
 * 版本更新入口：setChecker提供新版本信息，check执行检查 -> 提示 -> 下载 -> md5校验 -> 安装
 */
object UpdateManager {

    private var checker: (suspend () -> UpdateInfo?)? = null
    private var onTriggerInstall: () -> Unit = {}
    private var logger: (String) -> Unit = {}

    /**
     * 本模块下载的apk及临时文件："<32位md5>.apk" 与 "<32位md5>.apk.tmp"
     */
    private val apkFileRegex = Regex("^[0-9a-fA-F]{32}\\.apk(\\.tmp)?$")

    /**
     * A separate client with no interceptor, built on the first download.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun setChecker(checker: suspend () -> UpdateInfo?) {
        this.checker = checker
    }

    fun setOnTriggerInstall(onTriggerInstall: () -> Unit) {
        this.onTriggerInstall = onTriggerInstall
    }

    fun setLogger(logger: (String) -> Unit) {
        this.logger = logger
    }

    private fun apkDir(): File? = AppInfoUtils.getUpgradeDownloadDir()

    fun check(
        activity: AppCompatActivity,
        onPrompt: (UpdateAgent) -> Unit,
        onResult: (UpdateResult) -> Any?
    ): Job {
        // The checker is read once, so a later setChecker only affects later checks; with none
        // set, the check step gives null.
        val check = checker
        // Hashes are compared case-insensitively, so an upper-case hash in the update info still
        // matches.
        return UpdateExecutor(
            context = activity.applicationContext,
            apkDir = apkDir(),
            log = logger,
            verifier = { file, hash -> md5(file).equals(hash, ignoreCase = true) },
            createDownloadListener = { LogDownloadListener(logger) },
            check = { check?.invoke() },
            download = { task -> download(task) },
            onPrompt = onPrompt,
            onResult = { onResult(it) },
            onTriggerInstall = onTriggerInstall
        ).execute()
    }

    /**
     * 删除下载过的apk和未完成的临时文件
     */
    fun clean(context: Context) {
        // Only names of 32 hex digits plus .apk or .apk.tmp are removed, so other files in the
        // folder stay; a missing folder or failed listing does nothing.
        apkDir()?.listFiles()?.filter { it.isFile && apkFileRegex.matches(it.name) }?.forEach {
            logger("clean ${it.absolutePath}")
            it.delete()
        }
    }

    /**
     * 把task.url下载到task.file，失败时抛出对应code的UpdateResult
     */
    private fun download(task: DownloadTask) {
        // onStart comes first and onFinish runs in finally, so listeners get both even on failure
        // or cancel.
        task.listeners.forEach { it.onStart() }
        try {
            val request = Request.Builder().url(task.url).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // For example, a 404 ends here as DOWNLOAD_HTTP_STATUS, with the status in the
                    // cause.
                    throw UpdateResult(UpdateResult.DOWNLOAD_HTTP_STATUS, IOException("HTTP ${response.code}"))
                }
                val body = response.body ?: throw UpdateResult(UpdateResult.DOWNLOAD_INCOMPLETE)
                // The length is -1 when unknown; then no progress is sent and the size check is
                // skipped.
                val total = body.contentLength()
                task.file.parentFile?.mkdirs()
                var sum = 0L
                // A failure to open the file counts as a disk error.
                val output = try {
                    FileOutputStream(task.file)
                } catch (e: IOException) {
                    throw UpdateResult(UpdateResult.DOWNLOAD_DISK_IO, e)
                }
                output.use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            // The flag is checked before each read, so a cancel takes effect
                            // within one 8 KB chunk; the partial temp file is left in place.
                            if (task.cancelled) {
                                throw UpdateResult(UpdateResult.DOWNLOAD_CANCELLED)
                            }
                            val read = input.read(buffer)
                            if (read == -1) break
                            out.write(buffer, 0, read)
                            sum += read
                            if (total > 0) {
                                // For example, 409600 of 1638400 bytes gives 25.0.
                                val progress = sum * 100f / total
                                task.listeners.forEach { it.onProgress(progress) }
                            }
                        }
                    }
                }
                // For example, a stream that ends after 900 of 1000 bytes counts as incomplete.
                if (total > 0 && sum != total) {
                    throw UpdateResult(UpdateResult.DOWNLOAD_INCOMPLETE)
                }
                logger("download ${task.url} -> ${task.file.absolutePath} ($sum bytes)")
            }
        } catch (e: UpdateResult) {
            throw e
        } catch (e: SocketTimeoutException) {
            // Caught before IOException, its superclass, so timeouts keep their own code.
            throw UpdateResult(UpdateResult.DOWNLOAD_NETWORK_TIMEOUT, e)
        } catch (e: IOException) {
            throw UpdateResult(UpdateResult.DOWNLOAD_NETWORK_IO, e)
        } finally {
            task.listeners.forEach { it.onFinish() }
        }
    }

    /**
     * 下载进度只写日志
     */
    private class LogDownloadListener(private val log: (String) -> Unit) : DownloadListener {
        /**
         * Starts at -1 so the first progress, even 0, is logged.
         */
        private var lastPercent = -1

        override fun onStart() {
            log("download start")
        }

        override fun onProgress(progress: Float) {
            val percent = progress.toInt()
            // Logs once per whole percent: 25.3 and 25.9 both give 25, so only one line is logged.
            if (percent != lastPercent) {
                lastPercent = percent
                log("download progress $percent%")
            }
        }

        override fun onFinish() {
            log("download finish")
        }
    }
}
