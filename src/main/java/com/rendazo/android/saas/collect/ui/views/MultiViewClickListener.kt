/*
 * Picks a picker for a clicked multi-choice field based on its input type. Text and number fields
 * open a multiple-choice dialog over enableLists, and the selections go to
 * MultiSelectItemListener. Brand fields rebuild the current selections from the stored JSON array
 * and open the brand selector page through the router, which hands its result to
 * MultiSelectResultHandler. Other input types do nothing.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.dialog.MultipleDialog
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.CollectModuleKeyValueData
import com.rendazo.android.saas.common.data.Item
import com.rendazo.android.saas.common.data.SelectorParams
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray

class MultiViewClickListener(
    private val data: CollectModuleContentData,
    private val enableLists: MutableList<CollectModuleKeyValueData>,
    private val collectModuleView: CollectModuleView,
    private val tvValue: TextView
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (data.inputType) {
            CollectModuleContentData.SingleType.Text.value,
            CollectModuleContentData.SingleType.Number.value -> {
                // The dialog is shown on the hosting activity's fragment manager, so the view's
                // context must be a FragmentActivity or the cast fails.
                MultipleDialog.getInstance(true, null, enableLists)
                    .setOnItemSelectInter(MultiSelectItemListener(tvValue, enableLists))
                    .show(
                        (collectModuleView.context as FragmentActivity).supportFragmentManager,
                        ""
                    )
            }
            CollectModuleContentData.SingleType.Brand.value -> {
                val brands = mutableListOf<Item>()
                // The stored value is read as a JSON array of key/value objects, so
                // [{"key":"B1","value":"X"}] becomes Item("B1","X"). Any failure, including a
                // non-object element, is reported to Bugly and keeps the items added before it.
                if (!data.value.isNullOrEmpty()) {
                    try {
                        val jsonArray = JSONArray(data.value)
                        for (i in 0..<jsonArray.length()) {
                            val jsonObject = jsonArray.optJSONObject(i)
                            val item =
                                Item(jsonObject.optString("key"), jsonObject.optString("value"))
                            brands.add(item)
                        }
                    } catch (ex: Throwable) {
                        CrashReport.postCatchedException(Throwable(" CollectModuleContentData.SingleType.Brand.value jsonObject error()", ex))
                    }
                }
                // The selector receives the field title, the brand type (-1 when unset), a maximum
                // of 5 when maxLength is unset, and the parsed brands (null when the list is
                // empty).
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.BrandSelectorPage.value)
                    .putString(
                        "key_input", GsonUtils.toJson(
                            SelectorParams(
                                title = data.dataText,
                                type = data.brandType ?: -1,
                                maxSize = data.maxLength ?: 5,
                                selectItemList = brands.ifEmpty {
                                    null
                                }
                            )
                        ).toString()
                    )
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult(null, MultiSelectResultHandler(data, tvValue))
            }
        }
    }

}
