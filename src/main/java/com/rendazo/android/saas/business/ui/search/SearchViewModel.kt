/*
 * Backs a search screen with two paths: a search history kept in MMKV as a JSON array of strings
 * under a key the caller chooses, and server list queries. The history methods read and write MMKV
 * on the calling thread and push the stored JSON string to searchHistoryLiveData. Each query
 * method launches a coroutine in viewModelScope, runs one result function through
 * NetworkRepository.request and posts the response to its own HttpLiveData, so the screen observes
 * a separate stream per query. Query methods share no state and can be called in any order;
 * whichever response is posted last stays as the current value of its stream.
 */
package com.rendazo.android.saas.business.ui.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.business.data.AllianceData
import com.rendazo.android.saas.business.data.BasicsData
import com.rendazo.android.saas.business.data.BunkData
import com.rendazo.android.saas.business.data.ClueData
import com.rendazo.android.saas.business.data.ContractData
import com.rendazo.android.saas.business.data.CustomerBunkData
import com.rendazo.android.saas.business.data.CustomerData
import com.rendazo.android.saas.business.data.CustomerFlowData
import com.rendazo.android.saas.business.data.DemandApiData
import com.rendazo.android.saas.business.data.GatherData
import com.rendazo.android.saas.business.data.RecordData
import com.rendazo.android.saas.business.data.ReportData
import com.rendazo.android.saas.business.data.ShopData
import com.rendazo.android.saas.business.data.TaskData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    val contractLiveData = HttpLiveData<ContractData>()

    val inspectionLiveData = HttpLiveData<TaskData>()

    val bunkLiveData = HttpLiveData<BunkData>()

    val delBunkLiveData = HttpLiveData<BunkData>()

    val gatherLiveData = HttpLiveData<GatherData>()

    val basicsLiveData = HttpLiveData<BasicsData>()

    val shopLiveData = HttpLiveData<ShopData>()

    val delShopLiveData = HttpLiveData<ShopData>()

    /**
     * Has the same element type as shopLiveData but is a separate stream, so rival results and
     * shop results never overwrite each other.
     */
    val rivalLiveData = HttpLiveData<ShopData>()

    val allianceLiveData = HttpLiveData<AllianceData>()

    val clueLiveData = HttpLiveData<ClueData>()

    val flowLiveData = HttpLiveData<CustomerFlowData>()

    val customerLiveData = HttpLiveData<CustomerData>()

    val cusBunkLiveData = HttpLiveData<CustomerBunkData>()

    val reportListLiveData = HttpLiveData<ReportData>()

    val producePdfLiveData = HttpLiveData<RecordData>()

    /**
     * Holds the raw JSON string read from MMKV, not a parsed list, and null when nothing has been
     * saved under the key.
     */
    val searchHistoryLiveData = MutableLiveData<String>()

    val demandLiveData = HttpLiveData<DemandApiData>()

    ///////////////////////////历史搜索记录///////////////////////////////

    fun doSaveSearchData(key: String, values: String) {
        // The new value goes in first so that it ends up at the head of the history.
        val dataList = mutableListOf<String>()
        dataList.add(values)
        // When nothing is stored under the key yet, only the new value is kept.
        MMKV.defaultMMKV().decodeString(key)?.let {
            // Parsing expects the stored string to be a JSON array of strings, which is the form
            // this method and doUpdateSearchData write.
            val strList: MutableList<String> =
                GsonUtils.fromJson(it, object : TypeToken<MutableList<String>>() {}.type)
            dataList.addAll(strList)
        }
        val endList = mutableListOf<String>()
        // toSet keeps insertion order and only the first copy of each value, so a repeated search
        // moves to the front: stored ["a","b"] plus a new "b" gives ["b","a","b"] and then
        // ["b","a"].
        if (dataList.toSet().toList().size > 10) {
            // With 10 distinct values stored and a new distinct one, 11 remain here and take(10)
            // drops the last and oldest entry.
            endList.addAll(dataList.toSet().toList().take(10))
        } else {
            endList.addAll(dataList.toSet().toList())
        }
        MMKV.defaultMMKV().encode(key, GsonUtils.toJson(endList))
        Log.v("SearchFront", " --- doSaveSearchData=\n${MMKV.defaultMMKV().decodeString(key)}")
        // Posts the string read back from MMKV rather than endList, so observers get the same JSON
        // form that getAllSearchData delivers.
        searchHistoryLiveData.postValue(MMKV.defaultMMKV().decodeString(key))
    }

    /**
     * Overwrites the stored history with the given list as it is, with no removal of duplicates,
     * no limit of 10 and no post to searchHistoryLiveData; observers see the change only after a
     * later save or a getAllSearchData call.
     */
    fun doUpdateSearchData(key: String, valuesList: List<String>) {
        MMKV.defaultMMKV().encode(key, GsonUtils.toJson(valuesList))
    }

    fun getAllSearchData(key: String) {
        // postValue lets this be called off the main thread; observers receive the value on the
        // main thread afterwards.
        searchHistoryLiveData.postValue(MMKV.defaultMMKV().decodeString(key))
    }


    ///////////////////////////数据请求///////////////////////////////

    fun getContractList(msgReq: String) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared; msgReq is passed to the result function unchanged.
        viewModelScope.launch(Dispatchers.Main) {
            val response =
                NetworkRepository.request { getContractListResult(msgReq) }
            // The response is posted whatever it holds; telling success from failure is left to
            // the observer of contractLiveData.
            contractLiveData.postValue(response)
        }
    }

    fun getMyInspectionList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response =
                NetworkRepository.request { getMyInspectionListResult(msgReq) }
            inspectionLiveData.postValue(response)
        }
    }

    fun getBunkList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getBunkListResult(msgReq)
            }
            bunkLiveData.postValue(response)
        }
    }

    /**
     * Follows the same launch, request and post pattern as getBunkList, but posts to
     * delBunkLiveData, so both lists can be observed at once.
     */
    fun getDelBunkList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getDelBunkListResult(msgReq)
            }
            delBunkLiveData.postValue(response)
        }
    }

    fun getGatherList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getGatherListResult(msgReq)
            }
            gatherLiveData.postValue(response)
        }
    }

    fun getBasicsList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getBasicsListResult(msgReq)
            }
            basicsLiveData.postValue(response)
        }
    }

    fun getShopList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getShopListResult(msgReq)
            }
            shopLiveData.postValue(response)
        }
    }

    /**
     * Posts to delShopLiveData, not shopLiveData, keeping the two shop lists apart.
     */
    fun getDeleteShopList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getDeleteShopListResult(msgReq)
            }
            delShopLiveData.postValue(response)
        }
    }

    fun getRivalList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getRivalListResult(msgReq)
            }
            rivalLiveData.postValue(response)
        }
    }

    fun getAllianceList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getAllianceListResult(msgReq)
            }
            allianceLiveData.postValue(response)
        }
    }

    fun getClueList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getClueListResult(msgReq)
            }
            clueLiveData.postValue(response)
        }
    }

    fun getFlowList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getFlowListResult(msgReq)
            }
            flowLiveData.postValue(response)
        }
    }

    fun getCustomerList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getCustomerListResult(msgReq)
            }
            customerLiveData.postValue(response)
        }
    }

    /**
     * Posts to cusBunkLiveData, which carries a different data type from bunkLiveData.
     */
    fun getCustomerBunkList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getCustomerBunkListResult(msgReq)
            }
            cusBunkLiveData.postValue(response)
        }
    }

    /**
     * The request string may be null here and is forwarded unchanged to getReportListResult.
     */
    fun getReportList(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response =
                NetworkRepository.request { getReportListResult(appProjectListReq) }
            reportListLiveData.postValue(response)
        }
    }

    /**
     * Uses the same pattern as the list queries; its result goes to producePdfLiveData as
     * RecordData.
     */
    fun postAppProducePdf(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response =
                NetworkRepository.request { postAppProducePdfResult(appProjectListReq) }
            producePdfLiveData.postValue(response)
        }
    }

    /**
     * Posts to demandLiveData, the last of the query streams.
     */
    fun getDemandList(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getDemandListResult(msgReq)
            }
            demandLiveData.postValue(response)
        }
    }

}
