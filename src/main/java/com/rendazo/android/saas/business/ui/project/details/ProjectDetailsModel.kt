/*
 * Runs three project network requests (detail lookup, apply and audit), each in a coroutine tied
 * to this ViewModel's lifetime. Every method wraps one appService call in
 * NetworkRepository.request and posts the outcome to its own HttpLiveData for the screen to
 * observe. The three flows share no state and need no call order.
 */
package com.rendazo.android.saas.business.ui.project.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ProjectApproveData
import com.rendazo.android.saas.business.data.ProjectDetailData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProjectDetailsModel : ViewModel() {

    val detailLiveData = HttpLiveData<ProjectDetailData>()
    /**
     * Each call starts a new request, so overlapping calls leave the value from whichever request
     * finishes last.
     */
    fun getProjectDetail(appDetailResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getProjectDetail(appDetailResp)
            }
            detailLiveData.postValue(result)
        }
    }

    val applyLiveData = HttpLiveData<ProjectApproveData>()
    fun postApply(appApplyResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.postApply(appApplyResp)
            }
            applyLiveData.postValue(result)
        }
    }

    val auditLiveData = HttpLiveData<ProjectApproveData>()
    /**
     * Only auditLiveData is written here; the detail and apply fields keep their values.
     */
    fun postAudit(appAuditResp: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.postAudit(appAuditResp)
            }
            auditLiveData.postValue(result)
        }
    }

}
