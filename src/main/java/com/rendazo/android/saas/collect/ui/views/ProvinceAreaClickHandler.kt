/*
 * Opens the three-level area picker from the top activity and seeds it with the field's title and
 * current value. It applies the picked areas when the picker returns. A result is used only when
 * its code is -1 and the returned JSON array is non-empty. Then the first label shows "province |
 * city", the second shows the region names, and the raw JSON becomes data.value.
 */
package com.rendazo.android.saas.collect.ui.views

import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray

class ProvinceAreaClickHandler(
    private val data: CollectModuleContentData,
    private val regionTv: android.widget.TextView,
    private val addressTv: android.widget.TextView
) : (android.view.View) -> Unit {

    override fun invoke(view: android.view.View) {
        launchAreaPicker(view)
    }

    fun launchAreaPicker(view: android.view.View) {
        val mActivity = ActivityUtils.getTopActivity()
        Router.with(mActivity)
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.MultipleAreaThreeLevelsPage.value)
            .putString("title", data.dataText)
            .putString("multiThreeLevelsData", data.value)
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                // -1 is Activity.RESULT_OK. Any other result leaves the labels and the value
                // unchanged.
                if (it.resultCode != -1) {
                    return@forwardForResult
                }
                val cityData = it.data?.getStringExtra("multiThreeLevelsData")
                android.util.Log.v("ThreeLevels", " --- cityData=$cityData")
                if (!cityData.isNullOrEmpty()) {
                    val dataArray = JSONArray(cityData)
                    if (dataArray.length() == 0) {
                        return@forwardForResult
                    }
                    var province = ""
                    var city = ""
                    var region = ""
                    // A single entry with no "regionCode" anywhere in the string is treated as a
                    // whole city with no region chosen.
                    if (dataArray.length() == 1 && !cityData.contains("regionCode")) {
                        dataArray.optJSONObject(0).let { jsonObject ->
                            province = jsonObject.optString("provinceName")
                            city = jsonObject.optString("cityName")
                            region = "全市·不限"
                        }
                    } else {
                        // Province and city are overwritten on each pass, so the labels show the
                        // last entry's. Regions accumulate instead: regions X and Y give "X，Y".
                        for (index in 0 until dataArray.length()) {
                            val jsonObject = dataArray.optJSONObject(index)
                            province = jsonObject.optString("provinceName")
                            city = jsonObject.optString("cityName")
                            region += jsonObject.optString("regionName") + if (index == dataArray.length() - 1) "" else "，"
                        }
                    }
                    regionTv.text = "$province | $city"
                    addressTv.text = region
                    // The unparsed string is kept, so the next launch passes it back to the picker
                    // as multiThreeLevelsData.
                    data.value = cityData
                }
            }
    }
}
