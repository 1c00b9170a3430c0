/*
 * Loads and edits the marker points on the single-store/chain collect map, plus their surrounding
 * POIs and conflict checks. Each public method runs one appService call inside
 * NetworkRepository.request and posts the result to its own HttpLiveData, which the UI observes.
 * Methods share no state apart from these six fields, and no call order is required, because each
 * request posts only to its matching field.
 */
package com.rendazo.android.saas.collect.ui.map

import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.CheckCollectConflictData
import com.rendazo.android.saas.collect.data.CollectMapData
import com.rendazo.android.saas.collect.data.FlowDetailsData
import com.rendazo.android.saas.collect.data.MapInspectPoiData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 单店/连锁采集地图模式 ViewModel
 */
class MapViewModel : LocateViewModel() {
    //获取 地图标注点数据
    val collectMapDataHttpLiveData = HttpLiveData<CollectMapData>()
    //获取 标注点详情数据
    val flowDetailsLiveData = HttpLiveData<FlowDetailsData>()
    //添加 标注点数据
    val addFlowLiveData = HttpLiveData<FlowDetailsData>()
    //编辑 标注点数据
    val editFlowLiveData = HttpLiveData<Boolean>()
    //获取 查看地图标注点poi ：前/后/左/右
    val inspectPoiLiveData = HttpLiveData<MapInspectPoiData>()
    //新增监控时检测监控状态
    val collectConflictLiveData = HttpLiveData<CheckCollectConflictData>()

    /**
     * 添加 客流标注点
     */
    fun addPassengerFlow(req: String) {
        // Running on viewModelScope ties the request to this ViewModel, so a pending call is
        // cancelled once the ViewModel is cleared and nothing is posted.
        viewModelScope.launch(Dispatchers.Main) {
            // What gets posted is the value request returns, not the raw service response.
            NetworkRepository.request {
                RetrofitUtils.appService.addPassengerFlow(req)
            }.run {
                // Add results have their own field, though of the same type as
                // flowDetailsLiveData, so an add never replaces a details result that observers
                // are showing.
                addFlowLiveData.postValue(this)
            }
        }
    }

    /**
     * Checks the monitoring status before a new monitor is added. The params string goes to the
     * service unchanged.
     */
    fun doCheckCollectConflict(params: String) {
        viewModelScope.launch(Dispatchers.Main) {
            NetworkRepository.request {
                RetrofitUtils.appService.doCheckCollectConflict(params)
            }.run {
                collectConflictLiveData.postValue(this)
            }
        }
    }

    /**
     * 编辑 客流标注点
     */
    fun editPassengerFlow(req: String) {
        viewModelScope.launch(Dispatchers.Main) {
            NetworkRepository.request {
                RetrofitUtils.appService.editPassengerFlow(req)
            }.run {
                editFlowLiveData.postValue(this)
            }
        }
    }

    /**
     * 获取 单店/连锁采集地图  所有标注点数据
     */
    fun getCollectMapData() {
        viewModelScope.launch(Dispatchers.Main) {
            NetworkRepository.request {
                // This call takes no arguments, so each call fetches every marker point on the
                // map.
                RetrofitUtils.appService.getCollectMapData()
            }.run {
                collectMapDataHttpLiveData.postValue(this)
            }
        }
    }

    /**
     * 获取 客流标注点数据
     */
    fun getFlowDetailsData(req: String) {
        viewModelScope.launch(Dispatchers.Main) {
            NetworkRepository.request {
                RetrofitUtils.appService.getFlowDetailsData(req)
            }.run {
                flowDetailsLiveData.postValue(this)
            }
        }
    }

    /**
     * 获取 查看地图标注点poi ：前/后/左/右
     */
    fun getListMapPoi(businessId: Int, businessType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            NetworkRepository.request {
                // businessId and businessType are passed through unchecked.
                RetrofitUtils.appService.getListMapPoi(businessId, businessType)
            }.run {
                inspectPoiLiveData.postValue(this)
            }
        }
    }

}
