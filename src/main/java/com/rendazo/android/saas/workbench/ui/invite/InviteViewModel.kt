/*
 * Runs three invite service calls, each in its own coroutine, and posts each result to a separate
 * HttpLiveData for the screen to observe. The calls share no state, so they can run in any order
 * or repeatedly.
 */
package com.rendazo.android.saas.workbench.ui.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.workbench.api.RetrofitUtils
import com.rendazo.android.saas.workbench.data.InviteData
import com.rendazo.android.saas.workbench.data.InviteItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InviteViewModel : ViewModel() {
    val inviteLiveData: HttpLiveData<InviteData> = HttpLiveData()
    val confirmLiveData: HttpLiveData<InviteItemData> = HttpLiveData()
    /**
     * Both confirm fields hold InviteItemData, so observers tell a brand confirmation from a time
     * confirmation only by which field they watch.
     */
    val confirmTimeLiveData: HttpLiveData<InviteItemData> = HttpLiveData()

    fun getInviteBunkList(msgReq: String) {
        // viewModelScope ties the request to this view model, so clearing the view model cancels a
        // request still pending.
        viewModelScope.launch(Dispatchers.Main) {
            val data=NetworkRepository.request{
                RetrofitUtils.appService.getInviteBunkList(msgReq)
            }
            inviteLiveData.postValue(data)
        }
    }

    fun doBrandConfirm(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val data=NetworkRepository.request{
                RetrofitUtils.appService.doBrandConfirm(msgReq)
            }
            confirmLiveData.postValue(data)
        }
    }
    /**
     * This follows the doBrandConfirm pattern, but its result goes to confirmTimeLiveData.
     */
    fun doConfirmTime(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val data=NetworkRepository.request{
                RetrofitUtils.appService.doConfirmTime(msgReq)
            }
            confirmTimeLiveData.postValue(data)
        }
    }
}
