/*
 * Applies file-upload callbacks to the rows of an AttachmentsGroupAdapter. Each callback writes
 * status, progress or server URL into the given AttachmentsUpLoadData and then redraws the whole
 * list; success and failure also show a toast. All work is launched on the main dispatcher of the
 * lifecycle scope, so UI updates run on the main thread and are dropped once that scope is
 * cancelled.
 */
package com.rendazo.android.saas.collect.ui.views

import androidx.lifecycle.LifecycleCoroutineScope
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.collect.data.AttachmentsUpLoadData
import com.rendazo.android.saas.collect.data.ContractUpLoadFileStatus
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttachUpLoadListener (
    private val scope: LifecycleCoroutineScope,
    private val adapter: AttachmentsGroupAdapter
) : AttachmentsGroupAdapter.onUpLoadFileListener {
    //文件上传回调
    override fun onSuccess(data: AttachmentsUpLoadData?, fileServerUrl: String) {
        scope.launch(Dispatchers.Main) {
            // A null data still refreshes the list and shows the toast; only the field writes are
            // skipped.
            data?.uoLoadStatus = ContractUpLoadFileStatus.UPLOAD_SUCCESS.status
            data?.fileServerUrl = fileServerUrl
            adapter.notifyDataSetChanged()
            CommonToast.toastSuccess("文件上传成功")
        }
    }

    override fun onProgress(data: AttachmentsUpLoadData?, progress: Int) {
        scope.launch(Dispatchers.Main) {
            data?.fileProgress = progress
            data?.uoLoadStatus = ContractUpLoadFileStatus.UPLOADING.status
            adapter.notifyDataSetChanged()
        }
    }

    override fun onFailure(data: AttachmentsUpLoadData?) {
        scope.launch(Dispatchers.Main) {
            data?.uoLoadStatus = ContractUpLoadFileStatus.UPLOAD_FAIL.status
            adapter.notifyDataSetChanged()
            CommonToast.toastError("文件上传失败")
        }
    }

}
