/*
 * Loads inspection lists and filter definitions for the inspection screens. Each public method
 * launches a coroutine in viewModelScope, wraps one appService call in NetworkRepository.request,
 * and posts that result to its own HttpLiveData field. The methods share no state and need no call
 * order. Repeated calls start independent coroutines, so a field ends up holding whichever
 * response posts last.
 */
package com.rendazo.android.saas.workbench.ui.inspection

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.common.data.ScreenData
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.vm.MMKVViewModel
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.workbench.api.RetrofitUtils
import com.rendazo.android.saas.workbench.data.MyInspectionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyInspectionViewModel : MMKVViewModel() {

    /**
     * Standard and custom inspection lists use separate fields of the same type, so observers can
     * tell which request a result came from.
     */
    val inspectionLiveData = HttpLiveData<MyInspectionData>()
    val screenLiveData = HttpLiveData<ScreenData>()
    val inspectionCustomLiveData = HttpLiveData<MyInspectionData>()
    val customScreenLiveData = HttpLiveData<List<ScreenModuleCustomEntity>>()

    //获取自定义巡检列表
    fun getCustomInspectionList(msgReq: String) {
        // Coroutines in viewModelScope are cancelled when the ViewModel is cleared, so a response
        // arriving after that is never posted.
        viewModelScope.launch(Dispatchers.Main) {
            val param = NetworkRepository.request {
                RetrofitUtils.appService.getCustomInspectionList(msgReq)
            }
            inspectionCustomLiveData.postValue(param)
        }
    }

    //获取自定义筛选器
    fun getCustomScreening(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val param = NetworkRepository.request {
                RetrofitUtils.appService.getCustomScreening(msgReq)
            }
            customScreenLiveData.postValue(param)
        }
    }

    //获取我的巡检列表
    fun getMyInspectionList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val param = NetworkRepository.request {
                RetrofitUtils.appService.getMyInspectionList(msgReq)
            }
            inspectionLiveData.postValue(param)
        }
    }

    //获取筛选器
    fun getScreening(sourceType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val param = NetworkRepository.request {
                RetrofitUtils.appService.getScreening(sourceType)
            }
            screenLiveData.postValue(param)
        }
    }

}
