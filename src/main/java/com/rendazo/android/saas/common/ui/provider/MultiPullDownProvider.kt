/*
 * Renders a multi-select filter row as a three-column grid of options and writes the user's picks
 * back into the row's itemData. convert parses dataValue into the options and parses showUiValue
 * into the earlier picks, so matching options start checked. It then wires a click listener that
 * toggles one option and re-serializes every checked option. showUiValue ends up holding the
 * checked options as JSON, and value holds only their keys as JSON; both are null when nothing is
 * checked.
 */
package com.rendazo.android.saas.common.ui.provider

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenKeyValueData
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomType
import com.rendazo.android.saas.common.data.ScreenModuleRuleType
import com.rendazo.android.saas.common.ui.adapter.ScreenListAdapter
import kotlin.jvm.internal.Ref

class MultiPullDownProvider : BaseItemProvider<ScreenModuleCustomMultiEntity>() {
    override val itemViewType: Int get() {
        return ScreenModuleCustomType.TYPE_MULTIPLE.value
    }

    override val layoutId: Int get() {
        return R.layout.ui_item_screen_mudule_mutil_pull_down_layout
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: ScreenModuleCustomMultiEntity) {
        // ruleType is overwritten with TYPE_IN on every bind, whatever it held before.
        item.itemData.ruleType = ScreenModuleRuleType.TYPE_IN.type
        helper.setText(R.id.title_tv, item.itemData.dataText)
        val recycleView = helper.getView<RecyclerView>(R.id.recycle_view)
        val adapter = ScreenListAdapter()
        // valueListData is shared by the parse step below and the click listener: it first holds
        // the saved picks, then each click replaces it with a freshly collected list.
        val valueListData = Ref.ObjectRef<MutableList<ScreenKeyValueData>?>()
        recycleView.layoutManager = GridLayoutManager(context, 3)
        recycleView.adapter = adapter
        adapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // The listener flips the tapped option, then rebuilds the whole selection from every
        // option's flag instead of tracking only the single change.
        adapter.setOnItemClickListener { _,
                                         _,
                                         position ->
            (adapter.data[position] as ScreenKeyValueData).isCheckedOption =
                ((adapter.data[position] as ScreenKeyValueData).isCheckedOption).not()
            adapter.notifyItemChanged(position)

            valueListData.element = ArrayList()
            // 重新收集选择的
            adapter.data.forEach { item ->
                if (item.isCheckedOption) {
                    valueListData.element?.add(item)
                }
            }
            // Example: with options A, B and C and only A and C checked, showUiValue gets the JSON
            // of both option objects and value gets a JSON array of their two keys; unchecking
            // both sets the two fields back to null.
            if (valueListData.element.isNullOrEmpty()) {
                item.itemData.showUiValue = null
                item.itemData.value = null
            } else {
                item.itemData.showUiValue = GsonUtils.toJson(valueListData.element)
                item.itemData.value = GsonUtils.toJson(valueListData.element?.map { it.key })
            }
        }
        // A JSON error in either string makes listDataList null, so no options are added and the
        // empty view is shown.
        val listDataList: MutableList<ScreenKeyValueData>? = try {
            val showValue = item.itemData.showUiValue
            if (!showValue.isNullOrEmpty()) {
                valueListData.element = GsonUtils.fromJson(
                    showValue,
                    object : TypeToken<MutableList<ScreenKeyValueData>>() {}.type
                )
            }

            val data = item.itemData.dataValue
            if (data.isNullOrEmpty()) {
                null
            } else {
                GsonUtils.fromJson(
                    data,
                    object : TypeToken<MutableList<ScreenKeyValueData>>() {}.type
                )
            }
        } catch (e: Exception) {
            // Json转换异常
            null
        }
        // Options are matched to saved picks by key alone, so an option is checked whenever its
        // key appears among the saved picks.
        listDataList?.forEach {
            // 回显
            valueListData.element?.forEach { item ->
                if (it.key == item.key) {
                    it.isCheckedOption = true
                }
            }
            adapter.addData(it)
        }

        adapter.notifyDataSetChanged()
    }
}
