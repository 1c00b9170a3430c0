/*
 * Loads picker data for industries, three-level options, open cities and provinces, and searches
 * third-level option names by keyword. Each fetch method launches a coroutine in viewModelScope,
 * wraps one appService call in NetworkRepository.request and posts the result to its own
 * HttpLiveData. The fetches share no state and can run in any order, and a repeat call replaces
 * that LiveData's last value. searchKeyword works only on option lists the caller passes in and
 * posts its matches to searchIndustryLiveData.
 */
package com.rendazo.android.saas.common.ui.module.industry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.ui.views.SWPickerView
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.collect.data.MultiThreeData
import com.rendazo.android.saas.collect.data.PickIndustryEntity
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickIndustryViewModel : ViewModel() {
    val industryDataLiveData = HttpLiveData<List<MultiLevelData>>()
    val multiThreeLiveData = HttpLiveData<List<MultiThreeData>>()
    val allOpenCityDataLiveData = HttpLiveData<List<MultiLevelData>>()
    val provinceCityDataLiveData = HttpLiveData<List<MultiLevelData>>()
    /**
     * Filled only by searchKeyword from caller-supplied lists, never by a network call.
     */
    val searchIndustryLiveData = MutableLiveData<List<PickIndustryEntity>>()

    //拿到三级联动数据
    fun geMultiThreeData(categoryType: String? = null) {
        viewModelScope.launch(Dispatchers.Main) {
            val httpData = NetworkRepository.request {
                RetrofitUtils.appService.getMultiThreeData(categoryType)
            }
            multiThreeLiveData.postValue(httpData)
        }
    }

    //城市多级联动选择数据
    fun getAllOpenCityData(categoryType: String? = null) {
        viewModelScope.launch(Dispatchers.Main) {
            val httpData = NetworkRepository.request {
                RetrofitUtils.appService.getListAllOpenCity(categoryType)
            }
            allOpenCityDataLiveData.postValue(httpData)
        }
    }

    //获取行业多级列表
    fun getIndustryData(categoryType: String? = null) {
        viewModelScope.launch(Dispatchers.Main) {
            val httpData = NetworkRepository.request {
                RetrofitUtils.appService.getIndustryData(categoryType)
            }
            industryDataLiveData.postValue(httpData)
        }
    }

    //获取省市多级列表
    fun getProvinceCityData(categoryType: String? = null) {
        viewModelScope.launch(Dispatchers.Main) {
            val httpData = NetworkRepository.request {
                RetrofitUtils.appService.getProvinceCityData(categoryType)
            }
            provinceCityDataLiveData.postValue(httpData)
        }
    }

    //在三级选项中按第三级名称搜索关键字
    fun searchKeyword(
        keyword: String?,
        options1List: List<SWPickerView.PickerViewData>,
        options2List: List<List<SWPickerView.PickerViewData>>,
        options3List: List<List<List<SWPickerView.PickerViewData>>>
    ) {
        // A null or empty keyword posts an empty list at once, clearing earlier results without
        // launching a coroutine.
        if (keyword.isNullOrEmpty()) {
            searchIndustryLiveData.postValue(arrayListOf())
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            val searchResult = arrayListOf<PickIndustryEntity>()
            kotlin.runCatching {
                // toList gives new outer lists, so later changes to the caller's outer lists do
                // not affect this loop, though the inner lists are still shared.
                val tempOptions1List = options1List.toList()
                val tempOptions2List = options2List.toList()
                val tempOptions3List = options3List.toList()
                for ((index, level1) in tempOptions1List.withIndex()) {
                    // Every option at all three levels must be a MultiLevelData, or the cast
                    // throws and runCatching stops the search.
                    level1 as MultiLevelData
                    // The lists are parallel by index: options2List[index] holds the children of
                    // level1, and options3List[index][index2] holds the children of level2. A
                    // shorter inner list throws IndexOutOfBoundsException.
                    for ((index2, level2) in tempOptions2List[index].withIndex()) {
                        level2 as MultiLevelData
                        for (level3 in tempOptions3List[index][index2]) {
                            level3 as MultiLevelData
                            val name = level3.name
                            // The match is a case-sensitive substring test, so keyword "soft"
                            // matches "software" but not "Software". Entries with a null name are
                            // skipped.
                            if (name != null && (name.contains(keyword)
                                        || name == keyword)
                            ) {
                                searchResult.add(
                                    PickIndustryEntity(
                                        level1,
                                        level2,
                                        level3
                                    )
                                )
                            }
                        }
                    }
                }
            }.onFailure {
                // Failures are reported rather than rethrown.
                CrashReport.postCatchedException(
                    Throwable(
                        "searchKeyword of PickIndustryViewModel failed",
                        it
                    )
                )
            }
            // Runs even after a failure, so any matches collected before the exception are still
            // posted.
            searchIndustryLiveData.postValue(searchResult)
        }
    }
}
