/*
 * Runs two independent backend calls, each launched in viewModelScope, and posts whatever
 * NetworkRepository.request returns into its own HttpLiveData for observers to read.
 */
package com.rendazo.android.saas.business.ui.project.preparation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ContractExamineData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreparationViewModel : ViewModel() {
    /**
     * Filled only by getCollectionShopContent.
     */
    val preparationDetailsLiveData = HttpLiveData<ContractExamineData>()
    /**
     * Filled only by postUploadBuild.
     */
    val uploadBuildLiveData = HttpLiveData<Boolean>()

    fun getCollectionShopContent(appDetailResp: String) {
        // Tied to viewModelScope, so the call is cancelled if the ViewModel is cleared first.
        // Repeated calls are not deduplicated, so each one posts its own result.
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getCollectionShopContent(appDetailResp)
            }
            preparationDetailsLiveData.postValue(response)
        }
    }

    fun postUploadBuild(appDetailResp: String) {
        // Same pattern as getCollectionShopContent, but with a separate LiveData.
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.uploadBuild(appDetailResp)
            }
            uploadBuildLiveData.postValue(response)

        }
    }
}
