/*
 * Turns a file path into an uploading item of type TYPE_WATER_VIDEO. It starts that item's upload
 * and appends the item to the activity's adapter, with no picker media attached.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import java.util.UUID

internal class UploadItemAdder(
    private val activity: ApproveTextImageActivity
) : (String?) -> Unit {
    /**
     * The path may be null and is stored as is. Because localMedia is null, the duplicate check in
     * ChooseMediaResultListener never matches this item.
     */
    override fun invoke(path: String?) {

        val itemData = ApproveListItemData(
            itemType = UploadFileType.TYPE_MEDIA_FILE.value,
            fileType = UploadFileType.TYPE_MEDIA_FILE.value,
            mediaFileType = UploadMediaFileType.TYPE_WATER_VIDEO.value,
            fileLocalUrl = path,
            fileServerUrl = null,
            upLoadStatus = CollUpLoadFileStatus.UPLOADING.status,
            upLoadProgress = 0,
            localMedia = null,
            taskID = UUID.randomUUID().toString().replace("-", ""),
            listener = activity
        )

        // The upload starts before the item is listed, in the same order the picker listeners use.
        activity.startUpLoadFiles(itemData)

        activity.approveAdapter.addMultiData(ApproveEntity(itemData))
    }

}
