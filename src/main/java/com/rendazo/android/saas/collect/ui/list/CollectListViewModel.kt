/*
 * Runs the collect-list fetch and delete requests through NetworkRepository on viewModelScope and
 * posts each result into its own HttpLiveData. Callers observe the live data returned by the
 * getters and then trigger a request, since results arrive asynchronously.
 */
package com.rendazo.android.saas.collect.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.CollectListItemData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectListViewModel : ViewModel() {

    /**
     * Each fetch posts its result here, replacing the previous one.
     */
    private val collectListLiveData = HttpLiveData<List<CollectListItemData>>()
    private val deleteCollectLiveData = HttpLiveData<Boolean>()

    fun deleteCollectInstance(id:Long){
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a late result is
        // never posted.
        viewModelScope.launch(Dispatchers.Main){
            val result = NetworkRepository.request {
                RetrofitUtils.appService.deleteCollectInstance(id)
            }
            deleteCollectLiveData.postValue(result)
        }
    }

    /**
     * The data string goes to the service unchanged.
     */
    fun getCollectListData(data:String){
        viewModelScope.launch(Dispatchers.Main){
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getCollectListData(data)
            }
            collectListLiveData.postValue(result)
        }
    }

    fun getCollectListDataHttpLiveData():HttpLiveData<List<CollectListItemData>>{
        return collectListLiveData
    }

    fun getDeleteCollectHttpLiveData():HttpLiveData<Boolean>{
        return deleteCollectLiveData
    }
}
