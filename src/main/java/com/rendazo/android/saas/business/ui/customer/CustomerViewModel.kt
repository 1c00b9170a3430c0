/*
 * Loads customer, league, screening, template and client data for the customer screens. Each
 * public method launches a coroutine in viewModelScope, wraps one app service call in
 * NetworkRepository.request and posts the result into its own HttpLiveData field. Screens call a
 * method and then observe the matching field. The methods share no state beyond these fields and
 * need no particular call order.
 */
package com.rendazo.android.saas.business.ui.customer

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ClientPageData
import com.rendazo.android.saas.business.data.CustomerBunkData
import com.rendazo.android.saas.business.data.CustomerData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.vm.MMKVViewModel
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomerViewModel : MMKVViewModel() {

    /**
     * customerLiveData, cusCustomerLiveData and leagueLiveData all carry CustomerData but are
     * filled by different endpoints. A screen must observe the field that belongs to the method it
     * called, or it will never see its result.
     */
    val customerLiveData = HttpLiveData<CustomerData>()
    val cusCustomerLiveData = HttpLiveData<CustomerData>()
    val leagueLiveData = HttpLiveData<CustomerData>()
    val cusBunkLiveData = HttpLiveData<CustomerBunkData>()
    val templateLiveData = HttpLiveData<ShopTemplateData>()
    val screenLiveData = HttpLiveData<ScreenData>()
    val customScreenLiveData = HttpLiveData<List<ScreenModuleCustomEntity>>()
    val leagueRelateLiveData = HttpLiveData<Boolean>()
    val clientLiveData = HttpLiveData<ClientPageData>()

    fun getCusCustomerList(msgReq: String) {
        // Because the coroutine runs in viewModelScope, a pending request is cancelled when the
        // view model is cleared, and no late result is posted.
        viewModelScope.launch(Dispatchers.Main) {
            cusCustomerLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.getAppService().getCustomCustomerList(msgReq)
            })
        }
    }


    fun getCustomScreening(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            customScreenLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.getAppService().getCustomScreening(msgReq)
            })
        }
    }

    /**
     * Fills cusBunkLiveData with CustomerBunkData from getCustomerBunkList.
     */
    fun getCustomerBunkList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            cusBunkLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.getAppService().getCustomerBunkList(msgReq)
            })
        }
    }

    //客户记录
    fun getCustomerList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            customerLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.getAppService().getCustomerList(msgReq)
            })
        }
    }

    fun getLeagueList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            leagueLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.getAppService().getLeagueIntentionList(msgReq)
            })
        }
    }

    /**
     * This is the only request keyed by an Int, and sourceType is forwarded unchanged to
     * getScreening.
     */
    fun getScreening(sourceType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            screenLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.getAppService().getScreening(sourceType)
            })
        }
    }

    /**
     * The appDetailResp string is passed to getShopTemplate as it stands.
     */
    fun getShopTemplate(appDetailResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            templateLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.getAppService().getShopTemplate(appDetailResp)
            })
        }
    }

    //商机-客户页
    fun geuClientList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            clientLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.getAppService().getClientPage(msgReq)
            })
        }
    }

    //保存关联
    fun postLeagueRelate(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Here the posted value wraps a Boolean rather than page data, so leagueRelateLiveData
            // reports only how the save request turned out.
            leagueRelateLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.getAppService().postLeagueRelate(msgReq)
            })
        }
    }

}
