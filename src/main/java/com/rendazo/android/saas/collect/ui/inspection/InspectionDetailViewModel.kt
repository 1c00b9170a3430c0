/*
 * Fetches inspection detail data by id and submits inspection points. Each call wraps a Retrofit
 * appService call in NetworkRepository.request inside a coroutine on the main dispatcher. The
 * result is posted into its own HttpLiveData for observers.
 */
package com.rendazo.android.saas.collect.ui.inspection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.InspectionDetailPageData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class InspectionDetailViewModel : ViewModel() {
    val inspectionDetailPageDataHttpLiveData = HttpLiveData<InspectionDetailPageData>()
    val submitInspectionPointsHttpLiveData: HttpLiveData<Boolean> = HttpLiveData<Boolean>()

    fun getPageData(id: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            // The result of request is posted unchecked, so observers must handle whatever outcome
            // it carries.
            val httpData = NetworkRepository.request {
                RetrofitUtils.appService.getInspectionDetailData(id)
            }
            inspectionDetailPageDataHttpLiveData.postValue(httpData)
        }
    }

    fun submitInspectionPoints(req: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // req is forwarded as given to submitInspectionPoints, with no change.
            val httpData = NetworkRepository.request {
                RetrofitUtils.appService.submitInspectionPoints(req)
            }
            submitInspectionPointsHttpLiveData.postValue(httpData)
        }
    }
}
