/*
 * Binds a multi-select grid row. It parses the row's options from sourceData and its stored
 * selection from value, marks the options that match a stored entry as checked, and lists them
 * three per row. Each tap toggles one option, rebuilds the selection from every checked option and
 * writes it back to value as JSON. valueListData is the slot that the initial parse and the click
 * listener share within one bind.
 */
package com.rendazo.android.saas.common.ui.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenKeyValueData
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.rendazo.android.saas.common.ui.adapter.ScreenListAdapter
import kotlin.jvm.internal.Ref

/**
 * 下拉多选
 */
class MultiPullDownAdapter : BaseItemProvider<ScreenModuleMultiEntity>() {

    override val itemViewType: Int get() {
        return ScreenModuleChildDataType.TYPE_MULTI_TILE.value
    }

    override val layoutId: Int get() {
        return R.layout.ui_item_screen_mudule_mutil_pull_down_layout
    }

    override fun convert(helper: BaseViewHolder, data: ScreenModuleMultiEntity) {
        helper.setText(R.id.title_tv, data.itemData.title)
        val recycleView = helper.getView<RecyclerView>(R.id.recycle_view)
        val screenListAdapter = ScreenListAdapter()
        // The element starts as null and stays null unless value holds a stored selection or an
        // option is tapped.
        val valueListData = Ref.ObjectRef<MutableList<ScreenKeyValueData>>()
        recycleView.layoutManager = GridLayoutManager(context, 3)
        recycleView.adapter = screenListAdapter
        // The empty view shows when sourceData is empty or fails to parse, because no options are
        // then added.
        screenListAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        screenListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = screenListAdapter.data[position] as ScreenKeyValueData
            item.isCheckedOption = !(screenListAdapter.data[position] as ScreenKeyValueData).isCheckedOption
            screenListAdapter.notifyItemChanged(position)
            // The selection is rebuilt from scratch on each tap, so unchecking an option drops it
            // from value.
            valueListData.element = mutableListOf()
            screenListAdapter.data.forEach {
                if (it.isCheckedOption) {
                    valueListData.element?.add(it)
                }
            }
            if (!valueListData.element.isNullOrEmpty()) {
                data.itemData.value = GsonUtils.toJson(valueListData.element)
            } else {
                // An empty selection is stored as null, not as an empty JSON array.
                data.itemData.value = null
            }
        }
        // A parse failure in either string leaves valueList null, so the grid shows no options.
        var valueList = try {
            if (!data.itemData.value.isNullOrEmpty()) {
                valueListData.element =
                    GsonUtils.fromJson<MutableList<ScreenKeyValueData>>(
                        data.itemData.value,
                        object : TypeToken<List<ScreenKeyValueData>>() {}.type
                    )
            }
            if (!data.itemData.sourceData.isNullOrEmpty()) {
                GsonUtils.fromJson<List<ScreenKeyValueData>>(
                    data.itemData.sourceData,
                    object : TypeToken<List<ScreenKeyValueData>>() {}.type
                )
            } else null
        } catch (e: Exception) {
            null
        }
        // For example, options A, B and C with stored value [B] show B checked. Options that match
        // no stored entry keep whatever isCheckedOption they were parsed with.
        valueList?.forEach { item ->
            valueListData.element?.forEach {
                if (item == it) {
                    item.isCheckedOption = true
                }
            }
            screenListAdapter.addData(item)
        }
        screenListAdapter.notifyDataSetChanged()
    }
}
