/*
 * Fetches three kinds of server data (a gather list, screening options and a shop template), each
 * by wrapping an appService call in NetworkRepository.request and posting the result to its own
 * HttpLiveData for the UI to observe. The three calls share no state and may run in any order.
 * Each launches in viewModelScope, so unfinished requests are cancelled when the ViewModel is
 * cleared.
 */
package com.rendazo.android.saas.business.ui.gather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.GatherData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GatherViewModel : ViewModel() {
    val gatherLiveData = HttpLiveData<GatherData>()
    val templateLiveData = HttpLiveData<ShopTemplateData>()
    val screenLiveData = HttpLiveData<ScreenData>()

    fun getGatherList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getGatherList(msgReq)
            }
            // Whatever request returns is posted unchanged, so observers of gatherLiveData see
            // exactly the value the wrapper produced.
            gatherLiveData.postValue(response)
        }
    }

    fun getScreening(sourceType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getScreening(sourceType)
            }
            screenLiveData.postValue(response)
        }
    }

    fun getShopTemplate(appDetailResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getShopTemplate(appDetailResp)
            }
            templateLiveData.postValue(response)
        }
    }
}
