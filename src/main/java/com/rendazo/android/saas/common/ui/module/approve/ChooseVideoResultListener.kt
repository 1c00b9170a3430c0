/*
 * Handles a video picker result by listing every picked media as a video upload. Unlike the media
 * listener, it does no compression, no duplicate check and no removal. Each pick therefore adds a
 * new uploading item that uses the media's real path, starts its upload and appends the item to
 * the adapter.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import java.util.UUID

internal class ChooseVideoResultListener(
    private val activity: ApproveTextImageActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.forEach { media ->

            LogUtils.d("LocalMedia --- ${media.realPath} \n ${media.mimeType}")

            // The type is fixed to video whatever the mime type is, and the server URL starts out
            // null.
            val itemData = ApproveListItemData(
                itemType = UploadFileType.TYPE_MEDIA_FILE.value,
                fileType = UploadFileType.TYPE_MEDIA_FILE.value,
                mediaFileType = UploadMediaFileType.TYPE_VIDEO.value,
                fileLocalUrl = media.realPath,
                fileServerUrl = null,
                upLoadStatus = CollUpLoadFileStatus.UPLOADING.status,
                upLoadProgress = 0,
                localMedia = media,
                taskID = UUID.randomUUID().toString().replace("-", ""),
                listener = activity
            )

            activity.startUpLoadFiles(itemData)

            activity.approveAdapter.addMultiData(ApproveEntity(itemData))
        }
    }

    /**
     * Cancelling leaves the list unchanged.
     */
    override fun onCancel() {

    }
}
