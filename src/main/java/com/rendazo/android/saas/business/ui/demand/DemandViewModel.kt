/*
 * Loads a demand list, a shop template and screening options for a demand screen, each into its
 * own HTTP live data. Every call launches a main-dispatcher coroutine in viewModelScope, runs the
 * Retrofit call through NetworkRepository.request, and posts the result. Only demand-list requests
 * replace an earlier one; template and screening calls may overlap.
 */
package com.rendazo.android.saas.business.ui.demand

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.DemandApiData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DemandViewModel : ViewModel() {
    val demandLiveData = HttpLiveData<DemandApiData>()
    val templateLiveData = HttpLiveData<ShopTemplateData>()
    val screenLiveData = HttpLiveData<ScreenData>()
    /**
     * Tracks the running demand-list request; null until getDemandList is first called.
     */
    var mDemandJob: Job? = null

    fun getDemandList(msgReq: String) {
        try {
            // Cancelling first keeps an older, slower list response from being posted after a
            // newer request starts.
            mDemandJob?.cancel()
        } catch (e: Throwable) {
        }
        mDemandJob =
            viewModelScope.launch(Dispatchers.Main) {
                val result = NetworkRepository.request {
                    RetrofitUtils.appService.getDemandList(msgReq)
                }
                demandLiveData.postValue(result)
            }
    }

    fun getShopTemplate(appDetailResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getShopTemplate(appDetailResp)
            }
            templateLiveData.postValue(result)
        }
    }

    /**
     * The same sourceType is passed unchanged to the screening endpoint.
     */
    fun getScreening(sourceType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getScreening(sourceType)
            }
            screenLiveData.postValue(result)
        }
    }
}
