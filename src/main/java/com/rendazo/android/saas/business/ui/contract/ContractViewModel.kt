/*
 * Loads contract-screen data over the network. Each public method launches a coroutine in
 * viewModelScope, runs one appService call through NetworkRepository.request, and posts the result
 * into its own HttpLiveData. The four requests share no state and need no call order, so observers
 * of each LiveData get results independently, and pending work is cancelled with the ViewModel's
 * scope.
 */
package com.rendazo.android.saas.business.ui.contract

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ContractData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.vm.MMKVViewModel
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContractViewModel : MMKVViewModel() {
    val contractLiveData: HttpLiveData<ContractData> = HttpLiveData()
    val templateLiveData: HttpLiveData<ShopTemplateData> = HttpLiveData()
    val screenLiveData: HttpLiveData<ScreenData> = HttpLiveData()
    /**
     * Unlike the other three LiveData fields, this one carries a bare list of entities.
     */
    val customScreenLiveData: HttpLiveData<List<ScreenModuleCustomEntity>> = HttpLiveData()

    /**
     * Calls are not deduplicated, so overlapping requests run in parallel and may post their
     * responses out of order.
     */
    fun getContractList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val resp = NetworkRepository.request {
                RetrofitUtils.appService.getCustomContractList(msgReq)
            }
            contractLiveData.postValue(resp)
        }
    }

    fun getCustomScreening(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val resp = NetworkRepository.request {
                RetrofitUtils.appService.getCustomScreening(msgReq)
            }
            customScreenLiveData.postValue(resp)
        }
    }
    fun getScreening(sourceType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val resp = NetworkRepository.request {
                RetrofitUtils.appService.getScreening(sourceType)
            }
            screenLiveData.postValue(resp)
        }
    }
    fun getShopTemplate(appDetailResp: String){
        viewModelScope.launch(Dispatchers.Main) {
            val resp = NetworkRepository.request {
                RetrofitUtils.appService.getShopTemplate(appDetailResp)
            }
            templateLiveData.postValue(resp)
        }
    }
}
