/*
 * Loads app configuration and menu permissions, and saves device info, through three independent
 * requests. Each method starts a coroutine in viewModelScope on the main dispatcher, wraps one
 * appService call in NetworkRepository.request, and posts the outcome to its own HttpLiveData
 * field for observers. The methods share no state and need no call order.
 */
package com.rendazo.android.saas.common.main

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.api.RetrofitUtils
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.home.data.ConfigData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.network.api.SaasViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : SaasViewModel() {

    /**
     * These fields are never reassigned. Each method posts only to its own field, so a repeated
     * call replaces the earlier result for observers.
     */
    val bottomNavigationLiveData = HttpLiveData<List<AppMenuPermissionsDataItem>>()
    val infoHttpLiveData = HttpLiveData<String>()
    val configDataHttpLiveData = HttpLiveData<ConfigData>()

    fun getConfigData() {
        viewModelScope.launch(Dispatchers.Main) {
            val httpResult = NetworkRepository.request {
                RetrofitUtils.appService.getConfigData()
            }
            configDataHttpLiveData.postValue(httpResult)
        }
    }

    fun getListAppPermission() {
        viewModelScope.launch(Dispatchers.Main) {
            val httpResult = NetworkRepository.request {
                RetrofitUtils.appService.getListAppPermission()
            }
            bottomNavigationLiveData.postValue(httpResult)
        }
    }

    /**
     * The info string goes to the service unchanged, and the posted value is typed as a String.
     */
    fun saveUserDeviceInfo(info: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val httpResult = NetworkRepository.request {
                RetrofitUtils.appService.saveUserDeviceInfo(info)
            }
            infoHttpLiveData.postValue(httpResult)
        }
    }

}
