/*
 * Lists the third level of the tree with a checkbox icon per entry and no highlighted row. An
 * entry without a code stands for the whole group, and upDataAllCityCodeData derives its state
 * from the coded entries, so callers run it after toggling an entry.
 */
package com.rendazo.android.saas.common.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.data.MultiThreeData
import com.rendazo.android.saas.common.R

class ThreeLevelsThirdAdapter :
    BaseQuickAdapter<MultiThreeData, BaseViewHolder>(R.layout.ui_item_three_levels_third_layout) {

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
     * Updates only the first code-less entry and redraws just that entry; an empty list or a list
     * without a code-less entry is left untouched.
     */
    fun upDataAllCityCodeData() {
        if (data.size <= 0) {
            return
        }
        val index = this.data.indexOfFirst {
            it.code.isNullOrEmpty()
        }
        if (index < 0) return

        val selected = data.count {
            !it.code.isNullOrEmpty() && it.selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
        }

        // Example: 5 entries, one code-less. 4 fully selected gives ALL_SELECT, 0 gives UN_SELECT,
        // and 1 to 3 gives SOME_SELECT.
        if (selected == data.size - 1) {
            data[index].selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
        } else if (selected == 0) {
            data[index].selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
        } else {
            data[index].selectType = MultiThreeData.Companion.SelectStatus.SOME_SELECT.type
        }
        notifyItemChanged(index)

    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MultiThreeData) {
        val titleTv = helper.getView<TextView>(R.id.title_tv)
        titleTv.text = item.name.let { if (it.isNullOrEmpty()) "-" else it }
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
