/*
 * Measures a file, or a whole folder tree, in bytes and converts the total to B, KB, MB or GB
 * rounded to two decimal places.
 */
package com.rendazo.android.saas.base.utils.files

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * description:文件或文件夹大小
 */
object FileSizeUtil {

    const val SIZETYPE_B = 1//B
    const val SIZETYPE_KB = 2//KB
    const val SIZETYPE_MB = 3//MB
    const val SIZETYPE_GB = 4//GB

    /**
     * path指向的文件(或文件夹内全部文件)的大小，按sizeType换算并保留两位小数；不存在时为0
     */
    @JvmStatic
    fun getFileOrFilesSize(path: String?, sizeType: Int): Double {
        if (path.isNullOrEmpty()) {
            return 0.0
        }
        val file = File(path)
        if (!file.exists()) {
            return 0.0
        }
        val size = if (file.isDirectory) getFilesSize(file) else file.length()
        return formatFileSize(size, sizeType)
    }

    private fun getFilesSize(dir: File): Long {
        var size = 0L
        dir.listFiles()?.forEach {
            // Recurses into subfolders. listFiles returns null for a folder it cannot list, and
            // such a folder adds 0.
            size += if (it.isDirectory) getFilesSize(it) else it.length()
        }
        return size
    }

    private fun formatFileSize(size: Long, sizeType: Int): Double {
        // Any sizeType other than the KB, MB and GB codes divides by 1, so SIZETYPE_B and unknown
        // codes both give bytes.
        val divisor = when (sizeType) {
            SIZETYPE_KB -> 1024.0
            SIZETYPE_MB -> 1024.0 * 1024
            SIZETYPE_GB -> 1024.0 * 1024 * 1024
            else -> 1.0
        }
        // Example: 1536 bytes as KB is 1.5. 1000000 bytes as MB is about 0.9537, which rounds half
        // up to 0.95.
        return BigDecimal(size / divisor).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
