/*
 * Fetches bunk lists, a shop template and screening options from the app service and publishes
 * each result to observers. Each public method starts a coroutine in viewModelScope, runs its
 * single appService call through NetworkRepository.request, and posts what that returns to its own
 * HttpLiveData field. The methods share no state besides these fields and can be called in any
 * order.
 */
package com.rendazo.android.saas.business.ui.bunk

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.BunkData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.vm.MMKVViewModel
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BunkViewModel : MMKVViewModel() {

    /**
     * Custom, standard and deleted lists all carry BunkData, so each has its own field to let
     * observers tell the three sources apart.
     */
    val bunkCustomLiveData = HttpLiveData<BunkData>()
    val bunkLiveData = HttpLiveData<BunkData>()
    val delBunkLiveData = HttpLiveData<BunkData>()
    val templateLiveData = HttpLiveData<ShopTemplateData>()
    val screenLiveData = HttpLiveData<ScreenData>()
    val customScreenLiveData = HttpLiveData<List<ScreenModuleCustomEntity>>()

    fun getCustomBunkList(msgReq: String) {
        // The coroutine is cancelled when the ViewModel is cleared. Repeated calls launch separate
        // coroutines, so a later request's result may be posted before an earlier one's.
        viewModelScope.launch(Dispatchers.Main) {
            val bunkData = NetworkRepository.request {
                RetrofitUtils.appService.getCustomBunkList(msgReq)
            }
            bunkCustomLiveData.postValue(bunkData)
        }
    }

    fun getBunkList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val bunkData = NetworkRepository.request {
                RetrofitUtils.appService.getBunkList(msgReq)
            }
            bunkLiveData.postValue(bunkData)
        }
    }

    fun getDelBunkList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val bunkData = NetworkRepository.request {
                RetrofitUtils.appService.getDelBunkList(msgReq)
            }
            delBunkLiveData.postValue(bunkData)
        }
    }

    fun getShopTemplate(appDetailResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val data = NetworkRepository.request {
                RetrofitUtils.appService.getShopTemplate(appDetailResp)
            }
            templateLiveData.postValue(data)
        }
    }

    /**
     * A null status is passed straight to getScreening.
     */
    fun getScreening(sourceType: Int, status: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            val screenData = NetworkRepository.request {
                RetrofitUtils.appService.getScreening(sourceType, status)
            }
            screenLiveData.postValue(screenData)
        }
    }

    fun getCustomScreening(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val customData = NetworkRepository.request {
                RetrofitUtils.appService.getCustomScreening(msgReq)
            }
            // Unlike the other fields, this one holds a list of entities.
            customScreenLiveData.postValue(customData)
        }
    }
}
