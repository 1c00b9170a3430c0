/*
 * Builds a new attachment entry for a picked file, adds it to the attachment adapter, starts its
 * upload in the background and refreshes the section title. The item is added to the adapter
 * before the upload coroutine starts. This means the object the upload works on is the same one
 * the list shows.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.rendazo.android.saas.collect.data.AttachmentsUpLoadData
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.ContractUpLoadFileStatus
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun addAttachment(
        fileName: String,
        filePath: String,
        fileSize : Double,
        fileTypes: Int?,
        listener: AttachmentsGroupAdapter.onUpLoadFileListener,
        attachGroupAdapter : AttachmentsGroupAdapter,
        scope : LifecycleCoroutineScope,
        titleView : TextView,
        collectModuleView : CollectModuleView,
        data : CollectModuleContentData
){
        //创建item
        val mFileSize = "$fileSize"+"MB"
        // The creation time uses the device's default locale and time zone.
        val fileTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        // The entry starts at progress 0 in NOT_UPLOAD status with a 32-character hex task id,
        // which is a UUID with its hyphens removed. The size is shown as the Double plus "MB", so
        // 2.0 becomes "2.0MB".
        val itemData = AttachmentsUpLoadData(
                fileName =  fileName, filePath = filePath, fileCreateTime = fileTime,
                fileType = fileTypes, fileProgress = 0, uoLoadStatus = ContractUpLoadFileStatus.NOT_UPLOAD.status,
                fileSize = mFileSize, type = 2, listener = listener,  taskID = UUID.randomUUID().toString().replace("-", "")
        )
        attachGroupAdapter.addMultiData(itemData)
        // launch returns at once, so the title below updates before the upload finishes. The
        // upload is cancelled along with the lifecycle scope.
        scope.launch(Dispatchers.IO) {
                uploadAttachment(itemData)
        }
        titleView.text = collectModuleView.formatTitleWithCount(data.dataText, attachGroupAdapter.getRealCount(), data.limit)
}
