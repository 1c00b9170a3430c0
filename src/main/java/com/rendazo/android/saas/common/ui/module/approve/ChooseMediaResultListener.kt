/*
 * Handles the picture picker's result for the approval screen. It first drops adapter items that
 * the new selection rules out. Then, for each newly picked media, it compresses the file off the
 * main thread, and back on the main thread builds an uploading list item, starts its upload and
 * appends it to the adapter. Each media runs in its own coroutine tied to the activity lifecycle,
 * so items may be added in a different order than they were picked.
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ChooseMediaResultListener(
    private val activity: ApproveTextImageActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // removeIf reports whether anything was removed, so the full refresh runs only when the
        // list shrank. A null result is passed to the predicate as is.
        if (activity.approveAdapter.data.removeIf { result.filterResult(it) }) activity.approveAdapter.notifyDataSetChanged()
        // An item whose localMedia equals the picked media is already listed, so picking it again
        // neither adds a second row nor uploads it again.
        result?.forEach { media ->
            if (activity.approveAdapter.data.none { item -> item.itemData?.localMedia == media }) {

                LogUtils.d("LocalMedia --- ${media.realPath} \n ${media.mimeType}")
                // Starts as the original path, which compressMedia may replace. mediaFileType
                // stays null here, so updateMediaFileType takes the type from the mime type.
                var compressFileAddress = media.realPath
                var mediaFileType: Int? = null

                activity.lifecycleScope.launch {
                    // Compression runs on the IO dispatcher so file work stays off the main
                    // thread.
                    withContext(activity.lifecycleScope.coroutineContext + Dispatchers.IO) {
                        compressFileAddress = compressMedia(
                            media,
                            compressFileAddress,
                            mediaFileType,
                            activity
                        )
                    }

                    LogUtils.d("图片 ------ 压缩之后 --------- $compressFileAddress ---- FileSize ----- ${FileSizeUtil.getFileOrFilesSize(compressFileAddress, 3)}")

                    // Starting the upload and adding the item to the adapter happen on Main
                    // because they change the list shown on screen.
                    withContext(Dispatchers.Main) {
                        updateMediaFileType(
                            mediaFileType,
                            compressFileAddress,
                            media,
                            activity
                        )
                    }
                }
            }
        }
    }

    /**
     * Cancelling the picker leaves the list unchanged.
     */
    override fun onCancel() {

    }
}

/**
 * Delegates to a ResultFilterPredicate built on this selection, which may be null. A true result
 * means onResult removes the entity.
 */
private fun ArrayList<LocalMedia>?.filterResult(entity: ApproveEntity): Boolean =
    ResultFilterPredicate(this).invoke(entity)

/**
 * Compresses an image (videos keep their path) and returns the path to upload.
 */
private fun compressMedia(
    media: LocalMedia,
    compressFileAddress: String,
    mediaFileType: Int?,
    activity: ApproveTextImageActivity
): String {
    // The path is boxed in a Ref so compressMediaByType can overwrite it. If that call leaves it
    // alone, the original path is returned.
    val address = Ref.ObjectRef<String>()
    address.element = compressFileAddress
    val type = Ref.ObjectRef<Int>()
    compressMediaByType(media, address, type, activity)
    return address.element
}

/**
 * Adds the picked media as an uploading item and starts its upload. The media type comes from the
 * mime type when none is given.
 */
private fun updateMediaFileType(
    mediaFileType: Int?,
    compressFileAddress: String,
    media: LocalMedia,
    activity: ApproveTextImageActivity
) {
    // When no type is given, an image mime type gives TYPE_IMAGE, a video mime type gives
    // TYPE_VIDEO, and anything else leaves the type null.
    val type = mediaFileType ?: if (PictureMimeType.isHasImage(media.mimeType)) {
        UploadMediaFileType.TYPE_IMAGE.value
    } else if (PictureMimeType.isHasVideo(media.mimeType)) {
        UploadMediaFileType.TYPE_VIDEO.value
    } else {
        null
    }
    // The task ID is a random UUID with its dashes stripped, 32 hex characters, so each upload
    // gets its own ID.
    val itemData = ApproveListItemData(
        fileType = UploadFileType.TYPE_MEDIA_FILE.value,
        itemType = UploadFileType.TYPE_MEDIA_FILE.value,
        mediaFileType = type,
        fileLocalUrl = compressFileAddress,
        upLoadStatus = CollUpLoadFileStatus.UPLOADING.status,
        upLoadProgress = 0,
        localMedia = media,
        taskID = UUID.randomUUID().toString().replace("-", ""),
        listener = activity
    )
    // The upload is started before the item is added to the adapter.
    activity.startUpLoadFiles(itemData)
    activity.getApproveAdapter().addMultiData(ApproveEntity(itemData))
}
