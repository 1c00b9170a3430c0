package com.rendazo.android.saas.download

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
        // Strips one ".pdf" or ".PDF" ending and replaces filename-illegal characters with "_":
        // "Q1/Sales.pdf" gives "Q1_Sales".
        val baseName = displayFileName
            .removeSuffix(".pdf")
            .removeSuffix(".PDF")
            .replace(Regex("[\\\\/:*?\"<>|]"), "_")
        val hashSuffix = when {
            uniqueSuffix > 0L -> "_$uniqueSuffix"
            // toUInt keeps the hex free of a minus sign; the same URL always yields the same name.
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
        // The suffix applies only when no .pdf ending exists, in any letter case.
        return if (!fileName.endsWith(".pdf", ignoreCase = true)) "$fileName$safeSuffix.pdf" else fileName
    }
}
