/*
 * Runs three server requests for the add-project screen: base conditions, a list of conditions,
 * and saving a project. Each request runs in viewModelScope, goes through
 * NetworkRepository.request, and posts the response to its own HttpLiveData. The screen reads that
 * HttpLiveData through a getter. Observers should subscribe before starting a request, because
 * each call posts one response.
 */
package com.rendazo.android.saas.business.ui.project

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.BaseConditionData
import com.rendazo.android.saas.business.data.ConditionData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddProjectViewModel: ViewModel() {

    /**
     * The fields are private and exposed only through getters, so observers always share the same
     * instance for the life of the ViewModel.
     */
    private val baseConditionLiveData = HttpLiveData<List<BaseConditionData>>()
    private val listConditionLiveData = HttpLiveData<List<ConditionData>>()
    private val saveOrUpdateLiveData = HttpLiveData<Link>()

    fun getBaseConditionList() {
        // The coroutine starts on Main. Which thread runs the request block is up to
        // NetworkRepository.request.
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.getAppService().getBaseConditionList()
            }
            getBaseConditionLivaData().postValue(response)
        }
    }

    fun getBaseConditionLivaData() : HttpLiveData<List<BaseConditionData>> {
        return baseConditionLiveData
    }

    fun getListCondition() {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.getAppService().getListCondition(1)
            }
            getListConditionLiveData().postValue(response)
        }
    }

    fun getListConditionLiveData() : HttpLiveData<List<ConditionData>> {
        return listConditionLiveData
    }

    fun getSaveOrUpdateLivaData() : HttpLiveData<Link> {
        return saveOrUpdateLiveData
    }

    fun saveOrUpdate(req: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                // A null req is sent as an empty string, so the service always gets a non-null
                // argument.
                RetrofitUtils.getAppService().saveOrUpdate(req ?: "")
            }
            getSaveOrUpdateLivaData().postValue(response)
        }
    }
}
