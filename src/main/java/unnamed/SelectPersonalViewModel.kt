/*
 * Loads personnel lists from the app service and filters already-loaded grouped personnel by
 * keyword. Both loaders wrap the service call in NetworkRepository.request on the main dispatcher
 * and post the result to one shared LiveData, so observers see whichever response arrives last.
 * The keyword search runs on the IO dispatcher over the groups the caller passes in, and its
 * matches go to a separate LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.PersonalWithWordData
import com.rendazo.android.saas.common.data.PersonnelData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectPersonalViewModel : ViewModel() {
    /**
     * Shared by the approve-personnel and personnel list requests, so one screen can observe
     * either source.
     */
    val personnelLiveData = HttpLiveData<PersonnelData>()

    fun getApprovePersonnelList(mutableMap: MutableMap<String, Long>) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getApprovePersonalList(mutableMap)
            }
            personnelLiveData.postValue(response)
        }
    }

    /**
     *请求人员列表
     */
    fun getPersonnelList(mutableMap: MutableMap<String, Int>) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getPersonalList(mutableMap)
            }
            personnelLiveData.postValue(response)
        }
    }

    val searchPersonalLiveData = MutableLiveData<List<Children>>()
    fun searchKeyword(keyword: String?, openCityWordList: List<PersonalWithWordData>?) {
        // A null or empty keyword or group list posts an empty list at once, which clears any
        // earlier search results.
        if (keyword.isNullOrEmpty() || openCityWordList.isNullOrEmpty()) {
            searchPersonalLiveData.postValue(ArrayList())
        } else {
            //模糊搜索
            viewModelScope.launch(Dispatchers.IO) {
                val searchList = ArrayList<Children>()
                try {
                    val size = openCityWordList.size
                    for (i in 0 until size) {
                        openCityWordList[i].list?.forEach {
                            // The match is a case-sensitive substring test, so "an" matches "Dan"
                            // but not "DAN"; entries with a null or empty name are skipped.
                            if (!it.name.isNullOrEmpty() && (it.name.contains(keyword) || it.name == keyword)) {
                                searchList.add(it)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // If the scan throws, the failure is reported to Bugly, and the matches
                    // collected so far are still posted below.
                    CrashReport.postCatchedException(
                        Throwable(
                            "searchKeyword of SelectOpenCityViewModel failed",
                            e
                        )
                    )
                }
                searchPersonalLiveData.postValue(searchList)
            }
        }
    }
}
