/*
 * Binds a project Record to a paged list row. Six label and value text pairs come straight from
 * the record, including the label strings themselves. The status text is coloured from
 * ProjectStatusUtils' map keyed by shopStatus, and the text colour and the status background each
 * fall back to a fixed grey when the status has no entry. The project logo loads without a
 * placeholder, and the shop logo uses the base list placeholder.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.Record
import com.rendazo.android.saas.business.utils.ProjectStatusUtils

class BusinessProjectListAdapter :
    BaseQuickAdapter<Record, BaseViewHolder>(R.layout.business_layout_project_list_item),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Record) {
        holder.setText(R.id.project_name_tv, item.projectName)
        holder.setText(R.id.personal_title_tv, item.gmtCreateByPre)
        holder.setText(R.id.personal_value_tv, item.gmtCreateBy)
        holder.setText(R.id.time_title_tv, item.gmtCreatePre)
        holder.setText(R.id.time_value_tv, item.gmtCreate)
        holder.setText(R.id.address_title_tv, item.shopNamePre)
        holder.setText(R.id.address_value_tv, item.shopName)
        holder.setText(R.id.project_status_tv, item.shopStatusText)
        // 0xFF606266 is a Long literal because it exceeds Int.MAX_VALUE, and toInt keeps the same
        // 32 ARGB bits, which gives an opaque grey Int.
        val intCode =
            ProjectStatusUtils.INSTANCE.projectStatusMap[item.shopStatus]?.argbTv
                ?: 0xFF606266.toInt()

        holder.getView<TextView>(R.id.project_status_tv).setTextColor(intCode)
        // A null logo still goes through Glide, which cancels the recycled row's pending load and
        // shows the placeholder (no image for the icon).
        val iconImg = holder.getView<ImageView>(R.id.img_icon)
        ImageLoadUtils.loadImage(
            iconImg.context,
            item.projectLogo,
            iconImg
        )
        val shopImg = holder.getView<ImageView>(R.id.image_view)
        ImageLoadUtils.loadImage(
            shopImg.context,
            item.shopLogo,
            com.rendazo.android.saas.base.R.drawable.lib_base_list_placeholder_icon,
            shopImg
        )
        // The cast requires the status layout's background to be a GradientDrawable, and any other
        // background type throws ClassCastException here.
        val drawableBg = holder.getView<FrameLayout>(R.id.project_status_layout)
            .background as GradientDrawable
        val intCodeBt =
            ProjectStatusUtils.INSTANCE.projectStatusMap[item.shopStatus]?.argbBt
                ?: 0xFFF4F4F4.toInt()
        drawableBg.setColor(intCodeBt)
    }
}
