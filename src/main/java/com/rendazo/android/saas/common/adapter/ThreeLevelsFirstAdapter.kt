/*
 * Lists the first level of a three-level selection tree and shows, next to each name, how many
 * third-level entries under it are fully selected. The row at selectPosition is drawn in the
 * highlight color, and changing selectPosition redraws the whole list.
 */
package com.rendazo.android.saas.common.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.data.MultiThreeData
import com.rendazo.android.saas.common.R

class ThreeLevelsFirstAdapter :
    BaseQuickAdapter<MultiThreeData, BaseViewHolder>(R.layout.ui_item_three_levels_first_layout) {
    /**
     * Index of the highlighted row; setting the same value again is ignored, so nothing is
     * redrawn.
     */
    var selectPosition = 0
        @SuppressLint("NotifyDataSetChanged")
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

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MultiThreeData) {
        // Only second-level children that have a code and are not UN_SELECT are searched, and only
        // their coded ALL_SELECT children count; for example, children [no code ALL, A ALL, B UN]
        // add 1.
        var selected = 0
        item.children?.forEach {
            if (!it.code.isNullOrEmpty() && it.selectType != MultiThreeData.Companion.SelectStatus.UN_SELECT.type) {
                it.children?.forEach { p1 ->
                    if (p1.code.isNullOrEmpty() || p1.selectType != MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) return@forEach
                    selected += 1
                }
            }
        }
        val titleTv = helper.getView<TextView>(R.id.title_tv)
        // Example: name "X" with 3 counted shows "X 3"; a null or empty name shows "-", and a zero
        // count adds no suffix.
        titleTv.text =
            (item.name.let { if (it.isNullOrEmpty()) "-" else it }) + (if (selected == 0) "" else " $selected")
        if (selectPosition == helper.bindingAdapterPosition) {
            titleTv.setTextColor(Color.parseColor("#FF347FFF"))
        } else {
            titleTv.setTextColor(Color.parseColor("#FF1D2233"))
        }
    }
}
