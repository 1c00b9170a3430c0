/*
 * Fetches inspection task lists and screening data from the app service and publishes each result
 * to its own observable holder. Each method launches a coroutine in viewModelScope on the main
 * dispatcher, wraps the service call in NetworkRepository.request and posts the outcome; the
 * methods share no state beyond these holders.
 */
package com.rendazo.android.saas.business.ui.task

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.business.data.TaskData
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.vm.MMKVViewModel
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaskViewModel : MMKVViewModel() {
    val inspectionLiveData = HttpLiveData<TaskData>()
    val screenLiveData = HttpLiveData<ScreenData>()
    /**
     * Filled by getCustomInspectionList, while inspectionLiveData is filled by
     * getMyInspectionList; both carry TaskData.
     */
    val inspectionCustomLiveData = HttpLiveData<TaskData>()
    val customScreenLiveData = HttpLiveData<List<ScreenModuleCustomEntity>>()

    /**
     * msgReq goes to the service unchanged; two quick calls launch two coroutines, and the holder
     * keeps whichever result is posted last.
     */
    fun getCustomInspectionList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            inspectionCustomLiveData.postValue(NetworkRepository.request { RetrofitUtils.appService.getCustomInspectionList(msgReq) })
        }
    }

    fun getCustomScreening(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            customScreenLiveData.postValue(NetworkRepository.request { RetrofitUtils.appService.getCustomScreening(msgReq) })
        }
    }


    fun getMyInspectionList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            inspectionLiveData.postValue(NetworkRepository.request { RetrofitUtils.appService.getMyInspectionList(msgReq) })
        }
    }

    /**
     * Unlike getCustomScreening, which takes a msgReq string, this passes an integer source type
     * to the service.
     */
    fun getScreening(sourceType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            screenLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.appService.getScreening(sourceType)
            })
        }
    }

}
