/*
 * Loads data for the inspection list screen: each public method starts a coroutine in
 * viewModelScope, runs one appService call through NetworkRepository.request, and posts the
 * returned value to its own HttpLiveData field for the screen to observe. The three loads share no
 * state and need no call order, and calling one again starts another request whose result is
 * posted again.
 */
package com.rendazo.android.saas.collect.ui.inspection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.InspectionListPageData
import com.rendazo.android.saas.collect.data.InspectionStageItemData
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InspectionListViewModel : ViewModel() {

    /**
     * 踩店页面数据
     */
    val inspectionPageDataHttpLiveData = HttpLiveData<InspectionListPageData>()

    /**
     * 踩店阶段列表
     */
    val stageLiveData = HttpLiveData<List<InspectionStageItemData>>()

    /**
     * 页签数据
     */
    val templateLiveData = HttpLiveData<ShopTemplateData>()

    /**
     * 获取踩店阶段状态列表
     */
    fun getMchBizStatus(req: String) {
        // Launching in viewModelScope cancels the request when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val resp = NetworkRepository.request {
                RetrofitUtils.appService.getMchBizStatus(req)
            }
            // The value from request goes to stageLiveData unchanged.
            stageLiveData.postValue(resp)
        }
    }

    /**
     * 获取踩店页面数据
     */
    fun getPageData() {
        viewModelScope.launch(Dispatchers.Main) {
            val resp = NetworkRepository.request {
                RetrofitUtils.appService.getInspectionListPageData()
            }
            inspectionPageDataHttpLiveData.postValue(resp)
        }
    }

    /**
     * 获取页签数据
     */
    fun getShopTemplate(appDetailResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val resp = NetworkRepository.request {
                RetrofitUtils.appService.getShopTemplate(appDetailResp)
            }
            templateLiveData.postValue(resp)
        }
    }
}
