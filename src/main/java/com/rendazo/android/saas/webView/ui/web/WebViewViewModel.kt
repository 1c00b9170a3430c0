/*
 * Fetches a shop template for the web view through the app's Retrofit service and publishes the
 * wrapped result on templateLiveData for observers.
 */
package com.rendazo.android.saas.webView.ui.web

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.webView.api.RetrofitUtils
import com.rendazo.android.saas.webView.data.ShopTemplateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewViewModel : ViewModel() {
    val templateLiveData = HttpLiveData<ShopTemplateData>()

    fun getShopTemplate(appDetailResp: String) {
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared, and nothing is posted after that.
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getShopTemplate(appDetailResp)
            }
            templateLiveData.postValue(result)
        }
    }
}
