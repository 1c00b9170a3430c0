/*
 * Marks one contract file as uploaded, stores the server URL given for it, redraws the activity's
 * contract list and shows a success toast.
 */
package com.rendazo.android.saas.business.ui.project.contract

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.business.utils.ContractUpLoadFileStatus

internal class UploadContractSuccessTask(
    private val itemData: ContractFileMultiItemData?,
    private val fileServerUrl: String,
    private val activity: ContractCompileActivity,
) {

    operator fun invoke() {
        itemData?.uoLoadStatus = ContractUpLoadFileStatus.UPLOAD_SUCCESS.status
        // With a null item neither the status nor the URL is stored, yet the list refresh and the
        // toast still run.
        itemData?.fileServerUrl = fileServerUrl
        activity.contractAdapter.notifyDataSetChanged()
        CommonToast.toastSuccess("文件上传成功")
    }
}
