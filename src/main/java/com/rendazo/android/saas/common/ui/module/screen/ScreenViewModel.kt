/*
 * Fetches custom screening entries from the app service and publishes them through
 * customScreenLiveData; the class builds on MMKVViewModel.
 */
package com.rendazo.android.saas.common.ui.module.screen

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.vm.MMKVViewModel
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenViewModel : MMKVViewModel() {
    val customScreenLiveData = HttpLiveData<List<ScreenModuleCustomEntity>>()

    /**
     * Runs on the main dispatcher; NetworkRepository.request wraps the service call, and its
     * result is posted without further handling.
     */
    fun getCustomScreening(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getCustomScreening(msgReq)
            }
            customScreenLiveData.postValue(response)
        }
    }
}
