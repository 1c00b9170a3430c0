/*
 * Takes the contract file at one list position in the activity's adapter and uploads it through a
 * suspending call, so it must run inside a coroutine.
 */
package com.rendazo.android.saas.business.ui.project.contract

import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.business.utils.UpLoadFileUtils

internal class UploadContractFileTask(
    private val activity: ContractCompileActivity,
    private val position: Int,
) {

    suspend operator fun invoke() {
        // The cast throws if the item at this position is not a ContractFileMultiItemData.
        val data = activity.contractAdapter.data[position] as ContractFileMultiItemData
        UpLoadFileUtils.onUploadFile(data)
    }
}
