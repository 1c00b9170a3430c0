/*
 * Shows a row of department names. Every entry except the last shows right_img and uses the first
 * text colour, while the last entry hides the icon and uses the second colour.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.Children

/**
 * 部门头部
 */
class OrganHeaderAdapter: BaseQuickAdapter<Children, BaseViewHolder>(R.layout.ui_item_organ_header_layout){
    override fun convert(holder: BaseViewHolder, item: Children) {
        holder.setText(R.id.title_tv, item.name)
        // With three items, data.size - 1 is 2, so positions 0 and 1 take this branch and position
        // 2 takes the else branch.
        if ((data.size -1) > holder.absoluteAdapterPosition){
            holder.setGone(R.id.right_img, false)
            holder.setTextColor(R.id.title_tv, Color.parseColor("#FF347FFF"))
        }else {
            holder.setGone(R.id.right_img, true)
            holder.setTextColor(R.id.title_tv, Color.parseColor("#FF8E9099"))
        }
    }
}
