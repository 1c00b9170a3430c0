/*
 * Fetches the recommended bunk list: getRecommendBunkList runs the app service call through
 * NetworkRepository.request inside a coroutine and posts the result to recommendLiveData for
 * observers.
 */
package com.rendazo.android.saas.workbench.ui.recommend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.workbench.api.RetrofitUtils
import com.rendazo.android.saas.workbench.data.RecommendBunkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommendViewModel : ViewModel() {

    val recommendLiveData = HttpLiveData<RecommendBunkData>()

    fun getRecommendBunkList(msgReq: String) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared and then posts nothing.
        viewModelScope.launch(Dispatchers.Main) {
            val res = NetworkRepository.request {
                RetrofitUtils.appService.getRecommendBunkList(msgReq)
            }
            recommendLiveData.postValue(res)
        }
    }
}
