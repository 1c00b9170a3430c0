/*
 * Holds the current user's message data for the UI: getMyMessage fetches it through
 * NetworkRepository with a common API client and posts whatever that request returns to
 * myMessageLiveData, which observers watch.
 */
package com.rendazo.android.saas.network.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendazo.android.saas.base.data.MeMessageData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.network.RetrofitUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class SaasViewModel : ViewModel() {

    val myMessageLiveData = HttpLiveData<MeMessageData>()

    /**
     * 获取用户消息
     */
    fun getMyMessage() {
        // Tied to viewModelScope, so the request is cancelled when this ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.createCommonClient(API::class.java).getMyMessage()
            }
            myMessageLiveData.postValue(response)
        }
    }
}
