/*
 * Renders CollectShopSignResp entries as a vertical timeline. Each row shows a title, a body and a
 * time, plus a dot whose colour marks the first entry, and the connector view is hidden on the
 * last entry.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.CollectShopSignResp

class PreparationAdapter : BaseQuickAdapter<CollectShopSignResp, BaseViewHolder>(
    R.layout.business_layout_preparation_item
) {
    override fun convert(holder: BaseViewHolder, item: CollectShopSignResp) {
        holder.setText(R.id.tv_title,item.title)
        holder.setText(R.id.body_tv,item.body)
        holder.setText(R.id.time_tv,item.createTime)
        val img = holder.getView<ImageView>(R.id.oval_img)
        // The cast expects the layout to give oval_img a GradientDrawable background; any other
        // background type throws ClassCastException here.
        val drawable = img.background as GradientDrawable
        // Position 0 gets the fully opaque colour, and every later row gets the same RGB at alpha
        // 0x66.
        if (holder.adapterPosition == 0) {
            drawable.setColor(0xff347fff.toInt())
        } else {
            drawable.setColor(0x66347fff.toInt())
        }
        // Hiding approve_view on the last row ends the timeline line there; with a single item,
        // position 0 is both the first and the last row.
        if (holder.adapterPosition == data.size-1){
            holder.getView<TextView>(R.id.approve_view).isVisible = false
        }else{
            holder.getView<TextView>(R.id.approve_view).isVisible = true
        }
    }
}
