/*
 * Keeps the approval list in step with a media picker's selection, then adds and uploads newly
 * picked files. Items whose media is no longer in a non-empty result are removed. Each new media
 * item gets its own lifecycle-bound coroutine. On the IO dispatcher, images are compressed and
 * their type is set, while videos are only typed. Back on Main, an uploading list item is built,
 * passed to the activity's upload call and appended to the adapter.
 */
package com.rendazo.android.saas.common.ui.module.approve

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

class ApproveMediaResultListener(private val activity: ApproveTextImageActivity): OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Example: the list holds A and B and the result is B and C; A is removed, B stays and C
        // is added below. A null or empty result removes nothing, and items with no media are
        // always kept.
        if (activity.getApproveAdapter().data
            .removeIf {
                result!= null
                        && result.isNotEmpty()
                        && it.itemData?.localMedia != null
                        && !result.contains(it.itemData!!.localMedia!!)
            }) {
            // removeIf returns true only if something was removed, so the refresh runs only then.
            activity.getApproveAdapter().notifyDataSetChanged()
        }
        result?.forEach { media ->
            if (activity.getApproveAdapter().data
                .none {
                    // Media already in the list is skipped, so reselecting a file does not upload
                    // it twice.
                    it.itemData?.localMedia == media
                }) {
                LogUtils.d("LocalMedia --- ${media.realPath} \n ${media.mimeType}")
                // This stays the original path unless compression returns a file.
                var compressFileAddress: String = media.realPath
                var mediaFileType: Int? = null
                // Each media item runs in its own coroutine, so items are added as they finish and
                // not strictly in the result's order.
                activity.lifecycleScope.launch {
                    // Joining the lifecycle context keeps the work under the activity's job while
                    // running it on IO.
                    withContext(activity.lifecycleScope.coroutineContext + Dispatchers.IO) {
                        if (PictureMimeType.isHasImage(media.mimeType)) {
                            LogUtils.d("图片 ------ 压缩之前 --------- ${compressFileAddress} ---- FileSize ----- ${
                                FileSizeUtil.getFileOrFilesSize(
                                    compressFileAddress,
                                    3
                                )
                            }")
                            mediaFileType = UploadMediaFileType.TYPE_IMAGE.value
                            // Any exception from compression becomes an empty list, which leaves
                            // the original path in place.
                            val files = runCatching {
                                Luban.with(activity)
                                    .load(media.realPath)
                                    .get()
                            }.getOrNull().orEmpty()
                            if(files.isNotEmpty()) {
                                compressFileAddress = files[0].absolutePath
                            }
                        } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                            mediaFileType = UploadMediaFileType.TYPE_VIDEO.value
                        }
                    }
                    LogUtils.d("图片 ------ 压缩之后 --------- ${compressFileAddress} ---- FileSize ----- ${
                        FileSizeUtil.getFileOrFilesSize(
                            compressFileAddress,
                            3
                        )
                    }")
                    // The adapter and the upload start are handled on the main thread.
                    withContext(Dispatchers.Main) {
                        ApproveListItemData(
                            itemType = UploadFileType.TYPE_MEDIA_FILE.value,
                            fileType = UploadFileType.TYPE_MEDIA_FILE.value,
                            mediaFileType = mediaFileType,
                            fileLocalUrl = compressFileAddress,
                            fileServerUrl = null,
                            upLoadStatus = CollUpLoadFileStatus.UPLOADING.status,
                            upLoadProgress = 0,
                            localMedia = media,
                            taskID = UUID.randomUUID().toString().replace("-", ""),
                            listener = activity
                        ).apply {
                            // The upload is started before the item is added to the adapter.
                            activity.startUpLoadFiles(this)
                            activity.getApproveAdapter()
                                .addMultiData(
                                    ApproveEntity(
                                        this
                                    )
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling leaves the list unchanged.
     */
    override fun onCancel() {}
}
