/*
 * Holds one observable result per backend call plus a small local cache for the first assessment
 * step. Each fetch method launches a coroutine in viewModelScope, runs one appService call inside
 * NetworkRepository.request, and posts the result to its own HttpLiveData, which the UI observes.
 * Nullable string requests are sent as an empty string when null. The first step's selections are
 * kept as a JSON list of ints in the default MMKV store: saveAssessOneMMKVData writes it under a
 * key and getAssessOneMMKVData reads that key back into assessOneMMKVLiveData.
 */
package com.rendazo.android.saas.assess.ui.ment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.assess.api.RetrofitUtils
import com.rendazo.android.saas.assess.data.AppComponentBean
import com.rendazo.android.saas.assess.data.BunkAssessmentData
import com.rendazo.android.saas.assess.data.HttpCityData
import com.rendazo.android.saas.assess.data.MerchantShopData
import com.rendazo.android.saas.base.data.AreaPermissionData
import com.rendazo.android.saas.base.data.EquityNumberData
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AssessmentViewModel : LocateViewModel() {
    val cityResLiveData = HttpLiveData<HttpCityData>()
    val merchantShopLiveData = HttpLiveData<List<MerchantShopData>>()

    val assessOneLiveData = HttpLiveData<BunkAssessmentData>()
    val assessTwoLiveData = HttpLiveData<BunkAssessmentData>()
    val surplusBenefitLiveData = HttpLiveData<EquityNumberData>()
    val areaPermissionLiveData = HttpLiveData<AreaPermissionData>()
    val appSaveOrUpdateLiveData = HttpLiveData<Link>()
    /**
     * Unlike the other fields, this is filled only from the local MMKV cache, never from the
     * network.
     */
    val assessOneMMKVLiveData: MutableLiveData<List<Int>> = MutableLiveData()
    val fiveReportModuleLiveData = HttpLiveData<List<AppComponentBean>>()
    val fiveASaveLiveData = HttpLiveData<Link>()

    /**
     * 权限校验
     */
    fun doCheckSysAreaPermission(appProjectListReq: String) {
        // The launch is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.doCheckSysAreaPermission(appProjectListReq)
            }
            // With postValue, several results posted before the main thread runs reach observers
            // as only the latest one.
            areaPermissionLiveData.postValue(result)
        }
    }


    /**
     * 剩余权益查询
     */
    fun getAppGetSurplusBenefit(surplusBenefitType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.appGetSurplusBenefit(surplusBenefitType)
            }
            surplusBenefitLiveData.postValue(result)
        }
    }

    /**
     * 商户门店列表查询
     */
    fun getAppListMerchantShop(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                // A null request becomes an empty string, so the service never receives null; the
                // same holds for the other nullable requests below.
                RetrofitUtils.appService.getAppListMerchantShop(appProjectListReq ?: "")
            }
            merchantShopLiveData.postValue(result)
        }
    }

    /**
     * 通过坐标获取城市信息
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
     * 保存或更新
     */
    fun postAppSaveOrUpdate(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.postAppSaveOrUpdate(appProjectListReq ?: "")
            }
            appSaveOrUpdateLiveData.postValue(result)
        }
    }

    /**
     * 获取五个A列表
     */
    fun getFiveAModule() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getFiveAModule()
            }
            fiveReportModuleLiveData.postValue(result)
        }
    }

    /**
     * 保存五A数据
     */
    fun postFiveASave(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.postFiveASave(appProjectListReq ?: "")
            }
            fiveASaveLiveData.postValue(result)
        }
    }

    /**
     * 获取评估第一步
     */
    fun getBunkAssessmentOne(pageSourceType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                // pageSourceType is passed through unchanged; the fetched first step lands in
                // assessOneLiveData, separate from the cached selections in assessOneMMKVLiveData.
                RetrofitUtils.appService.getBunkAssessmentOne(pageSourceType)
            }
            assessOneLiveData.postValue(result)
        }
    }

    /**
     * 获取评估第二步
     */
    fun getBunkAssessmentTwo(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getBunkAssessmentTwo(appProjectListReq ?: "")
            }
            assessTwoLiveData.postValue(result)
        }
    }

    /**
     * 获取评估页面的缓存内容
     */
    fun getAssessOneMMKVData(key: String) {
        // Returns null when nothing has been stored under key.
        val json = MMKV.defaultMMKV().decodeString(key)
        // Any JSON parse failure is swallowed here, so a corrupt cache leaves
        // assessOneMMKVLiveData unchanged.
        runCatching {
            if (json.isNullOrEmpty()) {
                // The runCatching lambda is inline, so this returns from getAssessOneMMKVData
                // itself and nothing is posted for a missing or empty entry.
                return
            }
            // For example, the stored text [1,3] is parsed into the list [1, 3].
            val history: List<Int> =
                GsonUtils.fromJson<List<Int>>(json,
                    object : TypeToken<List<Int?>?>() {}.type)
            // Posted rather than set, so the read can be called from any thread.
            assessOneMMKVLiveData.postValue(history)
        }
    }

    /**
     * 保存评估页面的缓存内容
     */
    fun saveAssessOneMMKVData(key: String, saveLists:List<Int>){
        // Replaces any earlier value under key; for example, [2, 5] is stored as [2,5], which
        // getAssessOneMMKVData parses back to the same list.
        MMKV.defaultMMKV().encode(key, GsonUtils.toJson(saveLists as List<Int?>))
    }
}
