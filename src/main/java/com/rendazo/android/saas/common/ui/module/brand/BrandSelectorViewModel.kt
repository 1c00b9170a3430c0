/*
 * Fetches brand preference data for a business type and publishes the result through
 * brandPrefPageDataLiveData. Each call starts a coroutine in viewModelScope, so the request is
 * cancelled when the ViewModel is cleared.
 */
package com.rendazo.android.saas.common.ui.module.brand

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.BrandPrefData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandSelectorViewModel : ViewModel() {

    val brandPrefPageDataLiveData: HttpLiveData<BrandPrefData> = HttpLiveData<BrandPrefData>()

    fun getBrandPrefPageData(businessType:Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val resources = NetworkRepository.request {
                RetrofitUtils.appService.listBrand(businessType)
            }
            // The request result is posted without being checked here, so observers handle
            // whatever the request returns.
            brandPrefPageDataLiveData.postValue(resources)
        }
    }
}
