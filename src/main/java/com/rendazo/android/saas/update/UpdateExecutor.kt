/*
 * Runs an app update on its own coroutine scope. execute fetches update info off the main thread,
 * then either reports a result, prompts the user, or updates silently. update downloads the APK,
 * checks it against the hash, renames it to "<hash>.apk" and starts the install. A prompt hands
 * the user an UpdateAgent bound to onUserUpdate, which runs update later. Outcomes are thrown as
 * UpdateResult, caught in each launched job and passed to onResult on the main thread.
 */
package com.rendazo.android.saas.update

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateExecutor(
    private val context: Context,
    private val apkDir: File?,
    private val log: (String) -> Unit,
    private val verifier: (File, String) -> Boolean,
    private val createDownloadListener: () -> DownloadListener,
    private val check: suspend () -> UpdateInfo?,
    private val download: suspend (DownloadTask) -> Unit,
    private val onPrompt: (UpdateAgent) -> Unit,
    private val onResult: (UpdateResult) -> Unit,
    private val onTriggerInstall: () -> Unit
) {

    /**
     * Gets exceptions other than UpdateResult that escape a launched job, and wraps them so the
     * report carries the update-error message.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        CrashReport.postCatchedException(Throwable("update apk error:", throwable))
    }

    /**
     * SupervisorJob keeps one failed job from cancelling the scope, so later execute or
     * onUserUpdate calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)

    /**
     * Called through the UpdateAgent after a prompt, using the same DownloadTask that execute
     * built.
     */
    fun onUserUpdate(updateInfo: UpdateInfo, downloadTask: DownloadTask): Job = scope.launch {
        try {
            update(updateInfo, downloadTask)
        } catch (result: UpdateResult) {
            returnResult(result)
        }
    }

    /**
     * Runs onPrompt on Main so the callback can show UI.
     */
    private suspend fun prompt(updateInfo: UpdateInfo, downloadTask: DownloadTask) {
        withContext(Dispatchers.Main) {
            onPrompt(UpdateAgent(updateInfo, downloadTask, this@UpdateExecutor::onUserUpdate))
        }
    }

    private suspend fun returnResult(result: UpdateResult) {
        withContext(Dispatchers.Main) {
            onResult(result)
        }
    }

    /**
     * @throws UpdateResult
     */
    private suspend fun update(updateInfo: UpdateInfo, downloadTask: DownloadTask) {
        // The name comes from the hash, e.g. hash "ab12" gives "ab12.apk" inside apkDir.
        val targetFile = File(apkDir, "${updateInfo.hash}.apk")
        // verify already deletes a file that fails the check, and a file that passes is deleted
        // here, so an existing target is always removed and the APK is downloaded again.
        if (verify(targetFile, updateInfo.hash) && FileUtils.isFileExists(targetFile)) {
            FileUtils.delete(targetFile)
        }
        withContext(Dispatchers.IO) {
            download(downloadTask)
        }
        // A mismatching download is deleted by verify before result 4001 is thrown.
        if (!verify(downloadTask.file, updateInfo.hash)) {
            // downloaded apk failed verification
            throw UpdateResult(4001)
        }
        downloadTask.file.renameTo(targetFile)
        // onTriggerInstall runs before install, on the dispatcher the caller is using.
        onTriggerInstall()
        install(context, targetFile, false)
    }

    /**
     * Returns false for a null hash or a missing file. A file that fails verifier is deleted
     * first, so a false result never leaves a bad file behind.
     */
    private fun verify(file: File, hash: String?): Boolean {
        return if (hash == null || !file.exists()) {
            false
        } else if (verifier(file, hash)) {
            true
        } else {
            file.delete()
            false
        }
    }

    fun execute(): Job = scope.launch {
        //check
        try {
            val updateInfo: UpdateInfo? = withContext(Dispatchers.IO) { check() }
            log("update => $updateInfo")
            // A missing info, url or hash ends with 1001 before any DownloadTask is made.
            if (updateInfo == null || updateInfo.url.isNullOrEmpty() || updateInfo.hash.isNullOrEmpty()) {
                returnResult(UpdateResult(1001))
            } else {
                val downloadTask = DownloadTask(updateInfo.url, apkDir, updateInfo.hash)
                if (updateInfo.isShowNotification) {
                    downloadTask.addListener(createDownloadListener())
                }
                when {
                    // Branch order matters: a disabled status gives 1001, then force, silent and
                    // non-ignorable are checked before isIgnored, so a forced update the user
                    // ignored is still prompted.
                    !updateInfo.getUpDataStatus -> returnResult(UpdateResult(1001))
                    updateInfo.getIsForce -> {
                        //强制更新，提示
                        prompt(updateInfo, downloadTask)
                    }
                    updateInfo.isSilent -> {
                        //静默更新，直接下载
                        update(updateInfo, downloadTask)
                    }
                    !updateInfo.isIgnorable -> {
                        //不可忽略，提示
                        prompt(updateInfo, downloadTask)
                    }
                    updateInfo.isIgnored -> {
                        //可忽略且已忽略过，不提示
                        returnResult(UpdateResult(1002))
                    }
                    else -> {
                        //可忽略，且未忽略，提示
                        prompt(updateInfo, downloadTask)
                    }
                }
            }
        } catch (result: UpdateResult) {
            // Also catches results thrown by update in the silent branch, such as 4001.
            returnResult(result)
        }
    }
}
