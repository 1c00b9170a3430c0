/*
 * Fetches three kinds of relevance data over the network and publishes each result to its own
 * HttpLiveData. Each post method launches a coroutine in viewModelScope, wraps one appService call
 * in NetworkRepository.request and posts whatever that returns to the matching holder. The methods
 * share no state besides these holders and may be called in any order.
 */
package com.rendazo.android.saas.common.ui.business.relevance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.RelevanceBunkData
import com.rendazo.android.saas.common.data.RelevanceData
import com.rendazo.android.saas.common.data.RelevanceServiceBunkItemData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RelevanceBusinessViewModel : ViewModel() {

    val relevanceDataLiveData = HttpLiveData<RelevanceData>()
    val relevanceBunkLiveData = HttpLiveData<RelevanceBunkData>()
    val relevanceServiceBunkLiveData = HttpLiveData<List<RelevanceServiceBunkItemData>>()

    fun postRelationLeaguePage(appAuditResp: String) {
        // The result arrives asynchronously, so callers must observe relevanceDataLiveData rather
        // than expect a return value.
        viewModelScope.launch(Dispatchers.Main) {
            val request =
                NetworkRepository.request { RetrofitUtils.appService.postRelationLeaguePage(appAuditResp) }
            relevanceDataLiveData.postValue(request)
        }
    }

    fun postListRelationPage(appAuditResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val request =
                NetworkRepository.request { RetrofitUtils.appService.postListRelationPage(appAuditResp) }
            relevanceBunkLiveData.postValue(request)
        }
    }

    /**
     * demandId may be null and is forwarded to the service call unchanged.
     */
    fun postListShopEcologyPage(demandId: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            val request =
                NetworkRepository.request { RetrofitUtils.appService.postListShopEcologyPage(demandId) }
           relevanceServiceBunkLiveData.postValue(request)
        }
    }

}
