/*
 * Runs the message screen's network calls and publishes each result through its own HttpLiveData
 * field. Each public method launches a coroutine on the main dispatcher, wraps one appService call
 * in NetworkRepository.request, and posts what it returns to the matching field for observers. The
 * four calls are independent and share no state beyond these fields.
 */
package com.rendazo.android.saas.me.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.common.data.ScreenData
import com.rendazo.android.saas.me.api.RetrofitUtils
import com.rendazo.android.saas.me.data.MessageData
import com.rendazo.android.saas.me.data.ReadMessageData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 描述:<p>消息模块ViewModel
 */
class MessageViewModel : ViewModel() {

    val messageLiveData = HttpLiveData<MessageData>()

    val screenLiveData = HttpLiveData<ScreenData>()

    val readMessageLiveData = HttpLiveData<ReadMessageData>()

    val readAllMsgLiveData = HttpLiveData<Boolean>()

    // 全部已读
    fun doReadAllMsg() {
        // Launching in viewModelScope ties the request to this ViewModel's lifetime, so it is
        // cancelled when the ViewModel is cleared and nothing is posted afterwards.
        viewModelScope.launch(Dispatchers.Main) {
            val request = NetworkRepository.request {
                RetrofitUtils.appService.doReadAllMsg()
            }
            readAllMsgLiveData.postValue(request)
        }
    }

    // 消息已读
    fun doReadMessage(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val request = NetworkRepository.request {
                RetrofitUtils.appService.postReadMessage(msgReq)
            }
            readMessageLiveData.postValue(request)
        }
    }

    // 获取消息列表
    fun getMessageList(msgReq: String) {
        // Repeated calls each launch their own coroutine, so each completed request overwrites the
        // previous list value.
        viewModelScope.launch(Dispatchers.Main) {
            val request = NetworkRepository.request {
                RetrofitUtils.appService.getMessageListData(msgReq)
            }
            messageLiveData.postValue(request)
        }
    }

    // 获取筛选条件
    fun getScreening(sourceType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val request = NetworkRepository.request {
                RetrofitUtils.appService.getScreening(sourceType)
            }
            screenLiveData.postValue(request)
        }
    }
}
