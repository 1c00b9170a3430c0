/*
 * Marks an upload item as succeeded, stores the server URL it returned and refreshes the adapter
 * that shows it.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType

class ApproveTextImageOnSuccessCoroutine(
    private val itemData: ApproveListItemData,
    private val fileServerUrl: String,
    private val activity: ApproveTextImageActivity
) {
    fun invokeSuspend() {
        itemData.upLoadStatus = CollUpLoadFileStatus.UPLOAD_SUCCESS.status
        // The server URL is stored on the same item object that the adapter reads, so the refresh
        // below shows it.
        itemData.fileServerUrl = fileServerUrl
        (if (itemData.itemType == null || itemData.itemType != UploadFileType.TYPE_MEDIA_FILE.value) {
            // Items with a null or non-media type belong to the attachment adapter, and media
            // files to the approval adapter.
            activity.attachFileAdapter
        } else {
            activity.approveAdapter
        }).notifyDataSetChanged()
    }
}
