/*
 * Requests contract details and signed details, and saves a signature, through the app service.
 * Each call runs in viewModelScope and posts the value NetworkRepository.request returns to its
 * own HttpLiveData for the UI to observe. The three calls share no state, may run in any order,
 * and their work is cancelled when the ViewModel is cleared.
 */
package com.rendazo.android.saas.business.ui.project.contract

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ContractExamineData
import com.rendazo.android.saas.business.data.SignedDetailsData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContractViewModel : ViewModel() {

    /**
     * Filled by getCollectionShopContent, not by a method named for contracts.
     */
    val contractDetailsLiveData = HttpLiveData<ContractExamineData>()
    val signedDetailsLiveData = HttpLiveData<SignedDetailsData>()
    val uploadSignLiveData = HttpLiveData<Boolean>()

    fun getCollectionShopContent(
        appDetailResp: String
    ) {
        // Each call launches a new coroutine and nothing deduplicates repeated calls, so every
        // call posts its own result.
        viewModelScope.launch(Dispatchers.Main) {
            contractDetailsLiveData.postValue(NetworkRepository.request { RetrofitUtils.appService.getCollectionShopContent(appDetailResp) })
        }
    }

    fun getSignedDetail(
        appDetailResp: String
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            signedDetailsLiveData.postValue(NetworkRepository.request { RetrofitUtils.appService.getSignedDetail(appDetailResp) })
        }
    }

    fun postUploadSign(
        appDetailResp: String
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // The appDetailResp string goes unchanged to postSignContentSave.
            uploadSignLiveData.postValue(NetworkRepository.request { RetrofitUtils.appService.postSignContentSave(appDetailResp) })
        }
    }
}
