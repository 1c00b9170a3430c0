/*
 * Loads the industry tree from the network and searches a three-level option tree for a keyword.
 * getIndustryData wraps the service call in NetworkRepository.request and posts the result to
 * industryDataLiveData. searchKeyword walks three parallel nested lists on the IO dispatcher and
 * posts every level1/level2/level3 triple whose third-level name contains the keyword. Both calls
 * publish through postValue, so observers receive results on the main thread.
 */
package com.rendazo.android.saas.common.ui.module.industry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.ZLMultiLevelData
import com.rendazo.android.saas.common.data.ZLPickIndustryEntity
import com.rendazo.android.saas.common.data.ZLPickerViewData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IndustryMultiSelectorViewModel : ViewModel() {
    val industryDataLiveData = HttpLiveData<List<MultiLevelData>>()
    fun getIndustryData(categoryType: String? = null) {
        // A null categoryType is passed straight to the service, and success and failure both
        // arrive in the posted result.
        viewModelScope.launch(Dispatchers.Main) {
            val resultData = NetworkRepository.request {
                RetrofitUtils.appService.getIndustryData(categoryType)
            }
            industryDataLiveData.postValue(resultData)
        }
    }

    val searchIndustryLiveData = MutableLiveData<List<ZLPickIndustryEntity>>()

    fun searchKeyword(
        keyword: String?,
        options1List: List<ZLPickerViewData>,
        options2List: List<List<ZLPickerViewData>>,
        options3List: List<List<List<ZLPickerViewData>>>
    ) {
        // A null or empty keyword posts an empty list at once and starts no coroutine.
        if (keyword.isNullOrEmpty()) {
            searchIndustryLiveData.postValue(arrayListOf())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val resultList = arrayListOf<ZLPickIndustryEntity>()
            try {
                // Only the outer lists are copied, so the walk below sees a fixed number of
                // top-level entries. The inner lists are still shared with the caller.
                val copyOptions1List = ArrayList(options1List)
                val copyOptions2List = ArrayList(options2List)
                val copyOptions3List = ArrayList(options3List)
                // The three lists must line up: index i selects the level1 item, its children at
                // options2List[i] and its grandchildren at options3List[i][j]. A length mismatch
                // or a non-ZLMultiLevelData element throws, which the catch below handles.
                for (i in copyOptions1List.indices) {
                    val options1 = copyOptions1List[i] as ZLMultiLevelData
                    for (j in copyOptions2List[i].indices) {
                        val options2 = copyOptions2List[i][j] as ZLMultiLevelData
                        val options3Array: List<List<ZLPickerViewData>> = copyOptions3List[i]
                        val options3Items: List<ZLPickerViewData> = options3Array[j]
                        for (k in options3Items.indices) {
                            val options3 = options3Items[k] as ZLMultiLevelData
                            options3.name?.let {
                                // The match is case-sensitive and substring-based, so "bank"
                                // matches "Investment bank" but not "Bank".
                                if (it.contains(keyword) || it == keyword) {
                                    resultList.add(ZLPickIndustryEntity(options1, options2, options3))
                                }
                            }

                        }
                    }
                }
            } catch (t: Throwable) {
                // The failure goes to Bugly. Any matches collected before the exception are still
                // posted below.
                CrashReport.postCatchedException(Throwable("searchKeyword of PickIndustryViewModel failed", t))
            }
            searchIndustryLiveData.postValue(resultList)
        }
    }
}
