/*
 * Fetches the home-map screen's data from the app service and hands each result to its own
 * observable field. Every fetch method runs the same steps: it launches a coroutine in
 * viewModelScope on the main dispatcher, wraps one service call in NetworkRepository.request, and
 * posts the returned value to a matching HttpLiveData. The fetches share no state, so callers may
 * run them in any order, and the screen reads results by observing the fields. Coroutines started
 * here are cancelled when the ViewModel is cleared.
 */
package com.rendazo.android.saas.home.ui.main

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.data.EquityNumberData
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.home.api.RetrofitUtils
import com.rendazo.android.saas.home.data.AssetsQueryData
import com.rendazo.android.saas.home.data.ConfigData
import com.rendazo.android.saas.home.data.ElectronicData
import com.rendazo.android.saas.home.data.HomeMapData
import com.rendazo.android.saas.home.data.MapToolbarData
import com.rendazo.android.saas.home.data.SearchConditionData
import com.rendazo.android.saas.home.data.SurveyMapResultData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeMapViewModel : LocateViewModel() {

    /**
     * Gets its value only after getSurveyMapToolbar has run, so an observer sees nothing before
     * that call.
     */
    val mapToolbarLiveData = HttpLiveData<MapToolbarData>()

    fun getSurveyMapToolbar() {
        // Each call starts a new coroutine, so two calls send two requests, and the one that
        // finishes last sets the field's final value.
        viewModelScope.launch(Dispatchers.Main) {
            val mapToolbar = NetworkRepository.request {
                RetrofitUtils.getAppService().getSurveyMapToolbar()
            }
            // Posts the value returned by request as it is, with no filtering in this method.
            mapToolbarLiveData.postValue(mapToolbar)
        }
    }

    val searchConditionLiveData = HttpLiveData<SearchConditionData>()

    fun getSearchCondition() {
        viewModelScope.launch(Dispatchers.Main) {
            val searchCondition = NetworkRepository.request {
                RetrofitUtils.getAppService().getSearchCondition()
            }
            searchConditionLiveData.postValue(searchCondition)
        }
    }

    val mapResultLiveData = HttpLiveData<SurveyMapResultData>()

    /**
     * appDetailResp goes straight to the service without any check in this method.
     */
    fun getSurveyMapResult(appDetailResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.getAppService().getSurveyMapResult(appDetailResp)
            }
            mapResultLiveData.postValue(result)
        }
    }

    val templateLiveData = HttpLiveData<ShopTemplateData>()

    /**
     * Follows the same pattern as getSurveyMapResult, but the result goes to templateLiveData.
     */
    fun getShopTemplate(appDetailResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.getAppService().getShopTemplate(appDetailResp)
            }
            templateLiveData.postValue(result)
        }
    }

    val homeMapDataHttpLiveData = HttpLiveData<HomeMapData>()

    fun getHomeMapData() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                // The service method getCollectMapData supplies the value for the HomeMapData
                // field.
                RetrofitUtils.getAppService().getCollectMapData()
            }
            homeMapDataHttpLiveData.postValue(result)
        }
    }

    val configDataHttpLiveData = HttpLiveData<ConfigData>()

    fun getConfigData() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.getAppService().getConfigData()
            }
            configDataHttpLiveData.postValue(result)
        }
    }

    val surplusBenefitLiveData = HttpLiveData<EquityNumberData>()

    /**
     * The type code goes to the service as it is, and results for different codes all land in the
     * same field, so overlapping calls overwrite one another.
     */
    fun getAppGetSurplusBenefit(surplusBenefitType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.getAppService().appGetSurplusBenefit(surplusBenefitType)
            }
            surplusBenefitLiveData.postValue(result)
        }
    }

    /**
     * The field is typed as String, so the save call's result is posted as a plain string.
     */
    val infoHttpLiveData = HttpLiveData<String>()

    fun saveUserDeviceInfo(info: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.getAppService().saveUserDeviceInfo(info)
            }
            infoHttpLiveData.postValue(result)
        }
    }

    val queryDataLiveData = HttpLiveData<AssetsQueryData>()
    fun getQueryData() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.getAppService().getQueryData()
            }
            queryDataLiveData.postValue(result)
        }
    }

    val polygonLiveData = HttpLiveData<ElectronicData>()
    /**
     * All three arguments may be null and go to the service unchanged, and this method requires
     * none of them.
     */
    fun getCityPolygon(cityCode: Int?, lat: Double?, lon: Double?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.getAppService().getCityPolygon(cityCode, lat, lon)
            }
            polygonLiveData.postValue(result)
        }
    }
}
