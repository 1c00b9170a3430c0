/*
 * Stores an upload's progress value on one contract file, marks it as uploading and redraws the
 * activity's contract list.
 */
package com.rendazo.android.saas.business.ui.project.contract

import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.business.utils.ContractUpLoadFileStatus

internal class UploadContractProgressTask(
    private val itemData: ContractFileMultiItemData?,
    private val progress: Int,
    private val activity: ContractCompileActivity,
) {

    operator fun invoke() {
        itemData?.fileProgress = progress
        itemData?.uoLoadStatus = ContractUpLoadFileStatus.UPLOADING.status
        // The whole list is refreshed, not just one row, and this runs even when itemData is null.
        activity.contractAdapter.notifyDataSetChanged()
    }
}
