/*
 * Fetches alliance lists, screening options and shop templates for a view. Each fetch method
 * launches a coroutine in viewModelScope, runs one appService call through
 * NetworkRepository.request and posts the result to its matching HttpLiveData field. The methods
 * share no state, so they can be called in any order or repeatedly.
 */
package com.rendazo.android.saas.business.ui.alliance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.AllianceData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Description:联盟
 */
@Deprecated("该页面已废弃")
class AllianceViewModel : ViewModel() {
    /**
     * Each field is written only by its own fetch method below, never by the others.
     */
    val allianceLiveData: HttpLiveData<AllianceData> = HttpLiveData()
    val templateLiveData: HttpLiveData<ShopTemplateData> = HttpLiveData()
    val screenLiveData: HttpLiveData<ScreenData> = HttpLiveData()

    fun getAllianceList(msgReq: String) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.getAllianceList(msgReq) }
            allianceLiveData.postValue(result)
        }
    }

    fun getScreening(sourceType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.getScreening(sourceType) }
            screenLiveData.postValue(result)
        }
    }

    fun getShopTemplate(appDetailResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.getShopTemplate(appDetailResp) }
            templateLiveData.postValue(result)
        }
    }
}
