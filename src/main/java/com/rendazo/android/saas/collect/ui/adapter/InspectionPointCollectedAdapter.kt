/*
 * Renders collected inspection points with the same row layout as the detail list, plus state text
 * colored by status. Selection works by adapter position: setClickedPosition toggles and redraws
 * one row, and convert reads the set through holder.adapterPosition. Reported rows keep a disabled
 * checkbox and show their status icon, while other rows show a selected or unselected box. When
 * the door image is missing, its view is hidden instead of showing a placeholder, and
 * LoadMoreModule adds paging.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectListItemData
import com.rendazo.android.saas.collect.data.InspectionDetailData

class InspectionPointCollectedAdapter : BaseQuickAdapter<InspectionDetailData, BaseViewHolder>(
    R.layout.collect_rv_inspection_detail_list
), LoadMoreModule {

    val selectedPositions = mutableSetOf<Int>()

    fun clearSelectedPositions() {
        selectedPositions.clear()
    }

    /**
     * Ignores positions outside 0 to itemCount - 1. A second click on the same position removes it
     * again, and notifyItemChanged rebinds only that row.
     */
    fun setClickedPosition(position: Int) {
        if (position < 0 || position > itemCount - 1) {
            return
        }
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: InspectionDetailData) {
        // Hides the image view when door is null or empty, and loads an image only for a value
        // that is not null.
        holder.setGone(R.id.iv_image,item.door.isNullOrEmpty())
        item.door?.let {
            val ivImage = holder.getView<ImageView>(R.id.iv_image)
            ImageLoadUtils.loadImage(ivImage.context, it, ivImage)
        }

        // The status icon is reset before branching so a recycled holder never shows a stale icon.
        holder.getView<ImageView>(R.id.iv_status).setImageDrawable(null)
        if (item.submitStatus == InspectionDetailData.Companion.Status.Reported.value) {
            item.submitStatusIcon?.let {
                val ivStatus = holder.getView<ImageView>(R.id.iv_status)
                ImageLoadUtils.loadImage(ivStatus.context,it, ivStatus)
            }
            holder.setImageResource(R.id.iv_checkbox, R.drawable.collect_icon_check_box_disable)
        } else {
            holder.setImageResource(
                R.id.iv_checkbox, if (selectedPositions.contains(holder.adapterPosition)) {
                    R.drawable.collect_icon_check_box_selected
                } else {
                    R.drawable.collect_icon_check_box_unselected
                }
            )
        }

        holder.setText(R.id.tv_title, item.shopName)
        holder.setText(R.id.tv_time, "${item.gmtCreatePre}${item.gmtCreate}")

        holder.setGone(R.id.ll_state,item.statusText.isNullOrEmpty())
        holder.setText(R.id.tv_state_title, item.statusPre)
        holder.setText(R.id.tv_state, item.statusText)

        holder.setText(R.id.tv_address_title, item.addressPre)
        holder.setText(R.id.tv_address, item.address)

        // Every branch sets a color, so a recycled row never keeps the color of its previous
        // status. Note that item.status is compared with CollectListItemData status values.
        when (item.status) {
            CollectListItemData.Companion.Status.Unreviewed.value -> {
                holder.setTextColor(R.id.tv_state,Color.parseColor("#FFFF9B05"))
            }
            CollectListItemData.Companion.Status.NotPass.value -> {
                holder.setTextColor(R.id.tv_state,Color.parseColor("#FFFF5900"))
            }
            CollectListItemData.Companion.Status.Passed.value -> {
                holder.setTextColorRes(R.id.tv_state,com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
            }
            else->{
                holder.setTextColor(R.id.tv_state,Color.parseColor("#FF666666"))
            }
        }
    }

}
