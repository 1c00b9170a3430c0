/*
 * Each public method starts a coroutine in viewModelScope on the main dispatcher and calls one
 * RetrofitUtils.appService endpoint through NetworkRepository.request. It then posts whatever that
 * call returns to its own HttpLiveData field, which the screen observes. No state is shared
 * between methods, so they can be called in any order and repeated calls simply post again.
 * Nullable request strings become an empty string before they reach the service.
 */
package com.rendazo.android.saas.assess.ui.analyse

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.assess.api.RetrofitUtils
import com.rendazo.android.saas.assess.data.HttpCityData
import com.rendazo.android.saas.assess.data.MerchantShopData
import com.rendazo.android.saas.assess.data.ReportPollStatus
import com.rendazo.android.saas.assess.data.ReportStatusData
import com.rendazo.android.saas.assess.data.RimInquireData
import com.rendazo.android.saas.assess.data.RimInquireTwoData
import com.rendazo.android.saas.base.data.AreaPermissionData
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds one result holder per endpoint, so each observer receives only its own endpoint's
 * responses.
 */
class RimInquireViewModel : LocateViewModel() {
    val areaPermissionLiveData: HttpLiveData<AreaPermissionData> = HttpLiveData()
    val cityResLiveData: HttpLiveData<HttpCityData> = HttpLiveData()
    /**
     * Receives the map POI list from getAreaAnalysisMapData; it is filled by that method, not by
     * getAreaAnalysisOne or getAreaAnalysisTwo.
     */
    val aeraPoiLiveData: HttpLiveData<List<MerchantShopData>> = HttpLiveData()
    val analysisOneLiveData: HttpLiveData<RimInquireData> = HttpLiveData()
    val analysisTwoLiveData: HttpLiveData<RimInquireTwoData> = HttpLiveData()
    val reportLiveData: HttpLiveData<ReportStatusData> = HttpLiveData()
    val reportStatusLiveData: HttpLiveData<ReportPollStatus> = HttpLiveData()

    fun doCheckSysAreaPermission(appProjectListReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // The result is posted whatever request returns, so observers must handle any failure
            // form it produces.
            val result = NetworkRepository.request {
                RetrofitUtils.appService.doCheckSysAreaPermission(appProjectListReq)
            }
            areaPermissionLiveData.postValue(result)
        }
    }

    /**
     * A null argument is sent as an empty string, so the service always gets a non-null value.
     */
    fun getCityResByLngLat(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getCityResByLngLat(appProjectListReq ?: "")
            }
            cityResLiveData.postValue(result)
        }
    }

    /**
     * Takes no arguments, unlike the other area calls, and posts to analysisOneLiveData.
     */
    fun getAreaAnalysisOne() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getAreaAnalysisOne()
            }
            analysisOneLiveData.postValue(result)
        }
    }
    fun getAreaAnalysisMapData(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getAreaAnalysisMapData(appProjectListReq ?: "")
            }
            aeraPoiLiveData.postValue(result)
        }
    }


    fun getAreaAnalysisTwo(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getAreaAnalysisTwo(appProjectListReq ?: "")
            }
            analysisTwoLiveData.postValue(result)
        }
    }


    /**
     * Fills reportLiveData, while status checks go through getReportStatus into a separate holder.
     */
    fun postAreaAnalysisReport(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.postAreaAnalysisReport(appProjectListReq ?: "")
            }
            reportLiveData.postValue(result)
        }
    }

    /**
     * The caller supplies reportId, and it is passed to the service unchanged. Each call posts a
     * fresh result to reportStatusLiveData.
     */
    fun getReportStatus(reportId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getReportStatus(reportId)
            }
            reportStatusLiveData.postValue(result)
        }
    }
}
