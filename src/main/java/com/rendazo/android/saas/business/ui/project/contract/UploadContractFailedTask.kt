/*
 * Marks one contract file as failed to upload, redraws the activity's contract list and shows an
 * error toast.
 */
package com.rendazo.android.saas.business.ui.project.contract

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.business.utils.ContractUpLoadFileStatus

internal class UploadContractFailedTask(
    private val itemData: ContractFileMultiItemData?,
    private val activity: ContractCompileActivity,
) {

    operator fun invoke() {
        // A null item skips the status change, but the list refresh and the toast still run.
        itemData?.uoLoadStatus = ContractUpLoadFileStatus.UPLOAD_FAIL.status
        activity.contractAdapter.notifyDataSetChanged()
        CommonToast.toastError("文件上传失败")
    }
}
