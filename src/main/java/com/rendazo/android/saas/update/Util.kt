/*
 * Holds two standalone helpers for app updates. install hands an APK file to whatever activity
 * views package archives, using a plain file URI before Android N and a FileProvider content URI
 * with read grants from N on, and can end the process afterwards. md5 streams a file through an
 * MD5 digest and returns 32 lowercase hex characters, or an empty string when the path is not a
 * regular file or reading fails.
 */
package com.rendazo.android.saas.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.io.use
import kotlin.system.exitProcess

/**
 * 安装
 *
 * @param context  Context
 * @param file     File
 * @param exitAfter 启动安装后是否执行 exitProcess(0)
 */
fun install(context: Context, file: File, exitAfter: Boolean)  {
    val intent = Intent(Intent.ACTION_VIEW)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive")
    } else {
        // Must match the authority of a FileProvider declared in the manifest, otherwise
        // getUriForFile throws.
        val authority =  context.packageName + ".fileprovider"
        val uri = FileProvider.getUriForFile(context, authority, file)
        intent.setDataAndType(uri,"application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Grants read access to each activity that can handle the intent, in addition to the flag
        // set on the intent.
        var resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    // Needed because context may not be an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    // Ends this process right after the installer is launched.
    if (exitAfter) exitProcess(0)
}

/**
 * 获取文件全部内容的md5值
 */
fun md5(file: File): String {
    // A missing path or a directory yields an empty string without opening anything.
    if (!file.isFile) return ""
    val digest: MessageDigest
    val buffer = ByteArray(1024)
    var len: Int
    return try {
        digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { inputStream ->
            while (inputStream.read(buffer, 0, 1024).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
        }
        // Signum 1 treats the 16 digest bytes as unsigned, and %032x pads with leading zeros, so a
        // digest starting with byte 0x0a prints as "0a…" instead of losing the zero.
        String.format("%032x", BigInteger(1, digest.digest()))
    } catch (t: Throwable) {
        // Any failure is reported to Bugly and becomes an empty string, which callers cannot tell
        // apart from a non-file.
        CrashReport.postCatchedException(t)
        ""
    }
}
