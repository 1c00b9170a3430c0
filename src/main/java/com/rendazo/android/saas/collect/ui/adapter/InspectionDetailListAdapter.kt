/*
 * Renders inspection detail rows with a door image, title, time, shop type and address, and tracks
 * a multi-selection by position for rows that are not yet reported. Callers toggle rows through
 * setClickedPosition, which redraws only that row. convert then looks up selectedPositions by the
 * holder's adapter position to pick the checkbox image. Reported rows drop the checkbox and show a
 * status icon instead, and LoadMoreModule adds paging.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.InspectionDetailData

class InspectionDetailListAdapter : BaseQuickAdapter<InspectionDetailData, BaseViewHolder>(
    R.layout.collect_rv_inspection_detail_list
), LoadMoreModule {

    val selectedPositions = mutableSetOf<Int>()

    /**
     * This does not notify the adapter, so visible checkboxes change only after the caller
     * refreshes the list.
     */
    fun clearSelectedPositions() {
        selectedPositions.clear()
    }

    /**
     * Toggles one row and ignores positions out of range: with 5 items, both 5 and -1 do nothing.
     * Clicking the same position twice restores its earlier state.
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
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        ImageLoadUtils.loadImage(
            ivImage.context,
            item.door,
            com.rendazo.android.saas.base.R.drawable.lib_base_list_placeholder_icon,
            ivImage
        )
        // The status icon is cleared first so a recycled view never keeps the icon of an earlier
        // reported row.
        holder.getView<ImageView>(R.id.iv_status).setImageDrawable(null)
        if (item.submitStatus != InspectionDetailData.Companion.Status.Reported.value) {
            holder.setGone(R.id.iv_checkbox, false)
            holder.setImageResource(
                R.id.iv_checkbox, if (selectedPositions.contains(holder.adapterPosition)) {
                    R.drawable.collect_icon_check_box_selected
                } else {
                    R.drawable.collect_icon_check_box_unselected
                }
            )
        } else {
            item.submitStatusIcon?.let {
                val ivStatus = holder.getView<ImageView>(R.id.iv_status)
                ImageLoadUtils.loadImage(ivStatus.context, it, ivStatus)
            }
            holder.setGone(R.id.iv_checkbox, true)
        }

        holder.setText(R.id.tv_title, item.shopName)
        holder.setText(R.id.tv_time, "${item.gmtCreatePre}${item.gmtCreate}")

        // The whole shop type block is hidden when shopType is null or empty.
        holder.setGone(R.id.ll_state, item.shopType.isNullOrEmpty())
        holder.setText(R.id.tv_state_title, item.shopTypePre)
        holder.setText(R.id.tv_state, item.shopType)

        holder.setText(R.id.tv_address_title, item.addressPre)
        holder.setText(R.id.tv_address, item.address)
    }

}
