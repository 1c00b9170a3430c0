/*
 * Resolves names, local paths and type codes for files the user picks. getFileAbsolutePath prefers
 * a readable path from the media data column. Otherwise it copies the content into the app cache,
 * naming the copy through getFileRealNameFromUri, which uses getFileName for file uris.
 * getFileTypes maps a name's extension to a ContractFileTypes code. Query and copy failures are
 * logged and become null rather than being thrown.
 */
package com.rendazo.android.saas.base.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.rendazo.android.saas.base.data.ContractFileTypes
import java.io.File
import java.util.Locale

/**
 * description:文件名、文件路径及文件类型工具
 */
object UriUtils {

    /**
     * 路径或url的最后一段(不含查询参数)，path为空时返回null
     */
    fun getFileName(path: String?): String? {
        if (path.isNullOrEmpty()) {
            return null
        }
        // Query and fragment are cut off before taking the last segment. Example: "/a/b.pdf?x=1#p"
        // becomes "/a/b.pdf", then "b.pdf". A path ending in '/' gives an empty string, not null.
        val clean = path.substringBefore('?').substringBefore('#')
        return clean.substringAfterLast('/')
    }

    /**
     * content uri的显示名(OpenableColumns.DISPLAY_NAME)，file uri取文件名，取不到时返回null
     */
    fun getFileRealNameFromUri(context: Context, uri: Uri): String? {
        // File uris have no provider to query, so the name comes from the path.
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return getFileName(uri.path)
        }
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex gives -1 when the provider has no such column; that case
                    // falls through to null.
                    if (index >= 0) {
                        return cursor.getString(index)
                    }
                }
            }
        } catch (e: Exception) {
            BaseLog.e("getFileRealNameFromUri error: ${e.message}")
        }
        return null
    }

    /**
     * uri对应的本地文件路径：file uri直接取路径；content uri先查_data列，查不到时复制到cacheDir/uri_files下并返回副本路径
     */
    fun getFileAbsolutePath(context: Context, uri: Uri): String? {
        // A uri without a scheme is treated as a plain path.
        if (ContentResolver.SCHEME_FILE == uri.scheme || uri.scheme == null) {
            return uri.path
        }
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) {
            return null
        }
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0) {
                        val path = cursor.getString(index)
                        // The column can be empty or point to a file this app cannot read; then
                        // the copy below is used instead.
                        if (!path.isNullOrEmpty() && File(path).canRead()) {
                            return path
                        }
                    }
                }
            }
        } catch (e: Exception) {
            BaseLog.e("getFileAbsolutePath query error: ${e.message}")
        }
        return try {
            // Only the last segment of the display name is kept, and "." or ".." is refused, so
            // the copy lands directly in uri_files. An empty or missing name falls back to the
            // current time in milliseconds.
            val name = getFileRealNameFromUri(context, uri)?.substringAfterLast('/')
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: (System.currentTimeMillis().toString())
            val dir = File(context.cacheDir, "uri_files")
            dir.mkdirs()
            // A copy with the same name that is already there is overwritten.
            val target = File(dir, name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            target.absolutePath
        } catch (e: Exception) {
            BaseLog.e("getFileAbsolutePath copy error: ${e.message}")
            null
        }
    }

    /**
     * 按文件扩展名返回ContractFileTypes的fileType，未知类型为OTHERS_TYPE
     */
    fun getFileTypes(fileName: String): Int {
        // Only the text after the last dot counts, lowercased. "Report.PDF" gives "pdf", which
        // maps to FILE_PDF_TYPE. "archive.tar.gz" gives "gz", and a name without a dot gives "",
        // so both map to OTHERS_TYPE.
        val suffix = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        return when (suffix) {
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic" -> ContractFileTypes.IMAGE_TYPE.fileType
            "mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv" -> ContractFileTypes.VIDEO_TYPE.fileType
            "doc", "docx" -> ContractFileTypes.FILE_DOC_TYPE.fileType
            "pdf" -> ContractFileTypes.FILE_PDF_TYPE.fileType
            "zip", "rar", "7z" -> ContractFileTypes.FILE_ZIP_TYPE.fileType
            "xls", "xlsx" -> ContractFileTypes.FILE_EXCEL_TYPE.fileType
            "ppt", "pptx" -> ContractFileTypes.FILE_PPT_TYPE.fileType
            "dwg" -> ContractFileTypes.FILE_DWG_TYPE.fileType
            else -> ContractFileTypes.OTHERS_TYPE.fileType
        }
    }
}
