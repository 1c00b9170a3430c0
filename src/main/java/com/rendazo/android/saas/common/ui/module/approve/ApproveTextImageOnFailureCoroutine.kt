/*
 * Marks an upload item as failed and refreshes the adapter that shows it.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType

class ApproveTextImageOnFailureCoroutine(
    private val itemData: ApproveListItemData,
    private val activity: ApproveTextImageActivity
) {
    fun invokeSuspend() {
        itemData.upLoadStatus = CollUpLoadFileStatus.UPLOAD_FAIL.status
        (if (itemData.itemType == null || itemData.itemType != UploadFileType.TYPE_MEDIA_FILE.value) {
            // Items with a null type or any non-media-file type are refreshed in the attachment
            // adapter, and media files in the approval adapter; notifyDataSetChanged redraws every
            // row.
            activity.attachFileAdapter
        } else {
            activity.approveAdapter
        }).notifyDataSetChanged()
    }
}
