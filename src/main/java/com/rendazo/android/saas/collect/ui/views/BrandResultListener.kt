/*
 * Handles the result of the brand selector for a single-brand field. On success it first clears
 * the field, then fills the text view and the field value from the first returned brand. A
 * cancelled result leaves both untouched.
 */
package com.rendazo.android.saas.collect.ui.views

import android.app.Activity
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.common.data.Item
import com.xiaojinzi.component.bean.ActivityResult
import org.json.JSONObject

class BrandResultListener(
    private val data: CollectModuleContentData,
    private val valueTv: TextView
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The field is cleared first, so a success result without a data extra leaves the
            // field empty.
            data.value = null
            valueTv.text = null
            result.data?.getStringExtra("data")?.let {
                val brandItem: List<Item> = GsonUtils.fromJson<List<Item>>(
                    it,
                    ItemListTypeToken().type
                )
                valueTv.text = brandItem[0].brandName
                val jsonObject = JSONObject()
                jsonObject.put("key", brandItem[0].brandCode)
                jsonObject.put("value", brandItem[0].brandName)
                data.value = jsonObject.toString()
            }
        }
    }

}
