/*
 * Builds a list entry for a compressed image, starts its upload and appends it to the approval
 * list adapter. The activity is both the upload starter and the item's listener, so progress,
 * success and failure callbacks for this item come back to the activity.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType

import java.util.UUID

import kotlin.jvm.internal.Ref

class ApproveTextImageAddItemCoroutine(
    private val compressFileAddress: Ref.ObjectRef<String>,
    private val activity: ApproveTextImageActivity
) {
    fun invokeSuspend() {
        // The item begins in the uploading state at progress 0, with no server URL or file name
        // yet. Its task ID is a random UUID with the dashes removed, which leaves 32 hex
        // characters.
        val itemData = ApproveListItemData(
            itemType = UploadFileType.TYPE_MEDIA_FILE.value,
            fileType = UploadFileType.TYPE_MEDIA_FILE.value,
            mediaFileType = UploadMediaFileType.TYPE_WATER_IMAGE.value,
            fileLocalUrl = compressFileAddress.element,
            fileServerUrl = null,
            upLoadStatus = CollUpLoadFileStatus.UPLOADING.status,
            upLoadProgress = 0,
            fileName = null,
            taskID = UUID.randomUUID().toString().replace("-", ""),
            listener = activity
        )
        activity.startUpLoadFiles(itemData)
        activity.approveAdapter.addMultiData(ApproveEntity(itemData))
    }
}
