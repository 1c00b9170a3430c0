package com.rendazo.android.saas.common.ui.module.approve

import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import java.util.UUID

/**
 * Adds one upload item for a file path and starts its upload.
 */
internal class UploadItemAdder(
    private val activity: ApproveTextImageActivity
) : (String?) -> Unit {
    override fun invoke(path: String?) {

        // localMedia is null, so picker duplicate checks never match this item.
        val itemData = ApproveListItemData(
            uploadFileType = UploadFileType.TYPE_MEDIA_FILE.value,
            fileType = UploadFileType.TYPE_MEDIA_FILE.value,
            mediaFileType = UploadMediaFileType.TYPE_WATER_VIDEO.value,
            realSrc = path,
            src = null,
            fileStatus = CollUpLoadFileStatus.UPLOADING.status,
            progress = 0,
            localMedia = null,
            viewType = UUID.randomUUID().toString().replace("-", ""),
            activity = activity
        )

        activity.startUpLoadFiles(itemData)

        activity.approveAdapter.addMultiData(ApproveEntity(itemData))
    }

}
