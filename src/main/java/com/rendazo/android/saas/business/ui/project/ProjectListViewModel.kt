/*
 * Runs the project-list request in viewModelScope and posts the wrapped result to
 * projectListLiveData, which the activity observes. The coroutine is cancelled together with the
 * ViewModel's scope.
 */
package com.rendazo.android.saas.business.ui.project

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ProjectListData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProjectListViewModel : ViewModel() {
    val projectListLiveData = HttpLiveData<ProjectListData>()

    fun getProjectList(appProjectListReq: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            projectListLiveData.postValue(NetworkRepository.request {
                // A null request body is sent as an empty string.
                RetrofitUtils.getAppService().getProjectList(appProjectListReq.orEmpty())
            })
        }
    }
}
