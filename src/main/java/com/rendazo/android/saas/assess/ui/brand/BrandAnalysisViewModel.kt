/*
 * Loads the brand analysis component list and submits analysis requests, each through
 * NetworkRepository.request around an appService call, and posts the result to the matching
 * HttpLiveData for observers. Both calls run in viewModelScope, so pending work is cancelled when
 * the ViewModel is cleared.
 */
package com.rendazo.android.saas.assess.ui.brand

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.assess.api.RetrofitUtils
import com.rendazo.android.saas.assess.data.AppComponentBean
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandAnalysisViewModel : ViewModel() {

    /**
     * Receives the outcome of getBrandAnalysis; each call posts one new value.
     */
    val brandAnalysisLiveData = HttpLiveData<List<AppComponentBean>>()
    fun getBrandAnalysis() {
        viewModelScope.launch(Dispatchers.Main) {
            val res = NetworkRepository.request {
                RetrofitUtils.appService.getBrandAnalysis()
            }
            brandAnalysisLiveData.postValue(res)
        }
    }

    val analysisLiveData = HttpLiveData<Link>()
    /**
     * The json string is passed to doBrandAnalysis unchanged, and the returned Link is posted to
     * analysisLiveData.
     */
    fun doAnalysis(json: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val res = NetworkRepository.request {
                RetrofitUtils.appService.doBrandAnalysis(json)
            }
            analysisLiveData.postValue(res)
        }
    }
}
