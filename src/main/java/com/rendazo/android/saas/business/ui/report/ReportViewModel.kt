/*
 * Fetches report pages, screening options and PDF production results from the app service,
 * exposing each through its own HttpLiveData for the UI to observe. Each method launches a
 * coroutine in viewModelScope on the main dispatcher, wraps the service call in
 * NetworkRepository.request and posts its result to the matching field. The calls share no other
 * state, and pending ones are cancelled when the view model is cleared.
 */
package com.rendazo.android.saas.business.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.RecordData
import com.rendazo.android.saas.business.data.ReportData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportViewModel : ViewModel() {
    val reportListLiveData = HttpLiveData<ReportData>()
    val producePdfLiveData = HttpLiveData<RecordData>()
    val screenLiveData = HttpLiveData<ScreenData>()

    fun getReportList(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                // A null request string is sent as an empty string, so the request still goes out.
                RetrofitUtils.getAppService().getReportPageList(appProjectListReq ?: "")
            }
            reportListLiveData.postValue(result)
        }
    }

    fun getScreening(sourceType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                // sourceType is forwarded unchanged, and the result goes to screenLiveData.
                RetrofitUtils.getAppService().getScreening(sourceType)
            }
            screenLiveData.postValue(result)
        }
    }

    fun postAppProducePdf(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                // As with the report list, null becomes an empty string before the call.
                RetrofitUtils.getAppService().postAppProducePdf(appProjectListReq ?: "")
            }
            producePdfLiveData.postValue(result)
        }
    }
}
