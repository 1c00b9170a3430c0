/*
 * Runs the login screen's network calls: each public method builds a JSON body, sends it through
 * NetworkRepository.request inside viewModelScope, and posts the result to its own HttpLiveData
 * for the UI to observe. The coroutines are tied to the ViewModel's lifetime.
 */
package com.rendazo.android.saas.login.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.utils.MD5Tools
import com.rendazo.android.saas.login.api.RetrofitUtils
import com.rendazo.android.saas.login.entities.LoginData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginViewModel : ViewModel() {

    /**
     * Each operation has its own observable, so code login and password login can be told apart
     * even though both use the same endpoint.
     */
    val sendSmsHttpLiveData = HttpLiveData<Boolean>()
    val loginHttpLiveData = HttpLiveData<LoginData?>()
    val loginPwdLiveData = HttpLiveData<LoginData?>()

    fun login(code: String, phone: String) {
        viewModelScope.launch {
            val sendJsonObj = JSONObject()
            sendJsonObj.put("verifyCode", code)
            sendJsonObj.put("phone", phone)
            val params = sendJsonObj.toString()
            val result = NetworkRepository.request {
                // This is the same endpoint as password login; the body carrying verifyCode rather
                // than password separates the two.
                RetrofitUtils.appService.login(params)
            }
            loginHttpLiveData.postValue(result)
        }
    }

    fun loginWithPwd(passWord: String, phone: String) {
        viewModelScope.launch {
            val sendJsonObj = JSONObject()
            sendJsonObj.put("password", passWord)
            sendJsonObj.put("phone", phone)
            val params = sendJsonObj.toString()
            val result = NetworkRepository.request {
                RetrofitUtils.appService.login(params)
            }
            loginPwdLiveData.postValue(result)
        }
    }

    fun sendLoginSms(phone: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val jsonObject = JSONObject()
            jsonObject.put("phone", phone)
            // Sign the body as MD5 of the JSON text followed by a shared salt
            val sign = MD5Tools.encode(jsonObject.toString() + "YOUR_SIGN_SALT")
            // The sign is added only after signing, so it covers the body with phone alone and
            // never itself.
            jsonObject.put("sign", sign)
            val result = NetworkRepository.request {
                RetrofitUtils.appService.sendLoginSms(jsonObject.toString())
            }
            sendSmsHttpLiveData.postValue(result)
        }
    }
}
