/*
 * Loads open-city data and filters city names by keyword, publishing results through LiveData for
 * observers. Both loaders write to the same holder, so whichever request finishes last decides
 * what observers see. The search works on a word-grouped list passed in by the caller, not on
 * stored state.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.HotOpenCityData
import com.rendazo.android.saas.common.data.MultiLevelData
import com.rendazo.android.saas.common.data.OpenCityWithWord
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectOpenCityViewModel : ViewModel() {
    val openCityLiveData = HttpLiveData<HotOpenCityData>()
    val searchCityLiveData: MutableLiveData<List<MultiLevelData>> = MutableLiveData()

    fun getOpenCity() {
        viewModelScope.launch(Dispatchers.Main) {
            val result =
                NetworkRepository.request { RetrofitUtils.appService.getOpenCityWithWord() }
            openCityLiveData.postValue(result)
        }
    }

    fun getPermissionOpenCity() {
        viewModelScope.launch(Dispatchers.Main) {
            val result =
                NetworkRepository.request { RetrofitUtils.appService.getPermissionOpenCityWithWord() }
            openCityLiveData.postValue(result)
        }
    }

    fun searchKeyword(keyword: String?, openCityWordList: List<OpenCityWithWord>?) {
        // Null or empty input posts an empty list at once, which clears any earlier search result.
        if (keyword.isNullOrEmpty() || openCityWordList.isNullOrEmpty()) {
            searchCityLiveData.postValue(mutableListOf())
            return
        }
        // Filtering runs off the main thread, and postValue hands the result back to observers.
        viewModelScope.launch(Dispatchers.IO) {
            val searchList = mutableListOf<MultiLevelData>()
            // If an exception is thrown, the matches collected so far are still posted below.
            kotlin.runCatching {
                openCityWordList.forEach {
                    it.list?.forEach { city ->
                        city.name?.let { name ->
                            if (name.isNotEmpty()) {
                                // 这里采用的是模糊匹配
                                if (name.contains(keyword) || name == keyword) {
                                    // A city listed under two groups is added twice.
                                    searchList.add(city)
                                }
                            }
                        }
                    }
                }
            }.onFailure {
                CrashReport.postCatchedException(Throwable("searchKeyword of SelectOpenCityViewModel failed", it))
            }
            searchCityLiveData.postValue(searchList)
        }
    }
}
