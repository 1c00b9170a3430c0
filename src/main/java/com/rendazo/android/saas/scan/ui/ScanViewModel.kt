/*
 * Drives a login QR code flow: each method sends its request string through
 * NetworkRepository.request on the view model's scope and posts the result to its own
 * HttpLiveData, so scan, confirm and cancel results are observed separately and may arrive in any
 * order.
 */
package com.rendazo.android.saas.scan.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.scan.api.RetrofitUtils
import com.rendazo.android.saas.scan.data.ScanCodeData
import com.rendazo.android.saas.scan.data.ScanConfirmData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanViewModel : ViewModel() {
    val scanLiveData = HttpLiveData<ScanCodeData>()
    /**
     * Confirm and cancel share ScanConfirmData but use separate holders, so an observer can tell
     * which action a response answers.
     */
    val confirmLiveData = HttpLiveData<ScanConfirmData>()
    val cancelLiveData = HttpLiveData<ScanConfirmData>()

    //取消登录二维码核验
    fun postCancelLoginQrCode(msgReq: String) {
        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request<ScanConfirmData> {
                RetrofitUtils.appService.postCancelLoginQrCode(
                    msgReq
                )
            }
            cancelLiveData.postValue(result)
        }
    }

    //确认登录二维码核验
    fun postConfirmLoginQrCode(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request<ScanConfirmData> {
                RetrofitUtils.appService.postConfirmLoginQrCode(
                    msgReq
                )
            }
            confirmLiveData.postValue(result)
        }
    }

    //登录二维码核验
    fun postScanQrCode(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request<ScanCodeData> {
                RetrofitUtils.appService.postScanQrCode(msgReq)
            }
            scanLiveData.postValue(result)
        }
    }
}
