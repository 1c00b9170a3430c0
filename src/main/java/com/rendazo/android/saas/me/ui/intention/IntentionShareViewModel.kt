/*
 * Loads the share configuration for the intention page. getShareConfig runs one request and posts
 * its result into shareLiveData, which the activity observes.
 */
package com.rendazo.android.saas.me.ui.intention

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.data.ShareData
import com.rendazo.android.saas.me.api.RetrofitUtils
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 客户意向收集页面
 */
class IntentionShareViewModel : ViewModel() {

    // 意向收集分享页面配置信息
    val shareLiveData = HttpLiveData<ShareData>()

    /**
     * 获取意向收集分享页面配置信息
     */
    fun getShareConfig() {
        viewModelScope.launch(Dispatchers.Main) {
            // Whatever NetworkRepository.request returns, success or failure, is posted as is.
            // Both observer branches are driven by this one value.
            val result = NetworkRepository.request { RetrofitUtils.appService.getOpenShopConfig() }
            shareLiveData.postValue(result)
        }
    }
}
