/*
 * Binds cascade rows to MultiLevelData, showing each option's text and a checkbox-style drawable
 * that reflects its checked flag.
 */
package com.rendazo.android.saas.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.R

class CascadeThreeAdapter() :
    BaseQuickAdapter<MultiLevelData, BaseViewHolder>(R.layout.ui_dialog_item_cascade_sceond_layout) {
    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        holder.setText(R.id.title_tv,item.displayText)
        // The check image comes from the shared base module's resources, picked as selected or
        // unselected by isCheckedOption.
        holder.setBackgroundResource(
            R.id.check_img, if (item.isCheckedOption) {
                com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_select_icon
            } else {
                com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_un_select_icon
            }
        )
    }

    /**
     * Null input is ignored; otherwise items are appended, not replaced, and all rows redraw.
     */
    fun addAllData(list: List<MultiLevelData>?) {
        list?.let {
            addData(it)
            notifyDataSetChanged()
        }
    }
}
