/*
 * Fetches the approval title columns and passes the wrapped response to the activity through
 * approveTitleLiveData.
 */
package com.rendazo.android.saas.business.ui.approve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ApproveListTitleData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApproveActivityModel : ViewModel() {

    val approveTitleLiveData = HttpLiveData<ApproveListTitleData>()

    fun getApproveListTitle(){
        // postValue passes on whatever NetworkRepository.request returns, so both success and
        // failure reach the activity's observer.
        viewModelScope.launch(Dispatchers.Main) {
            val response =
                NetworkRepository.request { RetrofitUtils.appService.getListTitle() }
            approveTitleLiveData.postValue(response)
        }
    }
}
