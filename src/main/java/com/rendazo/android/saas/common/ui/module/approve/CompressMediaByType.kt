/*
 * Prepares a picked media item for upload by writing its upload type and, for images, a compressed
 * file path into the two caller-supplied reference holders. The caller must fill the path holder
 * beforehand, since it is logged first and is left unchanged for videos, for failed compression
 * and for other media types.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import com.rendazo.android.saas.common.data.UploadMediaFileType
import kotlin.jvm.internal.Ref
import top.zibin.luban.Luban

/**
 * @Description: 压缩媒体库资源
 *
 */
fun compressMediaByType(media: LocalMedia, compressFileAddress: Ref.ObjectRef<String>, mediaFileType: Ref.ObjectRef<Int>, activity: ApproveTextImageActivity) {
    // 图片需要压缩
    if (PictureMimeType.isHasImage(media.mimeType)) {
        LogUtils.d(
            "图片 ------ 压缩之前 --------- ${compressFileAddress.element} " +
                    "---- FileSize ----- ${
                        FileSizeUtil.getFileOrFilesSize(
                            compressFileAddress.element,
                            3
                        )
                    }"
        )

        //压缩
        mediaFileType.element = UploadMediaFileType.TYPE_IMAGE.value
        // Compression runs on the calling thread, and any exception it throws becomes an empty
        // list, so the path holder keeps its earlier value.
        val compressFiles = runCatching {
            Luban.with(activity)
                .load(media.realPath)
                .get()
        }.getOrNull().orEmpty()
        if (compressFiles.isNotEmpty()) {
            // Only the first output file is used, since a single source path is loaded.
            compressFileAddress.element = compressFiles[0].absolutePath
        }
    } else if (PictureMimeType.isHasVideo(media.mimeType)) {
        // 是否有视频
        mediaFileType.element = UploadMediaFileType.TYPE_VIDEO.value
    }
}
