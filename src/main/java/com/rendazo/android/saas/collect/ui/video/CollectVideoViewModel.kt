/*
 * Holds the state of the video flow screen. Each of the three request methods launches a coroutine
 * in viewModelScope, runs one appService call through NetworkRepository.request, and posts the
 * result to its own HttpLiveData. upDataRecordData pushes a local record without any network call.
 * Jobs are cancelled when the ViewModel is cleared.
 */
package com.rendazo.android.saas.collect.ui.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.FlowDetailsData
import com.rendazo.android.saas.collect.data.FlowVideoDetailsData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description 视频上传的ViewModel
 */
class CollectVideoViewModel : ViewModel() {

    //视频压缩后的地址，视频上传的记录，目前使用的是打包成数据类的形式
    val recordLiveData = MutableLiveData<VideoCompressUpLoadData>()

    // 视频流量识别接口返回结果
    val flowDetailsLiveData = HttpLiveData<FlowDetailsData>()

    /**
     * Receives the result of getFlowVideoDetailsData.
     */
    val flowVideoDetailsLiveData = HttpLiveData<FlowVideoDetailsData>()

    //保存视频流量返回结果
    val addVideoLiveData = HttpLiveData<List<String>>()

    /**
     * 获取视频流量识别接口
     */
    fun getFlowDetailsData(req: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getFlowDetailsData(req)
            }
            // postValue delivers later on the main thread. If two calls post before it runs,
            // observers see only the last result.
            flowDetailsLiveData.postValue(result)
        }
    }

    fun getFlowVideoDetailsData(req: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getFlowVideoDetailsData(req)
            }
            flowVideoDetailsLiveData.postValue(result)
        }
    }

    /**
     * 保存视频流量数据接口
     */
    fun savePassengerFlowFile(req: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.savePassengerFlowFile(req)
            }
            // Observers get whatever NetworkRepository.request returns for the save call.
            addVideoLiveData.postValue(result)
        }
    }

    fun upDataRecordData(data: VideoCompressUpLoadData) {
        // postValue works from any thread. Rapid repeated calls may coalesce to the latest record.
        recordLiveData.postValue(data)
    }

}
