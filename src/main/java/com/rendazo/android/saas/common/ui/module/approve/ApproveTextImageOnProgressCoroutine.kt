/*
 * Records upload progress on an item and refreshes the adapter that shows it.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType

class ApproveTextImageOnProgressCoroutine(
    private val itemData: ApproveListItemData,
    private val progress: Int,
    private val activity: ApproveTextImageActivity
) {
    fun invokeSuspend() {
        // Sets the status back to uploading on each progress update, so the status always matches
        // an upload that is still reporting progress.
        itemData.upLoadStatus = CollUpLoadFileStatus.UPLOADING.status
        itemData.upLoadProgress = progress
        (if (itemData.itemType == null || itemData.itemType != UploadFileType.TYPE_MEDIA_FILE.value) {
            // Items with a null or non-media type belong to the attachment adapter, and media
            // files to the approval adapter.
            activity.attachFileAdapter
        } else {
            activity.approveAdapter
        }).notifyDataSetChanged()
    }
}
