/*
 * Loads three shop lists. Each method sends its JSON body to its own endpoint through
 * NetworkRepository.request and posts the response to a matching HttpLiveData. The coroutines run
 * in viewModelScope, so they stop when the model is cleared.
 */
package com.rendazo.android.saas.common.ui.business.bunk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.AssessBunkData
import com.rendazo.android.saas.common.data.BunkListData
import com.rendazo.android.saas.common.data.ScreenCustomBunkData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shop (bunk) lists of the common pickers. Each request posts to its own LiveData; the request
 * bodies arrive as JSON strings built by the screen.
 */
class BunkViewModel : ViewModel() {

    // 评估可选铺位
    val assessBunkLiveData = HttpLiveData<AssessBunkData>()

    // 可关联铺位
    val bunkDataLiveData = HttpLiveData<BunkListData>()

    // 自定义筛选中的铺位下拉
    private val screenBunkLiveData = HttpLiveData<ScreenCustomBunkData>()

    /**
     * Screen filter results are exposed only through this getter, and the property itself stays
     * private.
     */
    fun getBunkLiveData() = screenBunkLiveData

    fun getAssessBunkList(body: String) {
        // Each call launches its own coroutine, and earlier calls are neither cancelled nor
        // merged, so responses are posted in the order they complete. postValue defers the update
        // to the main thread; if two posts land before it runs, only the later value is delivered.
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { RetrofitUtils.appService.getAssessBunkList(body) }
            assessBunkLiveData.postValue(response)
        }
    }

    fun getBunkList(body: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { RetrofitUtils.appService.getBunkList(body) }
            bunkDataLiveData.postValue(response)
        }
    }

    /**
     * Results go to the private screenBunkLiveData, which screens read through getBunkLiveData.
     */
    fun getBunkData(body: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { RetrofitUtils.appService.getBunkData(body) }
            screenBunkLiveData.postValue(response)
        }
    }
}
