/*
 * Renders the first column of a cascading picker. Each MultiLevelData row shows its text, and the
 * checked row is marked by its background color.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.R

class CascadeFirstAdapter :
    BaseQuickAdapter<MultiLevelData, BaseViewHolder>(R.layout.ui_dialog_item_cascade_first_layout) {
    /**
     * addData appends after existing rows rather than replacing them, then the whole list is
     * redrawn.
     */
    fun addAllData(dataLists: MutableList<MultiLevelData>) {
        addData(dataLists)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        holder.setText(R.id.title_tv, item.displayText)
        // The checked row gets a white background and all others light gray.
        holder.setBackgroundColor(
            R.id.parent_layout,
            if (item.isCheckedOption) Color.parseColor("#FFFFFFFF") else Color.parseColor("#FFF6F7F9")
        )
    }
}
