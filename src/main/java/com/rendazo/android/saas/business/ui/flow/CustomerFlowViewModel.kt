/*
 * Loads customer flow data and screening data for observers through two HttpLiveData fields. Each
 * method launches a coroutine in viewModelScope, so pending work is cancelled when the ViewModel
 * is cleared. It wraps one appService call in NetworkRepository.request and posts the result to
 * its matching LiveData.
 */
package com.rendazo.android.saas.business.ui.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.CustomerFlowData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomerFlowViewModel : ViewModel() {

    val flowLiveData = HttpLiveData<CustomerFlowData>()
    val screenLiveData = HttpLiveData<ScreenData>()

    fun getFlowList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { RetrofitUtils.appService.getFlowList(msgReq) }
            flowLiveData.postValue(response)
        }
    }

    /**
     * status is forwarded unchanged, including null, so it is up to getScreening how to treat a
     * missing status.
     */
    fun getScreening( sourceType: Int, status: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { RetrofitUtils.appService.getScreening(sourceType,status) }
            screenLiveData.postValue(response)
        }
    }
}
