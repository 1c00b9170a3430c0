/*
 * Shows chosen areas, each a JSONObject of province, city and region codes and names, as one
 * slash-joined label per row. It can serialize the full list back to a JSON array string.
 */
package com.rendazo.android.saas.common.ui.provider

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import org.json.JSONArray
import org.json.JSONObject

//多选适配器
class MultiCityCustomAdapter : BaseQuickAdapter<JSONObject,BaseViewHolder>(R.layout.ui_item_multi_city_area_layout) {
    override fun convert(holder: BaseViewHolder, item: JSONObject) {
        Log.v("ThreeLevels"," --- item=$item")
        try {
            val provinceCode = item.optString("provinceCode")
            val provinceName = item.optString("provinceName")

            val cityCode = item.optString("cityCode")
            val cityName = item.optString("cityName")

            val regionCode = item.optString("regionCode")
            val regionName = item.optString("regionName")

            // An absent key reads as "" through optString, and any empty name is left out along
            // with its slash, e.g. "Zhejiang", "", "" shows just "Zhejiang".
            holder.setText(R.id.name_tv,"${if (provinceName.isNullOrEmpty()) "" else provinceName}${if (cityName.isNullOrEmpty()) "" else "/${cityName}" }${if (regionName.isNullOrEmpty()) "" else "/${regionName}" }")
        }catch (e : Throwable) {

        }
    }

    /**
     * Returns null for an empty list instead of "[]"; otherwise each JSONObject is put into the
     * array as stored.
     */
    fun getAllDataToArrayString(): String? {
        return if (data.isNotEmpty()) {
            val jsonArray = JSONArray()
            data.forEach {
                jsonArray.put(it)
            }
            jsonArray.toString()
        } else {
            null
        }
    }
}
