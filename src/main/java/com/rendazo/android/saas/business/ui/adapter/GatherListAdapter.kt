/*
 * Binds each GatherItemData to a row of a paged list; LoadMoreModule lets the base adapter append
 * further pages at the end. convert loads the cover, fills the text fields with "-" where a value
 * is missing, and hides the distance when it is absent. It also styles the gather-type label with
 * a text colour and a rounded outline looked up in mGatherTypeColors by gatherPointTypeStr. A
 * missed lookup falls back to one fixed colour for both the text and the outline.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.MapStatusColorData
import com.rendazo.android.saas.base.data.mGatherTypeColors
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.GatherItemData
import me.rosuh.filepicker.utils.getDp

class GatherListAdapter : BaseQuickAdapter<GatherItemData, BaseViewHolder>(
    R.layout.business_item_gather_layout
), LoadMoreModule {

    /**
     * The base adapter calls this for every bound row, including recycled ones, so each view is
     * set on every call rather than only when data is present.
     */
    override fun convert(holder: BaseViewHolder, item: GatherItemData) {
        holder.getView<ImageView>(R.id.cover_img).let { imageView ->
            ImageLoadUtils.loadImage(
                imageView.context, item.coverPicture,
                com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
                5.getDp(), imageView
            )
        }
        holder.setText(R.id.name_tv, if (item.name.isNullOrEmpty()) "-" else item.name)
        holder.setText(
            R.id.person_value_tv,
            if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName
        )
        holder.setText(R.id.time_value_tv, item.gmtCreateStr)
        holder.setText(
            R.id.address_value_tv,
            if (item.address.isNullOrEmpty()) "-" else item.address
        )
        // Visibility uses the same null-or-empty test, so an item with no distance collapses the
        // label instead of leaving blank space.
        holder.setGone(R.id.distance_tv, item.distance.isNullOrEmpty())
        holder.setText(R.id.distance_tv, item.distance)
        holder.getView<TextView>(R.id.gather_type_tv).let { textView ->
            textView.text = if (item.shopText.isNullOrEmpty()) "-" else item.shopText
            // The as? cast turns a missing key, or a value of another type, into null, and null
            // selects the fallback colour below.
            val rgbValue =
                (mGatherTypeColors[item.gatherPointTypeStr] as? MapStatusColorData)?.argbTv
            val rgb = if (rgbValue != null) {
                rgbValue
            } else {
                Color.parseColor("#FF6E87AF")
            }
            textView.setTextColor(rgb)
            val rgbRoundValue =
                (mGatherTypeColors[item.gatherPointTypeStr] as? MapStatusColorData)?.argbRound
            val rgbRound = if (rgbRoundValue != null) {
                rgbRoundValue
            } else {
                Color.parseColor("#FF6E87AF")
            }
            // A new outline drawable is built on every bind, with 2dp corners and a 1dp stroke in
            // the type colour and no fill set.
            textView.background = DrawableCreator.Builder()
                .setCornersRadius(2.getDp().toFloat())
                .setStrokeWidth(1.getDp().toFloat())
                .setStrokeColor(rgbRound)
                .build()
        }

    }
}
