/*
 * Backs a password-change screen with three independent network calls: requesting an SMS code,
 * submitting a new password with that code, and logging out. Each public method launches a
 * coroutine in viewModelScope, wraps its Retrofit call in NetworkRepository.request, and posts the
 * result to its own HttpLiveData for the screen to observe. The methods share no state, so the
 * code enforces no call order between them.
 */
package com.rendazo.android.saas.me.ui.pwd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.utils.MD5Tools
import com.rendazo.android.saas.me.api.RetrofitUtils
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class PwdViewModel : ViewModel() {
    /**
     * Each request has its own observable, so results of different calls never overwrite one
     * another.
     */
    val sendSmsHttpLiveData = HttpLiveData<Boolean>()
    val upDatePwdLiveData = HttpLiveData<Boolean>()
    val logoutHttpLiveData = HttpLiveData<Boolean>()
    fun logout() {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.logout()
            }
            logoutHttpLiveData.postValue(response)
        }
    }


    fun sendSms(phone:String) {
        viewModelScope.launch(Dispatchers.Main) {
            val requestJson = JSONObject()
            requestJson.put("client", "app")
            // Every field must be put before the sign line, because the signature hashes
            // toString() of the object as it stands then and so leaves the sign field itself out.
            requestJson.put("scene", "update_password")
            // Request signature: MD5 of the JSON body followed by the shared secret
            requestJson.put("sign", MD5Tools.encode("" + requestJson.toString() +"SIGN_SECRET_PLACEHOLDER"))
            val response = NetworkRepository.request {
                RetrofitUtils.appService.sendSms(requestJson.toString())
            }
            sendSmsHttpLiveData.postValue(response)
        }
    }

    fun upDatePwd(code:String, pwd:String) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared.
        viewModelScope.launch {
            val requestJson = JSONObject()
            requestJson.put("code", code)
            requestJson.put("password", pwd)
            val response = NetworkRepository.request {
                RetrofitUtils.appService.upDatePwd(requestJson.toString())
            }
            upDatePwdLiveData.postValue(response)
        }
    }
}
