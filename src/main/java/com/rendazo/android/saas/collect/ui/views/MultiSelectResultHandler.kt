/*
 * Turns a brand-selector activity result into a field value. On RESULT_OK it clears the stored
 * value and the text. It then parses the "data" extra as a list of Item and shows the brand names
 * joined by full-width commas. Finally it stores a JSON array of key/value objects, built from
 * brandCode and brandName, in data.value.
 */
package com.rendazo.android.saas.collect.ui.views

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.common.data.Item
import com.xiaojinzi.component.bean.ActivityResult
import org.json.JSONArray
import org.json.JSONObject

class MultiSelectResultHandler(
    private val data: CollectModuleContentData,
    private val tvValue: android.widget.TextView
) : (ActivityResult) -> Unit {

    override fun invoke(activityResult: ActivityResult) {
        handleMultiSelectResult(activityResult)
    }

    fun handleMultiSelectResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // This is cleared before parsing, so an OK result with no "data" extra leaves the
            // field empty.
            data.value = null
            tvValue.text = null
            activityResult.data?.getStringExtra("data")?.apply {
                val itemList = GsonUtils.fromJson<List<Item>>(
                    this,
                    ItemListTypeToken().type
                ).toMutableList()
                val array = JSONArray()
                itemList.forEachIndexed { index, item ->
                    tvValue.text =
                        "${tvValue.text}${item.brandName}${if (index == itemList.size - 1) "" else "，"}"
                    val json = JSONObject()
                    json.put("key", item.brandCode)
                    json.put("value", item.brandName)
                    array.put(json)
                }
                data.value = array.toString()
            }
        }
    }
}
