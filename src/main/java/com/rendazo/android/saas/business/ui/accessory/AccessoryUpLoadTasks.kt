/*
 * Upload helpers for the attachment page. handlePickedFile adds a row and starts its upload. The
 * three handle functions update a given row in place and then refresh the whole adapter, each
 * ending with a toast on success or failure. retryUpload uploads the same row object again, so its
 * taskID and listener stay the same.
 */
package com.rendazo.android.saas.business.ui.accessory

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.business.utils.ContractUpLoadFileStatus
import com.rendazo.android.saas.business.utils.UpLoadFileUtils
import java.util.UUID

/**
 * A picked file becomes a file row (uploading, 0%) before the add entry, and its upload to OSS
 * starts. The row's taskID is a 32-character hex id, and the activity hears the upload's progress
 * and result.
 */
internal suspend fun handlePickedFile(
    fileType: Int?,
    filePath: String,
    fileName: String?,
    fileSize: Double,
    context: AccessoryUpLoadActivity
) {
    // fileSize is taken as MB from the caller and only becomes text here, with no rounding: 1.5
    // gives "1.5MB". The creation time is the current local time to the minute.
    val data = ContractFileMultiItemData(
        fileName = fileName,
        filePath = filePath,
        fileCreateTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")),
        fileType = fileType,
        fileSize = "${fileSize}MB",
        type = ContractFileMultiItemData.CONTRACT_FILE_SELECT,
        uoLoadStatus = ContractUpLoadFileStatus.UPLOADING.status,
        listener = context,
        taskID = UUID.randomUUID().toString().replace("-", "")
    )
    // The row is in the list before the upload starts, so the first progress update already has a
    // row to change.
    context.contractAdapter.addMultiData(data)
    UpLoadFileUtils.onUploadFile(data)
}

/**
 * Uploads the row at position again.
 */
internal suspend fun AccessoryUpLoadActivity.retryUpload(position: Int) {
    // position must be a valid index into contractAdapter.data. The row keeps its old progress and
    // fileServerUrl until new updates overwrite them.
    UpLoadFileUtils.onUploadFile(contractAdapter.data[position])
}

/**
 * Refreshes the whole list because only the row object is known, not its position.
 */
@SuppressLint("NotifyDataSetChanged")
internal fun handleUploadProgress(data: ContractFileMultiItemData?, progress: Int, context: AccessoryUpLoadActivity) {
    // A null row is ignored, but the list is still refreshed.
    data?.fileProgress = progress
    // Setting the status to uploading again moves a retried row out of the failed state on its
    // first progress update.
    data?.uoLoadStatus = ContractUpLoadFileStatus.UPLOADING.status
    context.contractAdapter.notifyDataSetChanged()
}

@SuppressLint("NotifyDataSetChanged")
internal fun handleUploadSuccess(data: ContractFileMultiItemData?, fileServerUrl: String, context: AccessoryUpLoadActivity) {
    data?.uoLoadStatus = ContractUpLoadFileStatus.UPLOAD_SUCCESS.status
    // The server url is stored on the row itself, next to its local filePath.
    data?.fileServerUrl = fileServerUrl
    context.contractAdapter.notifyDataSetChanged()
    CommonToast.toastSuccess("文件上传成功")
}

@SuppressLint("NotifyDataSetChanged")
internal fun handleUploadFailure(data: ContractFileMultiItemData?, context: AccessoryUpLoadActivity) {
    // The row's progress is left as it was when the upload failed.
    data?.uoLoadStatus = ContractUpLoadFileStatus.UPLOAD_FAIL.status
    context.contractAdapter.notifyDataSetChanged()
    CommonToast.toastError("文件上传失败")
}

/**
 * 12dp at the sides and below each attachment row.
 */
internal class ContractItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Converted with the current screen density on every call; the top offset stays 0.
        outRect.bottom = SizeUtils.dp2px(12f)
        outRect.right = SizeUtils.dp2px(12f)
        outRect.left = SizeUtils.dp2px(12f)
    }
}
