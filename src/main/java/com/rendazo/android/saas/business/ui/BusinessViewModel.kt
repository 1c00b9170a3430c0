/*
 * Fetches business data by group and exposes it through businessLiveData, so callers trigger
 * getBusinessData and then observe the live data for the result.
 */
package com.rendazo.android.saas.business.ui

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.BusinessData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.network.api.SaasViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description 业务模块
 */
class BusinessViewModel:SaasViewModel() {
    val businessLiveData = HttpLiveData<BusinessData>()


    fun getBusinessData(){
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val data = NetworkRepository.request {
                RetrofitUtils.appService.getListByGroup()
            }
            businessLiveData.postValue(data)
        }
    }


}
