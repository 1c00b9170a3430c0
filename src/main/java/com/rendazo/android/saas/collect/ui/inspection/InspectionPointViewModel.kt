/*
 * Fetches inspection point page data by id and a collection template list by type. Each fetch runs
 * NetworkRepository.request in a coroutine tied to this view model and posts the result to its own
 * holder for observers.
 */
package com.rendazo.android.saas.collect.ui.inspection

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.data.TemPlateData
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.InspectionPointPageData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InspectionPointViewModel:InspectionDetailViewModel() {
    /**
     * Set only by getPointPageData, with whatever NetworkRepository.request returns.
     */
    val inspectionPointPageDataHttpLiveData = HttpLiveData<InspectionPointPageData>()
    /**
     * Set only by getTemPlateData.
     */
    val temPlateDataLiveData = HttpLiveData<TemPlateData>()


    fun getPointPageData(id:Long) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getInspectionPointPageData(id)
            }
            inspectionPointPageDataHttpLiveData.postValue(result)
        }
    }

    fun getTemPlateData(type: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getListCollectionTemplate(type)
            }
            temPlateDataLiveData.postValue(result)
        }
    }
}
