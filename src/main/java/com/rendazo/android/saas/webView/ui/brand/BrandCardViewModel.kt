/*
 * Fetches brand visiting card data through the app's Retrofit service in a coroutine tied to the
 * ViewModel, then publishes the result to observers of brandLiveData.
 */
package com.rendazo.android.saas.webView.ui.brand

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.webView.api.RetrofitUtils
import com.rendazo.android.saas.webView.data.BrandCardData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandCardViewModel: ViewModel() {

    val brandLiveData: HttpLiveData<BrandCardData> = HttpLiveData()

    fun getBasicsList() {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so the work does
        // not outlive its screen.
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getBrandVisitingCard()
            }
            brandLiveData.postValue(result)
        }
    }
}
