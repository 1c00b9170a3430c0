/*
 * Lists ScreenCustomItemData entries by their value text, using "-" for a null or empty value, and
 * can turn the whole list into a JSON array string.
 */
package com.rendazo.android.saas.common.ui.provider

import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenCustomItemData
import org.json.JSONArray

class SelectMultiShopAdapter :
    BaseQuickAdapter<ScreenCustomItemData, BaseViewHolder>(R.layout.ui_item_multi_bunk_layout) {

    /**
     * An empty list gives null. Otherwise org.json's JSONArray writes each item as the quoted
     * string of its toString, so the output text follows ScreenCustomItemData.toString.
     */
    fun getAllDataToArrayString(): String? {
        if (data.isEmpty()) {
            return null
        } else {
            val jsonArray = JSONArray()
            for (itemData in data) {
                jsonArray.put(itemData)
            }
            return jsonArray.toString()
        }
    }

    override fun convert(holder: BaseViewHolder, item: ScreenCustomItemData) {
        // Logs each bound item at verbose level.
        Log.v("ThreeLevels", " --- item=${item}")
        holder.getView<TextView>(R.id.name_tv).text = if (item.value.isNullOrEmpty()) "-" else item.value
    }
}
