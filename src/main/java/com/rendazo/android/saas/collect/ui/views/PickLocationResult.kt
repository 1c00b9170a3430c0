/*
 * Handles the map picker's result. It reads the chosen PoiItem from the result intent, stores it
 * on the module data and shows its region and detailed address. It then passes the item to the
 * view model's LiveData and the operator interface. invoke only delegates to onPickResult, so an
 * instance can be used wherever an (ActivityResult) -> Unit callback is expected.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.utils.detailsAddress
import com.rendazo.android.saas.base.utils.region
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.bean.ActivityResult

//地图选择地址
class PickLocationResult : (ActivityResult) -> Unit {
    private val data : CollectModuleContentData
    private val displayTextView : TextView
    private val addressTv : TextView
    private val collectModuleView : CollectModuleView
    constructor(data : CollectModuleContentData, displayTextView : TextView, addressTv : TextView, collectModuleView : CollectModuleView){
        this.data = data
        this.displayTextView = displayTextView
        this.addressTv = addressTv
        this.collectModuleView = collectModuleView
    }
    override fun invoke(it: ActivityResult){
        onPickResult(it)
    }

    fun onPickResult(it: ActivityResult){
        try {
            // A missing intent or extra yields null, and then nothing is changed.
            val poiItem: PoiItem? = it.data?.getParcelableExtra(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value)
            poiItem?.let {
                data.location = it
                val regionText = it.region()
                displayTextView.text = regionText
                addressTv.text = it.detailsAddress()
                // postValue queues delivery to the main thread, and observers receive only the
                // latest posted value.
                collectModuleView.collectViewModel.selectPoiLiveData.postValue(it)
                collectModuleView.collectOperatorInter.doUpDataAllBigData(it)
            }
        }catch (e:Throwable){
            // Any throwable is reported to Bugly and not rethrown. Steps that already ran, such as
            // the text updates, stay applied.
            CrashReport.postCatchedException(Throwable("onPickLocation error", e))
        }
    }
}
