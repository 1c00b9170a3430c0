/*
 * Runs a network request for template page data and publishes the result through a LiveData that
 * the activity observes.
 */
package com.rendazo.android.saas.collect.ui.template

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.TemplatePageData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectTemplateModel : ViewModel() {

    val getTemplatePageDataHttpLiveData = HttpLiveData<TemplatePageData>()

    fun getTemplatePageData(data: String) {
        // The launch is tied to viewModelScope, so the coroutine is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            var result = NetworkRepository.request {
                RetrofitUtils.appService.getTemplatePageData(data)
            }
            getTemplatePageDataHttpLiveData.postValue(result)
        }
    }
}
