/*
 * Loads the Me page data, logs out, and loads the user's messages. Each operation launches a
 * coroutine in viewModelScope that wraps an appService call in NetworkRepository.request and posts
 * the result to that operation's own HttpLiveData. The UI observes the matching field after
 * calling the method. These coroutines are cancelled when the ViewModel is cleared.
 */
package com.rendazo.android.saas.me.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.data.MeMessageData
import com.rendazo.android.saas.me.api.RetrofitUtils
import com.rendazo.android.saas.me.data.MeData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MeViewModel : ViewModel() {
    val meDataHttpLiveData = HttpLiveData<MeData?>()
    fun getMeData() {
        viewModelScope.launch(Dispatchers.Main) {
            meDataHttpLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.appService.getMePageData()
            })
        }
    }

    val logoutHttpLiveData = HttpLiveData<Boolean?>()
    /**
     * Each call starts a separate request, so repeated calls each post their own result to
     * logoutHttpLiveData.
     */
    fun logout(){
        viewModelScope.launch(Dispatchers.Main) {
            logoutHttpLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.appService.logout()
            })
        }
    }
    /**
     * This field and getMyMessage follow the same pattern as getMeData, but with the message
     * endpoint and type.
     */
    val myMessageLiveData = HttpLiveData<MeMessageData?>()
    fun getMyMessage(){
        viewModelScope.launch(Dispatchers.Main) {
            myMessageLiveData.postValue(NetworkRepository.request {
                RetrofitUtils.appService.getMyMessage()
            })
        }
    }
}
