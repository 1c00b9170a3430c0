/*
 * Loads data for the clue screen: each public method starts a coroutine on the main dispatcher,
 * wraps one appService call in NetworkRepository.request, and posts that response to its own
 * HttpLiveData field for observers to read. The four methods share no state and need no call
 * order. Calling one method twice launches two independent requests whose results reach the same
 * field in whatever order they finish.
 */
package com.rendazo.android.saas.business.ui.clue

import androidx.lifecycle.viewModelScope

import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ClueData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.vm.MMKVViewModel
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClueViewModel: MMKVViewModel() {
    /**
     * Each field is fed by exactly one request method, and its type parameter matches what that
     * method's call returns.
     */
    val clueLiveData = HttpLiveData<ClueData>()
    val templateLiveData = HttpLiveData<ShopTemplateData>()
    val screenLiveData = HttpLiveData<ScreenData>()
    val customScreenLiveData = HttpLiveData<List<ScreenModuleCustomEntity>>()

    /**
     * 查询线索列表
     */
    fun getCusClueList(msgReq: String) {
        // The job runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main){
            val response = NetworkRepository.request { RetrofitUtils.appService.getCusClueList(msgReq) }
            clueLiveData.postValue(response)
        }
    }
    /**
     * 自定义 筛选项
     */
    fun getCustomScreening(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main){
            val response = NetworkRepository.request { RetrofitUtils.appService.getCustomScreening(msgReq) }
            customScreenLiveData.postValue(response)
        }
    }
    /**
     * 筛选项
     */
    fun getScreening(sourceType: Int) {
        viewModelScope.launch(Dispatchers.Main){
            // Unlike the other three methods, which forward a prebuilt request string, this one
            // passes sourceType through as an Int.
            val response = NetworkRepository.request { RetrofitUtils.appService.getScreening(sourceType) }
            screenLiveData.postValue(response)
        }
    }
    /**
     * 获取店铺模板
     */
    fun getShopTemplate(appDetailResp: String) {
        viewModelScope.launch(Dispatchers.Main){
            val response = NetworkRepository.request { RetrofitUtils.appService.getShopTemplate(appDetailResp) }
            templateLiveData.postValue(response)
        }
    }
}
