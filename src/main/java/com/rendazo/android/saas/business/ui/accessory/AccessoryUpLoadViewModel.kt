/*
 * Sends a string payload to the strategy-save endpoint on a ViewModel-scoped coroutine and
 * publishes the wrapped response through strategySaveLiveData, which observers read. Call
 * postStrategySave once per submit.
 */
package com.rendazo.android.saas.business.ui.accessory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccessoryUpLoadViewModel : ViewModel() {

    /** 提交接口 */
    val strategySaveLiveData = HttpLiveData<Boolean>()

    fun postStrategySave(appDetailResp: String) {
        // The job is cancelled along with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.getAppService().postStrategySave(appDetailResp)
            }
            strategySaveLiveData.postValue(response)
        }
    }
}
