/*
 * Turns report names and URLs into PDF file names, and hands reports off to the clipboard or to
 * DownloadReportDialog. buildCacheFileName produces the on-disk name that the dialog downloads
 * into, while buildDisplayFileName only adjusts the name shown to users.
 */
package com.rendazo.android.saas.download

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.toEnCodeFileUrlWithFileName
import com.rendazo.android.saas.download.ui.DownloadReportDialog

/**
 * 报表下载通用辅助工具
 * 统一处理缓存文件名生成、展示文件名补全、.pdf 后缀补全等逻辑
 */
object ReportDownloadHelper {

    /**
     * 构建缓存文件名（安全的本地存储路径名）
     * 清洗非法字符，拼接 URL hash（或时间戳）保证唯一性，确保 .pdf 后缀
     *
     * @param displayFileName 用于展示的文件名
     * @param fileUrl 文件下载地址，空时使用时间戳保证唯一性
     * @param uniqueSuffix 唯一后缀（可选），传入时优先使用。不传时使用 URL hash
     */
    fun buildCacheFileName(displayFileName: String, fileUrl: String, uniqueSuffix: Long = 0L): String {
        // Only an all-lower or all-upper .pdf ending is stripped, and then path-unsafe characters
        // become underscores, so "a/b:c.pdf" becomes "a_b_c".
        val baseName = displayFileName
            .removeSuffix(".pdf")
            .removeSuffix(".PDF")
            .replace(Regex("[\\\\/:*?\"<>|]"), "_")
        val hashSuffix = when {
            uniqueSuffix > 0L -> "_$uniqueSuffix"
            // The same URL always yields the same suffix. The hash is read as unsigned and written
            // in hex, so a negative hash gets no minus sign and at most eight digits. Because the
            // name is stable, setPassIfAlreadyCompleted can reuse a file that has already finished
            // downloading.
            fileUrl.isNotEmpty() -> "_${fileUrl.hashCode().toUInt().toString(16)}"
            else -> "_${System.currentTimeMillis()}"
        }
        return "$baseName$hashSuffix.pdf"
    }

    /**
     * 构建展示用文件名
     * 确保以 .pdf 结尾
     *
     * @param fileName 原始文件名
     * @param suffix 唯一后缀，拼接在 .pdf 前
     */
    fun buildDisplayFileName(fileName: String, suffix: String?): String {
        val safeSuffix = if (suffix.isNullOrEmpty()) "" else suffix
        // A name that already ends in .pdf, in any case, is returned unchanged and the suffix is
        // ignored; otherwise "report" with "_1" gives "report_1.pdf".
        return if (!fileName.endsWith(".pdf", ignoreCase = true)) "$fileName$safeSuffix.pdf" else fileName
    }

    /**
     * 复制报告链接到剪切板：链接中的文件名做URL编码，fileName作为剪切板内容的标签
     */
    fun downloadAndCopyToClipboard(fileUrl: String, fileName: String) {
        val link = fileUrl.toEnCodeFileUrlWithFileName()
        val cm = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(fileName, link))
        CommonToast.toastSuccess("报告PDF链接已复制")
    }

    /**
     * 下载报告PDF后调起系统分享：context需是FragmentActivity，下载进度在DownloadReportDialog中显示
     */
    fun downloadAndSharePdf(context: Context, fileUrl: String, fileName: String, uniqueSuffix: Long = 0L) {
        // Any other kind of Context returns silently and shows no dialog.
        val activity = context as? FragmentActivity ?: return
        DownloadReportDialog.getInstance(fileName, fileUrl, uniqueSuffix)
            .show(activity.supportFragmentManager, "DownloadReportDialog")
    }
}
