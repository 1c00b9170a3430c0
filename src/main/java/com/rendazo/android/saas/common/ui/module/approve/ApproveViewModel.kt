/*
 * Sends request strings built elsewhere to nine appService endpoints and reports each reply
 * through its own public HttpLiveData field. Every method launches a coroutine in viewModelScope,
 * wraps its appService call in NetworkRepository.request and posts that result to its paired
 * field. A screen should observe the field before calling the method. Pairs share no state, but
 * repeated calls to one method all report into the same field.
 */
package com.rendazo.android.saas.common.ui.module.approve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.CheckInData
import com.rendazo.android.saas.common.data.ProjectApproveData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApproveViewModel : ViewModel() {

    /**
     * Serves every submitCommRecord call, so an observer cannot tell which call a posted value
     * belongs to, and whichever reply finishes last is the one left standing.
     */
    val commRecordLiveData = HttpLiveData<Boolean>()

    fun submitCommRecord(reqString: String) {

        // The job belongs to viewModelScope, so clearing the ViewModel cancels it and a pending
        // reply is never posted.
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.postCommRecord(reqString) }
            commRecordLiveData.postValue(result)
        }
    }

    val dynamicLiveData = HttpLiveData<Boolean>()

    fun addDynamic(reqString: String) {

        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.addDynamic(reqString) }
            dynamicLiveData.postValue(result)
        }
    }

    val guideLiveData = HttpLiveData<Boolean>()

    fun addGuideRecord(reqString: String) {

        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.addGuideRecord(reqString) }
            guideLiveData.postValue(result)
        }
    }

    /**
     * Unlike the Boolean fields, the audit reply carries ProjectApproveData, the same type
     * careLiveData uses.
     */
    val auditLiveData = HttpLiveData<ProjectApproveData>()

    fun postAudit(appAuditResp: String) {

        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.postAudit(appAuditResp) }
            auditLiveData.postValue(result)
        }
    }

    val careLiveData = HttpLiveData<ProjectApproveData>()

    /**
     * Takes a string parameter named like postAudit's, but sends it to postCare instead.
     */
    fun postCare(appAuditResp: String) {

        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.postCare(appAuditResp) }
            careLiveData.postValue(result)
        }
    }

    val uploadBuildLiveData = HttpLiveData<Boolean>()

    fun postUploadBuild(appDetailResp: String) {

        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.uploadBuild(appDetailResp) }
            uploadBuildLiveData.postValue(result)
        }
    }

    val commentLiveData = HttpLiveData<Boolean>()

    fun doSaveComment(appDetailResp: String) {

        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.doSaveComment(appDetailResp) }
            commentLiveData.postValue(result)
        }
    }

    val approveComLiveData = HttpLiveData<Boolean>()

    fun doSaveApproveCom(appDetailResp: String) {

        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.doSaveApproveCom(appDetailResp) }
            approveComLiveData.postValue(result)
        }
    }

    /**
     * The only field typed CheckInData; doCheckIn alone posts to it.
     */
    val checkLiveData = HttpLiveData<CheckInData>()

    fun doCheckIn(appDetailResp: String) {

        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request { RetrofitUtils.appService.doCheckIn(appDetailResp) }
            checkLiveData.postValue(result)
        }
    }
}
