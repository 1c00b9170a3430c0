/*
 * Compresses one image, records it as an uploading entry and starts its upload, returning the
 * upload task or null. The entry goes into the caller's list before the upload begins, so it is
 * present whichever way the upload ends.
 */
package com.rendazo.android.saas.collect.ui.views

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.utils.Constants
import com.rendazo.android.saas.collect.utils.UpLoadImageVideoUtils
import java.io.File
import java.util.UUID
import top.zibin.luban.Luban

suspend fun uploadImage(
    view: CollectModuleView,
    path: String?,
    image: LocalMedia,
    listener: ImageGroupAdapter.onUpLoadFileListener,
    images: MutableList<ImageVideoUpLoadData>
): OSSAsyncTask<PutObjectResult>? {
    var realPath = path
    // Any compression failure, or no output file, keeps the original path, so the image is
    // uploaded uncompressed instead of being dropped.
    val compress: MutableList<File> = runCatching {
        Luban.with(view.context)
            .load(realPath)
            .get()
    }.getOrNull() ?: mutableListOf()
    if (compress.isNotEmpty()) {
        realPath = compress[0].absolutePath
    }
    val imageVideoUpLoadData = ImageVideoUpLoadData(
        localMedia = image,
        path = realPath,
        upLoadStatus = Constants.CollUpLoadFileStatus.UPLOADING.status,
        listener = listener,
        taskID = UUID.randomUUID().toString().replace("-", "")
    )
    images.add(imageVideoUpLoadData)
    return UpLoadImageVideoUtils.onUploadFile(
        data = imageVideoUpLoadData,
    )
}
