/*
 * Fetches a company list, a merchant switch and a merchant switch login by wrapping each
 * appService call in NetworkRepository.request and posting the response to its own holder. Each
 * call is launched in viewModelScope on the main dispatcher, so its life is tied to this
 * ViewModel. The three methods share no state and need no calling order.
 */
package com.rendazo.android.saas.common.ui.business.company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.CompanyListData
import com.rendazo.android.saas.common.data.LoginData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompanyViewModel:ViewModel() {
    val companyListLiveData: HttpLiveData<CompanyListData> = HttpLiveData()
    /**
     * Kept apart from merchantLoginLiveData although both carry LoginData, so observers can tell
     * which request produced a result.
     */
    val merchantLiveData: HttpLiveData<LoginData> = HttpLiveData()
    val merchantLoginLiveData: HttpLiveData<LoginData> = HttpLiveData()

    fun getCompanyList(appAuditResp:String){
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getCompanyList(appAuditResp)
            }
            // Repeated calls launch separate coroutines, so one value is posted per call, in
            // completion order rather than call order.
            companyListLiveData.postValue(response)
        }
    }

    fun getSwitchMerchant(appAuditResp: String){
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getSwitchMerchant(appAuditResp)
            }
            merchantLiveData.postValue(response)
        }
    }

    fun getSwitchMerchantLogin(appAuditResp: String){
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getSwitchMerchantLogin(appAuditResp)
            }
            merchantLoginLiveData.postValue(response)
        }
    }
}
