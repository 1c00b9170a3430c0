/*
 * Renders a brand multi-select row of a screening module: it forces the rule type to "in", shows
 * the title, and fills a wrapping flex list of chips with the brands saved as JSON in showUiValue.
 * Removing a chip or returning from the brand selector page rewrites both value (a JSON list of
 * brand codes) and showUiValue (a JSON list of full items) from the adapter's data. Both fields
 * therefore always mirror the chips on screen.
 */
package com.rendazo.android.saas.common.ui.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.Item
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomType
import com.rendazo.android.saas.common.data.ScreenModuleRuleType
import com.rendazo.android.saas.common.data.SelectorParams
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

class MultiBrandProvider : BaseItemProvider<ScreenModuleCustomMultiEntity>() {
    /**
     * The view type that routes multi-brand entities to this provider.
     */
    override val itemViewType: Int
        get() = ScreenModuleCustomType.TYPE_BRAND_MULTIPLE.value // 项目类型

    override val layoutId: Int
        get() = R.layout.ui_item_screen_mudule_brand_layout

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: ScreenModuleCustomMultiEntity) {
        // 品牌
        item.itemData.ruleType = ScreenModuleRuleType.TYPE_IN.type
        helper.setText(R.id.title_tv, item.itemData.dataText)
        val items : MutableList<Item> = mutableListOf()
        try {
            // showUiValue holds the full Item list as JSON; if it is null or malformed the
            // exception is swallowed and the list stays empty, so the row shows no chips.
            items.addAll(GsonUtils.fromJson<List<Item>>(item.itemData.showUiValue, object : TypeToken<List<Item>>() {}.type))
        } catch (e: Throwable) {}
        val recyclerView = helper.getView<RecyclerView>(R.id.personal_recycle_view)
        // A new adapter and layout manager are built on each bind, so the chips come only from
        // item.itemData at bind time.
        val itemProvider = SelectBrandItemAdapter()
        // 流式布局
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW //主轴为水平方向，起点在左端
        layoutManager.flexWrap = FlexWrap.WRAP //按正常方向换行
        layoutManager.justifyContent = JustifyContent.FLEX_START //主轴的起点对齐
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = itemProvider
        itemProvider.addAllData(items)
        // 删除
        itemProvider.addChildClickViewIds(R.id.close_img)
        // position is that of the tapped close icon; after removal both fields are rebuilt from
        // the remaining chips, e.g. brands with codes A, B and C minus B give value ["A","C"].
        itemProvider.setOnItemChildClickListener { _, _, position ->
            itemProvider.data.removeAt(position)
            itemProvider.notifyDataSetChanged()
            if (itemProvider.data.isNotEmpty()) {
                val codeList = itemProvider.data.map { "${it.brandCode}" }
                item.itemData.value = GsonUtils.toJson(codeList.toMutableList())
                item.itemData.showUiValue = GsonUtils.toJson(itemProvider.data)
            } else {
                // Removing the last chip sets both fields to null rather than to an empty JSON
                // array.
                item.itemData.value = null
                item.itemData.showUiValue = null
            }
        }
        // 点击添加按钮
        helper.getView<TextView>(R.id.choose_personal_tv).setOnClickListener {
            val itemName = item.itemData.dataText
            // 之前已经选择的
            val lists = itemProvider.data
            // The chips shown now are passed as selectItemList with a limit of 50, so the selector
            // opens on the current choice.
            Router.with(ActivityUtils.getTopActivity())
                .host(ModuleConfig.Common.Host.value)
                .path(ModuleConfig.Common.BrandSelectorPage.value)
                .putString("key_input", GsonUtils.toJson(SelectorParams(itemName, 0, maxSize = 50, selectItemList = lists)).toString())
                .requestCode(System.currentTimeMillis().toInt()).forwardForResult {
                    // Any result code other than RESULT_OK leaves the chips and both fields
                    // unchanged.
                    if (it.resultCode == Activity.RESULT_OK) {
                        // The old selection is dropped first, so an OK result without a "data"
                        // extra leaves the row empty and both fields null.
                        item.itemData.value = null
                        item.itemData.showUiValue = null
                        itemProvider.data.clear()
                        val result = it.data
                        if (result != null) {
                            val data = result.getStringExtra("data")
                            if (data != null) {
                                // "data" is read as a JSON array of Item; value is derived from it
                                // as the list of brandCode strings.
                                val dataList = GsonUtils.fromJson<List<Item>>(data, object : TypeToken<List<Item>>(){}.type)
                                item.itemData.showUiValue = GsonUtils.toJson(dataList)
                                val codeList = dataList.map { "${it.brandCode}" }
                                item.itemData.value = GsonUtils.toJson(codeList.toMutableList())
                                itemProvider.addAllData(dataList)
                            }
                        }
                        // The refresh runs even when no data arrived, so the cleared list is
                        // shown.
                        itemProvider.notifyDataSetChanged()
                    }
                }
        }
    }
}
