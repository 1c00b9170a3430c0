/*
 * Copies an image or video file into the device's shared media collection through ContentResolver
 * so that it appears in the gallery. Both methods return silently when the file is missing. Each
 * inserts a MediaStore row holding a display name, which falls back to the file's own name, plus a
 * description and a MIME type. It then writes the content to the returned URI and asks the media
 * scanner to pick it up. Images are decoded and re-encoded, while videos are copied byte for byte.
 */
package com.rendazo.android.saas.base.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

object MediaStoreUtils {

    /**
     * 保存图片到系统相册
     * @param context 上下文
     * @param file 待保存的图片
     * @param displayName 图片名称
     * @param description 图片描述信息
     */
    fun saveImageToGallery(context: Context, file: File?, displayName: String? = null, description: String? = null) {
        // A null or missing file ends the call before any row is inserted.
        if (!FileUtils.isFileExists(file)) {
            return
        }
        // decodeFile yields null for data it cannot decode, and the method then returns before
        // touching MediaStore.
        val bitmap = BitmapFactory.decodeFile(file?.absolutePath) ?: return
        val name = displayName ?: UriUtils.getFileName(file?.absolutePath)
        val imageCollection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val imageDetails = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.DESCRIPTION, description)
            // The MIME type is always JPEG because the bitmap is re-encoded as JPEG below,
            // whatever the source format was.
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // RELATIVE_PATH exists only from API 29, where it places the item under the DCIM folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageDetails.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }
        // insert returns the new row's URI or null, and with null no bytes are written.
        val uri = context.contentResolver.insert(imageCollection, imageDetails)
        uri?.let {
            val stream = context.contentResolver.openOutputStream(it)
            stream?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
        }
        // Sent after the use block has closed the stream, so the scan sees the finished image.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
    }

    /**
     * 保存视频到系统相册
     * @param context 上下文
     * @param file 待保存的视频
     * @param displayName 视频显示名称
     * @param description 视频描述信息
     */
    fun saveVideoToGallery(context: Context, file: File?, displayName: String? = null, description: String? = null) {
        if (!FileUtils.isFileExists(file)) {
            return
        }
        var outputStream: OutputStream? = null
        val name = displayName ?: UriUtils.getFileName(file?.absolutePath)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
            put(MediaStore.Video.Media.DESCRIPTION, description)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            // Both dates are in seconds, so integer division turns 5,500 ms into 5.
            put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        }
        val contentResolver = context.contentResolver
        var inputStream: FileInputStream? = null
        try {
            // On API 29 and later the row goes to the primary external volume's video collection.
            // When insert gives null, the method returns, though the finally block still runs.
            val uri: Uri = contentResolver.insert(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Video.Media.getContentUri("external_primary") else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: return
            outputStream = contentResolver.openOutputStream(uri)
            inputStream = FileInputStream(file)
            // Copies in 4,096-byte chunks until read returns -1, so a 10,000-byte file is read as
            // 4,096, 4,096 and 1,808 bytes.
            outputStream.use { output ->
                inputStream.use { input ->
                    val buffer = ByteArray(1024 * 4)
                    var bytesRead: Int
                    while (input.read(buffer).also { readResult -> bytesRead = readResult } != -1) {
                        output?.write(buffer, 0, bytesRead)
                    }
                    output?.flush()
                }
            }
            MediaScannerConnection.scanFile(context, arrayOf(uri.path), null, null)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing here also covers exceptions thrown before the use blocks were entered.
            outputStream?.close()
            inputStream?.close()
        }
    }
}
