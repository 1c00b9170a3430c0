/*
 * Fetches a basics list, screening options and shop templates through the app service. Each fetch
 * runs in a coroutine on the main dispatcher within the view model's scope, and its result goes to
 * its own holder for the screen to observe.
 */
package com.rendazo.android.saas.business.ui.basal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.BasicsData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BasicViewModel: ViewModel() {
    /**
     * Each holder is filled only by its matching fetch method. Calling that method again posts a
     * new value to the same holder.
     */
    val basicsLiveData = HttpLiveData<BasicsData>()
    val templateLiveData = HttpLiveData<ShopTemplateData>()
    val screenLiveData = HttpLiveData<ScreenData>()

    fun getBasicsList(msgReq:String) {
        // Launched in viewModelScope, so the work is cancelled when this view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val data = NetworkRepository.request {
                RetrofitUtils.appService.getBasicsList(msgReq)
            }
            basicsLiveData.postValue(data)
        }
    }

    fun getScreening(sourceType:Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val data = NetworkRepository.request {
                RetrofitUtils.appService.getScreening(sourceType)
            }
            screenLiveData.postValue(data)
        }
    }
    fun getShopTemplate(appDetailResp:String) {
        viewModelScope.launch(Dispatchers.Main) {
            val data = NetworkRepository.request {
                RetrofitUtils.appService.getShopTemplate(appDetailResp)
            }
            templateLiveData.postValue(data)
        }
    }
}
