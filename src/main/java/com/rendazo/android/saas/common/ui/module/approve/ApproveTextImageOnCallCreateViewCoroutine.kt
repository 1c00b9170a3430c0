/*
 * Restarts the upload of the attachment at the given adapter position, and does nothing when that
 * entry has no item data.
 */
package com.rendazo.android.saas.common.ui.module.approve

class ApproveTextImageOnCallCreateViewCoroutine(
    private val activity: ApproveTextImageActivity,
    private val position: Int
) {
    fun invokeSuspend() {
        // position must be a valid index into the attachment adapter's data.
        val attachFileEntity = activity.attachFileAdapter.data[position]
        attachFileEntity.itemData?.let { itemDataPa ->
            activity.startUpLoadFiles(itemDataPa)
        }
    }
}
