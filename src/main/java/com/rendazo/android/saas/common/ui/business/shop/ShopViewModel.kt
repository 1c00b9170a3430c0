/*
 * Loads the shop screen data from the app service and posts the response to shopDataLiveData for
 * observers.
 */
package com.rendazo.android.saas.common.ui.business.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.ScreenCustomShopData
import com.rendazo.android.saas.network.ApiResponse
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShopViewModel : ViewModel() {
    val shopDataLiveData: HttpLiveData<ScreenCustomShopData> = HttpLiveData()

    fun getShopData(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) { // 使用 Main 调度器，直接更新 UI
            // The value posted is the ApiResponse wrapper returned by NetworkRepository.request,
            // not the bare ScreenCustomShopData. Each call starts its own coroutine, so
            // overlapping calls post in the order they finish.
            val result: ApiResponse<ScreenCustomShopData> =
                NetworkRepository.request {
                    RetrofitUtils.appService.getShopData(msgReq)
                };
            // 直接赋值给 LiveData
            shopDataLiveData.postValue(result)
        }
    }

}
