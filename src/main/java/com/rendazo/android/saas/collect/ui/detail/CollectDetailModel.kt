/*
 * Requests a collect detail page through NetworkRepository and exposes the result as HttpLiveData.
 * getCollectDetailData launches a coroutine in viewModelScope on the main dispatcher, so the
 * request is cancelled when the model is cleared, then posts whatever request returns. Observers
 * read it through getCollectDetailDataHttpLiveData.
 */
package com.rendazo.android.saas.collect.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.CollectDetailPageData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectDetailModel : ViewModel() {
    private val collectDetailDataLiveData =
        HttpLiveData<CollectDetailPageData>()


    fun getCollectDetailData(id: Long?) {
        viewModelScope.launch(Dispatchers.Main) {
            collectDetailDataLiveData.postValue(
                NetworkRepository.request {
                    // A null id is sent to the service as 0.
                    RetrofitUtils.appService.getCollectDetailData(id ?: 0)
                }
            )
        }
    }

    fun getCollectDetailDataHttpLiveData() = collectDetailDataLiveData
}
