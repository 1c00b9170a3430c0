/*
 * Loads shop lists, screening options and shop templates by passing request strings or ids to the
 * app's Retrofit service. Each public method starts its own coroutine in viewModelScope, wraps the
 * service call in NetworkRepository.request, and posts the outcome to one dedicated HttpLiveData
 * field that the UI observes. The methods share no state and need no call order; they differ only
 * in endpoint, argument and target field.
 */
package com.rendazo.android.saas.business.ui.shop

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.business.data.ShopData
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.vm.MMKVViewModel
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Within this class, each LiveData field is written only by its matching method, so observers get
 * data only after that method has been called.
 */
class ShopViewModel : MMKVViewModel() {

    /**
     * 自定义关注店铺
     */
    val shopCustomLiveData = HttpLiveData<ShopData>()

    /**
     * 关注店铺
     */
    val shopLiveData = HttpLiveData<ShopData>()

    /**
     * 不关注店铺
     */
    val delShopLiveData = HttpLiveData<ShopData>()

    /**
     * 竞对店铺
     */
    val rivalLiveData = HttpLiveData<ShopData>()

    /**
     * 模版
     */
    val templateLiveData = HttpLiveData<ShopTemplateData>()

    /**
     * 筛选
     */
    val screenLiveData = HttpLiveData<ScreenData>()

    /**
     * 自定义筛选
     */
    val customScreenLiveData = HttpLiveData<List<ScreenModuleCustomEntity>>()

    /**
     * 自定义筛选
     */
    fun getCustomScreening(msgReq: String) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a late reply is
        // not posted. Calling the method twice starts two independent requests, and whichever
        // finishes last sets the value observers see.
        viewModelScope.launch(Dispatchers.Main) {
            // The Retrofit call runs inside the lambda given to NetworkRepository.request. Its
            // return value goes straight to the LiveData with no check in this class.
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getCustomScreening(msgReq)
            }
            customScreenLiveData.postValue(result)
        }
    }

    /**
     * 获取自定义店铺列表
     */
    fun getCustomShopList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getCustomShopList(msgReq)
            }
            shopCustomLiveData.postValue(result)
        }
    }

    /**
     * 获取不关注店铺列表
     */
    fun getDeleteShopList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getDeleteShopList(msgReq)
            }
            delShopLiveData.postValue(result)
        }
    }

    /**
     * 获取竞对店铺列表
     */
    fun getRivalList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getRivalSygShopList(msgReq)
            }
            rivalLiveData.postValue(result)
        }
    }

    /**
     * 筛选
     * @param status 状态
     */

    fun getScreening(sourceType: Int, status: Int?) {
        // sourceType and status reach the service unchanged. A null status is passed on as null.
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getScreening(sourceType, status)
            }
            screenLiveData.postValue(result)
        }
    }

    /**
     * 获取店铺列表
     */
    fun getShopList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getShopList(msgReq)
            }
            // Same pattern as the methods above; only the endpoint and the target field differ.
            shopLiveData.postValue(result)
        }

    }

    /**
     * 获取模版
     */
    fun getShopTemplate(appDetailResp: String) {
        // appDetailResp is passed to getShopTemplate unchanged, and templateLiveData receives the
        // response typed as ShopTemplateData.
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getShopTemplate(appDetailResp)
            }
            templateLiveData.postValue(result)
        }
    }


}
