/*
 * Holds the state behind the collect forms: it loads blank templates, existing records, edit
 * details, benefit counts and pre-assessment data, and sends save and check requests for each
 * record kind. Every network method follows one path: it launches a coroutine in viewModelScope,
 * wraps the call in NetworkRepository.request, and posts whatever that returns to one live-data
 * field for the screen to observe. Drafts are the exception: they are read from a local file on
 * the IO dispatcher and parsed with Gson. Calls share no state with one another, and no order
 * between them is required.
 */
package com.rendazo.android.saas.collect.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.data.EquityNumberData
import com.rendazo.android.saas.base.utils.files.DraftsFileUtils
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.AttachmentsData
import com.rendazo.android.saas.collect.data.CollectPageData
import com.rendazo.android.saas.collect.data.CollectSaveCallBackData
import com.rendazo.android.saas.collect.data.PreAssessmentData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each coroutine runs in viewModelScope, so a request still in flight is cancelled when the view
 * model is cleared, and its result is never posted.
 */
class CollectViewModel : ViewModel() {
    /**
     * Two loaders write to this field: the blank-template load and the existing-record load.
     * Whichever finishes last replaces the other's value, and an observer cannot tell which one
     * produced it.
     */
    val collectPageDataHttpLiveData = HttpLiveData<CollectPageData>()
    val editDemandLiveData = HttpLiveData<CollectPageData>()
    val editInspectLiveData = HttpLiveData<CollectPageData>()
    val editBunkLiveData = HttpLiveData<CollectPageData>()
    val editShopLiveData = HttpLiveData<CollectPageData>()
    val editGatherLiveData = HttpLiveData<CollectPageData>()
    val editAllianceLiveData = HttpLiveData<CollectPageData>()
    val editLeagueLiveData = HttpLiveData<CollectPageData>()
    val editClueLiveData = HttpLiveData<CollectPageData>()
    val editContractLiveData = HttpLiveData<CollectPageData>()

    /**
     * Each save method has its own field, so observing the result of one record kind is never
     * triggered by a save of another kind.
     */
    val saveInspectDataLiveData = HttpLiveData<CollectSaveCallBackData>()
    val saveBunkDataLiveData = HttpLiveData<CollectSaveCallBackData>()
    /**
     * The check results are Booleans rather than callback data, so observers get only the verdict.
     */
    val checkBunkLiveData = HttpLiveData<Boolean>()
    val saveShopDataLiveData = HttpLiveData<CollectSaveCallBackData>()
    val checkShopLiveData = HttpLiveData<Boolean>()
    val saveGatherDataLiveData = HttpLiveData<CollectSaveCallBackData>()
    val saveBasalDisLiveData = HttpLiveData<CollectSaveCallBackData>()
    val saveClueLiveData = HttpLiveData<CollectSaveCallBackData>()
    val saveCustomerLiveData = HttpLiveData<CollectSaveCallBackData>()
    val saveContractLiveData = HttpLiveData<CollectSaveCallBackData>()
    val checkContractLiveData = HttpLiveData<Boolean>()
    val saveDemandLiveData = HttpLiveData<CollectSaveCallBackData>()
    val saveLeagueLiveData = HttpLiveData<CollectSaveCallBackData>()
    /**
     * This field is plain MutableLiveData, not HttpLiveData, because it is filled from a local
     * file rather than a network response. When reading or parsing fails, it receives no value.
     */
    val collectDraftFileData = MutableLiveData<CollectPageData>()
    val surplusBenefitLiveData = HttpLiveData<EquityNumberData>()
    val preAssessmentLiveData = HttpLiveData<PreAssessmentData>()
    /**
     * No method in this class writes this field or the one below; being public MutableLiveData,
     * they can be set from outside.
     */
    val attachLiveData = MutableLiveData<AttachmentsData>()
    val selectPoiLiveData = MutableLiveData<PoiItem>()

