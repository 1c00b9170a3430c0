/*
 * Runs the approval-list request and posts its wrapped result to a LiveData that the fragment
 * observes.
 */
package com.rendazo.android.saas.business.ui.approve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ApproveItemList
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApproveFragmentModel : ViewModel() {

    val approveFragmentLiveData = HttpLiveData<List<ApproveItemList>>()

    fun getAppAuditListResp(appAuditListResp: String?) {
        // A null body is sent as an empty string. The posted value is what the fragment's
        // onSuccess and onFailed callbacks read.
        viewModelScope.launch(Dispatchers.Main) {
            approveFragmentLiveData.postValue(NetworkRepository.request { RetrofitUtils.appService.getAppAuditListResp(appAuditListResp ?: "") })
        }
    }

}
