/*
 * Loads and saves the visiting card through NetworkRepository, posting each result to its own
 * HttpLiveData so observers can tell fetches from saves.
 */
package com.rendazo.android.saas.me.ui.card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.me.api.RetrofitUtils
import com.rendazo.android.saas.me.data.VisitingCardRespData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandCardViewModel : ViewModel() {

    val brandCardLiveData = HttpLiveData<VisitingCardRespData>()
    val saveBrandLiveData = HttpLiveData<VisitingCardRespData>()

    fun getVisitingCard() {
        // Runs in viewModelScope, so the coroutine is cancelled if the ViewModel is cleared before
        // the request returns.
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getVisitingCard()
            }
            brandCardLiveData.postValue(result)
        }
    }

    /**
     * msgReq goes unchanged to saveVisitingCard; whatever NetworkRepository returns is posted to
     * saveBrandLiveData, not brandCardLiveData.
     */
    fun saveVisitingCard(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = NetworkRepository.request {
                RetrofitUtils.appService.saveVisitingCard(msgReq)
            }
            saveBrandLiveData.postValue(result)
        }
    }

}
