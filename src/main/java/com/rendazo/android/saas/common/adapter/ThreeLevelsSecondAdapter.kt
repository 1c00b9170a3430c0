/*
 * Lists the second level of the tree with a checkbox icon per row showing its select state, and
 * highlights the row at selectPosition. A row without a code acts as an aggregate entry whose
 * state is derived from its coded siblings. upDataSelectCityCodeData recomputes the highlighted
 * row's state from its children and then recomputes the aggregate row from all rows, so callers
 * run it after third-level selections change.
 */
package com.rendazo.android.saas.common.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.data.MultiThreeData
import com.rendazo.android.saas.common.R

class ThreeLevelsSecondAdapter :
    BaseQuickAdapter<MultiThreeData, BaseViewHolder>(R.layout.ui_item_three_levels_second_layout) {
    /**
     * Index of the highlighted row, also the row upDataSelectCityCodeData recomputes; an unchanged
     * value triggers no redraw.
     */
    var selectPosition = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun addAllData(data: List<MultiThreeData>?) {
        this.data.clear()
        if (data.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }
        for (dataItem in data) {
            addData(dataItem)
        }
        notifyDataSetChanged()
    }

    /**
     * Sets the first code-less row's state from the coded rows. If all are ALL_SELECT it becomes
     * ALL_SELECT, if none are it becomes UN_SELECT, and otherwise it becomes SOME_SELECT. Example
     * with 4 rows, one code-less: 3 selected gives ALL, 0 gives UN, and 2 gives SOME.
     */
    fun upDataAllCityCodeData() {
        if (data.isEmpty()) {
            return
        }
        val index = this.data.indexOfFirst {
            it.code.isNullOrEmpty()
        }
        // With no code-less row there is no aggregate entry to update.
        if (index < 0) return
        val selected = data.count {
            !it.code.isNullOrEmpty() && it.selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
        }
        // size - 1 leaves out the single code-less row from the total.
        if (selected == data.size - 1) {
            data[index].selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
        } else if (selected == 0) {
            data[index].selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
        } else {
            data[index].selectType = MultiThreeData.Companion.SelectStatus.SOME_SELECT.type
        }
        notifyItemChanged(index)
    }

    fun upDataSelectCityCodeData() {
        // Counts the highlighted row's coded children that are fully selected, using the same rule
        // as the aggregate row.
        val selectCount = data[selectPosition].children?.count {
            !it.code.isNullOrEmpty() && it.selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
        }
        if (selectCount == data[selectPosition].children?.let { it.size - 1 }) {
            data[selectPosition].selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
        } else if (selectCount == 0) {
            data[selectPosition].selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
        } else {
            data[selectPosition].selectType = MultiThreeData.Companion.SelectStatus.SOME_SELECT.type
        }
        notifyItemChanged(selectPosition)
        // The aggregate row depends on the state just written, so it must be recomputed
        // afterwards.
        upDataAllCityCodeData()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MultiThreeData) {
        val titleTv = helper.getView<TextView>(R.id.title_tv)
        titleTv.text = item.name.let { if (it.isNullOrEmpty()) "-" else it }
        // 设置选中效果，避免因为复用导致选择状态错乱
        if (selectPosition == helper.bindingAdapterPosition) {
            titleTv.setTextColor(Color.parseColor("#FF347FFF"))
        } else {
            titleTv.setTextColor(Color.parseColor("#FF1D2233"))
        }
        // Any select type outside the three known values falls back to the unselected icon.
        val selectType = item.selectType
        helper.setBackgroundResource(
            R.id.check_img,
            if (selectType == MultiThreeData.Companion.SelectStatus.UN_SELECT.type) com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_un_select_icon
            else if (selectType == MultiThreeData.Companion.SelectStatus.SOME_SELECT.type) com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_some_select_icon
            else if (selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_select_icon
            else com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_un_select_icon
        )
    }


}
