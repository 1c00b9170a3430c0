/*
 * Binds basics list rows in a paged list via LoadMoreModule. The cover image loads through
 * ImageLoadUtils with a placeholder drawable. Name, charge person and address fall back to "-".
 * The audit badge shows auditStatusTitle, styled from mBusinessAuditStatusColor keyed by
 * auditStatus, and the distance label appears only when a distance exists.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.mBusinessAuditStatusColor
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.BasicsItemData
import me.rosuh.filepicker.utils.getDp

class BasicsListAdapter :
    BaseQuickAdapter<BasicsItemData, BaseViewHolder>(R.layout.business_item_basics_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BasicsItemData) {
        val coverImg: ImageView = holder.getView(R.id.cover_img)
        // The placeholder resource comes from the base module's R, not this module's.
        ImageLoadUtils.loadImage(
            coverImg.context,
            item.coverPicture,
            com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
            5.getDp(),
            coverImg
        )
        holder.setText(R.id.name_tv, if (item.name.isNullOrEmpty()) "-" else item.name)
        holder.setText(R.id.person_value_tv, if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName)
        holder.setText(R.id.time_value_tv, item.gmtCreateStr)
        holder.setText(R.id.address_value_tv, if (item.address.isNullOrEmpty()) "-" else item.address)
        val approveImg = holder.getView<TextView>(R.id.approve_img)
        approveImg.text = item.auditStatusTitle
        // A status missing from the map gives null, and then the text color is not set. In that
        // case the badge keeps whatever color the view already had.
        val projectStatusColor = mBusinessAuditStatusColor[item.auditStatus]
        projectStatusColor?.argbTv?.let {
            approveImg.setTextColor(it)
        }
        // Assigned on every bind, so a missing round color sets the background to null and clears
        // the one a recycled row showed.
        approveImg.background =
            projectStatusColor?.argbRound?.let {
                DrawableCreator.Builder()
                    .setCornersRadius(2.getDp().toFloat())
                    .setSolidColor(it)
                    .build()
            }
        // setGone removes the label from layout when distance is null or empty. Its text is still
        // set on the next line.
        holder.setGone(R.id.distance_tv, item.distance.isNullOrEmpty())
        holder.setText(R.id.distance_tv, item.distance)
    }
}