    /**
     * All three arguments are nullable and are passed through unchecked. How a null is treated is
     * up to the request builder.
     */
    fun getCollectItemContent(
        templateId: Int?,
        status: Int?,
        franchiseeId: Int?
    ) {
        // The coroutine starts on Main. Any move off the main thread is left to
        // NetworkRepository.request or the call inside it.
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                collectItemContentResult(
                    templateId,
                    status,
                    franchiseeId
                )
            }
            // postValue works from any thread. If two loads post before the main thread handles
            // the first, only the later value reaches observers.
            collectPageDataHttpLiveData.postValue(response)
        }
    }

    /**
     * Loads the form of an existing record named by a link, with its values filled in.
     */
    fun getCollectPageData(id: String, templateId: Int) {
        // This is the second writer of collectPageDataHttpLiveData. Calling it while
        // getCollectItemContent is pending makes the result depend on which one finishes last.
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getCollectPageData(id, templateId)
            }
            collectPageDataHttpLiveData.postValue(response)
        }
    }

    /**
     * msgReq is passed through as is; this class neither builds nor validates the request body.
     */
    fun saveInspectCollectRecord(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // This save goes through a request object's request() method rather than a plain
            // result function. The outcome still lands in the same kind of callback field.
            val response = NetworkRepository.request { CollectViewModelSaveInspectCollectRecordResult(msgReq).request() }
            saveInspectDataLiveData.postValue(response)
        }
    }

    /**
     * There is no guard against repeated calls. Two quick calls launch two coroutines, and both
     * post to checkBunkLiveData.
     */
    fun checkBunkCollectRecord(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { checkBunkCollectRecordResult(msgReq) }
            checkBunkLiveData.postValue(response)
        }
    }

    /**
     * This is the shop-side counterpart of the bunk check, and it reports its verdict on
     * checkShopLiveData.
     */
    fun checkShopCollectRecord(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { checkShopCollectRecordResult(msgReq) }
            checkShopLiveData.postValue(response)
        }
    }

    /**
     * This saves a shop record through a request object; its observers are separate from those of
     * the shop check above.
     */
    fun saveShopCollectRecord(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { CollectViewModelSaveShopCollectRecordResult(msgReq).request() }
            saveShopDataLiveData.postValue(response)
        }
    }

    fun saveBunkCollectRecord(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { saveBunkCollectRecordResult(msgReq) }
            saveBunkDataLiveData.postValue(response)
        }
    }

    fun saveGatherCollectRecord(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { CollectViewModelSaveGatherCollectRecordResult(msgReq).request() }
            saveGatherDataLiveData.postValue(response)
        }
    }

    /**
     * The result lands in saveBasalDisLiveData. The method name and the field name differ, so
     * match them when searching.
     */
    fun saveBasalDiscShop(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { saveBasalDiscShopResult(msgReq) }
            saveBasalDisLiveData.postValue(response)
        }
    }

    fun saveClue(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { saveClueResult(msgReq) }
            saveClueLiveData.postValue(response)
        }
    }
    fun saveCustomer(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { CollectViewModelSaveCustomerResult(msgReq).request() }
            saveCustomerLiveData.postValue(response)
        }
    }
    fun saveContract(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { CollectViewModelSaveContractResult(msgReq).request() }
            saveContractLiveData.postValue(response)
        }
    }
    fun checkContract(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { checkContractResult(msgReq) }
            checkContractLiveData.postValue(response)
        }
    }
    fun saveDemand(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { CollectViewModelSaveDemandResult(msgReq).request() }
            saveDemandLiveData.postValue(response)
        }
    }
    fun saveLeague(msgReq: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request { CollectViewModelSaveLeagueResult(msgReq).request() }
            saveLeagueLiveData.postValue(response)
        }
    }

    /**
     * Inspect, bunk and shop edits take a target status along with the business id. The edit
     * loaders below take only the id.
     */
    fun getEditInspectDetail(
        businessId: Int?,
        targetStatus: Int?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getEditInspectDetailResult(businessId, targetStatus)
            }
            editInspectLiveData.postValue(response)
        }
    }

    fun getEditBunkDetail(
        businessId: Int?,
        targetStatus: Int?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                editBunkDetailResult(businessId, targetStatus)
            }
            editBunkLiveData.postValue(response)
        }
    }

    fun getEditShopDetail(
        businessId: Int?,
        targetStatus: Int?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getEditShopDetailResult(businessId, targetStatus)
            }
            editShopLiveData.postValue(response)
        }
    }

    /**
     * Each edit loader fills its own field, so screens for different record kinds can load at the
     * same time without overwriting one another.
     */
    fun getEditGatherDetail(businessId: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getEditGatherDetailResult(businessId)
            }
            editGatherLiveData.postValue(response)
        }
    }
    fun getEditClueDetail(businessId: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                editClueDetailResult(businessId)
            }
            editClueLiveData.postValue(response)
        }
    }
    fun getEditContractDetail(businessId: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                editContractDetailResult(businessId)
            }
            editContractLiveData.postValue(response)
        }
    }

    fun getEditAllianceDetail(businessId: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                editAllianceDetailResult(businessId)
            }
            editAllianceLiveData.postValue(response)
        }
    }

    fun getEditLeagueDetail(businessId: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getEditLeagueDetailResult(businessId)
            }
            editLeagueLiveData.postValue(response)
        }
    }

    fun getEditDemandDetail(businessId: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getEditDemandDetailResult(businessId)
            }
            editDemandLiveData.postValue(response)
        }
    }

    /**
     * The benefit type is a non-null Int. Each value sent produces a separate post to
     * surplusBenefitLiveData.
     */
    fun getAppGetSurplusBenefit(surplusBenefitType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                appGetSurplusBenefitResult(surplusBenefitType)
            }
            surplusBenefitLiveData.postValue(response)
        }
    }
    /**
     * shopId may be null and is forwarded unchanged.
     */
    fun getPreAssessmentData(shopId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                getPreAssessmentDataResult(shopId)
            }
            preAssessmentLiveData.postValue(response)
        }
    }

    /**
     * The file path is supplied by the caller. No existence check happens here; a missing file
     * surfaces as an exception in the catch below.
     */
    fun getCollectDraftFileData(filePath: String) {
        // File reading and JSON parsing run on IO, so the read never blocks the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val readFileFromFilePath = DraftsFileUtils.onReadCollectFileFromFilePath(filePath)
                // The TypeToken gives Gson the full target type for CollectPageData.
                val collectPageData =
                    GsonUtils.fromJson<CollectPageData>(
                        readFileFromFilePath,
                        object : TypeToken<CollectPageData>() {}.type
                    )
                // Only a successful read and parse reaches this post; postValue is needed because
                // the coroutine is off the main thread.
                collectDraftFileData.postValue(collectPageData)
            } catch (e: Throwable) {
                // Any failure, from reading or parsing, is reported to Bugly and otherwise
                // swallowed. The caller gets no error value, and collectDraftFileData keeps its
                // previous value.
                CrashReport.postCatchedException(e)
            }
        }
    }

}
