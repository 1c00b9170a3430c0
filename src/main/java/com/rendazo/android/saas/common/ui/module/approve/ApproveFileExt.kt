/*
 * Adds a picked attachment to the approval screen's list and starts its upload. Images are first
 * compressed with Luban on the IO dispatcher. Back on the main thread, a not-yet-uploaded list
 * item is built, appended to the adapter, and handed to UpLoadFilesUtils on a separate IO
 * coroutine tied to the activity's lifecycle.
 */
package com.rendazo.android.saas.common.ui.module.approve

import androidx.lifecycle.lifecycleScope
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

internal suspend fun ApproveTextImageActivity.addPickedFile(fileTypes: Int?, initialPath: String, fileName: String?, fileSize: Double) {
    var filePath = initialPath
    withContext(lifecycleScope.coroutineContext + Dispatchers.IO) {
        if (fileTypes == ContractFileTypes.IMAGE_TYPE.fileType) {
            // Any compression error becomes null and then an empty list, so filePath keeps
            // initialPath; only the first compressed file is used.
            val list = runCatching { Luban.with(this@addPickedFile).load(filePath).get() }.getOrNull().orEmpty()
            if (list.isNotEmpty()) {
                filePath = list[0].absolutePath
            }
        }
    }
    withContext(Dispatchers.Main) {
        // fileSize is appended raw, so 1.5 becomes "1.5MB", and the creation time is formatted in
        // the device's default time zone when the item is added.
        val newFile = ApproveListItemData(
            fileSize = fileSize.toString() + "MB",
            fileName = fileName,
            fileType = fileTypes,
            fileCreateTime = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
            ).format(
                Date(
                    System.currentTimeMillis(),
                ),
            ),

            itemType = UploadFileType.TYPE_ATTACH_FILE.value,
            fileLocalUrl = filePath,
            upLoadStatus = CollUpLoadFileStatus.NOT_UPLOAD.status,
            taskID = UUID.randomUUID().toString().replace("-", ""),
            listener = this@addPickedFile,
        )
        attachFileAdapter.addMultiData(ApproveEntity(newFile))
        // The upload is launched rather than awaited, so this function returns once the item is in
        // the list.
        lifecycleScope.launch(Dispatchers.IO) {
            UpLoadFilesUtils.onUploadFile(newFile)
        }
    }
}
