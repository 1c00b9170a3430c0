/*
 * Fetches workbench data over the network and exposes each result through its own observable
 * holder. Each public method starts a coroutine in the view model's scope on the main dispatcher.
 * It wraps one service call in NetworkRepository.request and posts whatever that returns to the
 * matching holder. Callers trigger a load and then observe the holder, since no method returns a
 * value.
 */
package com.rendazo.android.saas.workbench.ui

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.network.api.SaasViewModel
import com.rendazo.android.saas.workbench.api.RetrofitUtils
import com.rendazo.android.saas.workbench.data.BackLogEntity
import com.rendazo.android.saas.workbench.data.BuildingRingEntity
import com.rendazo.android.saas.workbench.data.DynamicTypeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkBenchModel : SaasViewModel() {

    val backLogLiveData:HttpLiveData<BackLogEntity> = HttpLiveData()

    val dynamicTypeLiveData = HttpLiveData<List<DynamicTypeData>>()

    val buildingRingLiveData = HttpLiveData<BuildingRingEntity>()

    val delDynamicLiveData = HttpLiveData<Boolean>()

    /**
     * Each call launches its own coroutine, so overlapping deletes run in parallel and post in
     * completion order.
     */
    fun delDynamic(appProjectListReq:String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.delDynamic(appProjectListReq)
            }
            delDynamicLiveData.postValue(
                result
            )
        }
    }

    /**
     * Requests the to-do data and posts it to backLogLiveData.
     */
    fun getBaseConditionList()  {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getTodoData()
            }
            backLogLiveData.postValue(result)
        }
    }

    fun getTypeList() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getTypeList()
            }
            dynamicTypeLiveData.postValue(result)
        }
    }

    /**
     * Posts to buildingRingLiveData, whereas dynamicTypeLiveData is filled only by getTypeList.
     */
    fun getWorkDynamic(appProjectListReq:String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getWorkDynamic(appProjectListReq)
            }
            buildingRingLiveData.postValue(
                result
            )
        }
    }
}
