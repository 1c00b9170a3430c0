/*
 * Binds cascade list rows to MultiLevelData, showing each option's display text and switching the
 * row background between two fixed colors according to its checked flag.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.R

class CascadeSecondAdapter : BaseQuickAdapter<MultiLevelData, BaseViewHolder>(R.layout.ui_dialog_item_cascade_first_layout) {

    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        holder.setText(R.id.title_tv, item.displayText)
        holder.setBackgroundColor(
            R.id.parent_layout, Color.parseColor(
                if (item.isCheckedOption) {
                    "#FFFFFFFF"
                } else {
                    "#FFF6F7F9"
                }
            )
        )
    }

    /**
     * Appends the given options after the current ones and redraws every row; a null list changes
     * nothing.
     */
    fun addAllData(list: List<MultiLevelData>?) {
        list?.let {
            addData(it)
            notifyDataSetChanged()
        }
    }
}
