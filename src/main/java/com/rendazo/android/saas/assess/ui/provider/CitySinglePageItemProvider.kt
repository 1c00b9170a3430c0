/*
 * Binds a province and city picker row whose item value holds a JSON object with provinceCode,
 * provinceName, cityCode and cityName keys. On bind, that JSON is read to show "province/city",
 * and the hint stays visible when the value cannot be parsed. Tapping the row routes to a
 * second-level city page, passing the title and the stored JSON. On RESULT_OK the level1 and
 * level2 results are turned into new display text and new JSON. That JSON goes into both the hint
 * view's tag and the item's value, so the adapter's data carries the selection.
 */
package com.rendazo.android.saas.assess.ui.provider

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

class CitySinglePageItemProvider : BaseItemProvider<ProviderMultiEntity>(){
    override val itemViewType get() = AssessModuleViewType.SINGLE_CITY_TYPE.value
    override val layoutId get() = R.layout.assess_item_page_provider_layout

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        // Rows without itemData are left unbound.
        val itemData = item.itemData ?: return
        helper.setVisible(R.id.required_tv, itemData.require)
        helper.setText(R.id.tv_title,  itemData.title ?: null)
        val hintView = helper.getView<TextView>(R.id.tv_hint)
        hintView.hint = itemData.hint
        // 提前解析省市
        try {
            // The constructor throws when the value is not a JSON object, and the empty catch
            // below swallows that, so the text is left unchanged.
            val jsonObject = JSONObject(itemData.value)
            var text: String? = null
            if(jsonObject.optString("provinceName").isNotEmpty()){
                text = jsonObject.optString("provinceName")
            }
            if(jsonObject.optString("cityName").isNotEmpty()){
                // For example, provinceName "P" and cityName "C" give the text "P/C"; with only a
                // province, the text is just "P".
                text += "/"+jsonObject.optString("cityName")
            }
            hintView.text = text
        } catch (_: Throwable) {
        }
        helper.getView<View>(R.id.con_layout).setAntiClickListener {
            Router.with(ActivityUtils.getTopActivity())
                .host(ModuleConfig.Common.Host.value)
                .path(ModuleConfig.Common.SingleCitySecondPage.value)
                .putString("title", itemData.title)
                .putString("hint", itemData.value)
                .requestCode((System.currentTimeMillis()).toInt())
                .forwardForResult {
                    if (it.resultCode == Activity.RESULT_OK) {
                        it.data?.let { intentData ->
                            var text = ""
                            val jsonObject = JSONObject()
                            val result1 =
                                intentData.getParcelableExtra<MultiLevelData>("level1")
                            if (result1 != null) {
                                text += result1.name
                                jsonObject.put("provinceCode", result1.code)
                                jsonObject.put("provinceName", result1.name)
                            }
                            val result2 =
                                intentData.getParcelableExtra<MultiLevelData>("level2")
                            // A level-2 result counts only with a non-empty code, so a pick with
                            // only a province gives the text "P" and JSON without city keys.
                            if (result2 != null
                                && !result2.code.isNullOrEmpty()
                            ) {
                                text += "/${result2.name}"
                                jsonObject.put("cityCode", result2.code)
                                jsonObject.put("cityName", result2.name)
                            }
                            hintView.text = text
                            hintView.tag = jsonObject.toString()
                            // The value is replaced as a whole, so a new pick without a city drops
                            // any city stored before.
                            itemData.value = jsonObject.toString()
                        }
                    }
                }
        }
    }
}
