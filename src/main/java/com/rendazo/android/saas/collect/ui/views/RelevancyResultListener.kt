/*
 * Applies the result of the relevancy page opened for Collect fields. On success it stores the
 * returned selectBunkValue JSON as the field value. If a mapBunkValue extra is present, it is
 * parsed into a map and passed to the module view's updateCollectData.
 */
package com.rendazo.android.saas.collect.ui.views

import android.app.Activity
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.xiaojinzi.component.bean.ActivityResult
import org.json.JSONObject

class RelevancyResultListener(
    private val data: CollectModuleContentData,
    private val valueTv: TextView,
    private val collectModuleView: CollectModuleView
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data == null) {
                data.value = null
                valueTv.text = null
            } else {
                // The raw JSON string is kept as the value, while the text view shows only its
                // value entry. For example, {"key":"7","value":"A"} shows A.
                data.value =
                    result.data!!.getStringExtra("selectBunkValue")
                valueTv.text =
                    result.data!!.getStringExtra("selectBunkValue")
                        .let { JSONObject(it).optString("value") }
                result.data?.getStringExtra("mapBunkValue")?.let {
                    val mapDataMap: MutableMap<String, String> = GsonUtils.fromJson<MutableMap<String, String>>(
                        it,
                        MapDataMapTypeToken().type
                    )
                    collectModuleView.updateCollectData(
                        mapDataMap
                    )
                }
            }
        }
    }

}
