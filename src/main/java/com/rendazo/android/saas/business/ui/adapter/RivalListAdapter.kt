/*
 * Binds ShopItemData rows in a paged list: cover image, text fields with "-" fallbacks, an
 * optional brand row, an optional distance and a store-type label. The label's text colour and
 * outline come from mStoreTypeColors keyed by storeType. When that lookup misses there is no fixed
 * fallback colour, unlike the gather list.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.MapStatusColorData
import com.rendazo.android.saas.base.data.mStoreTypeColors
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ShopItemData
import me.rosuh.filepicker.utils.getDp

class RivalListAdapter : BaseQuickAdapter<ShopItemData, BaseViewHolder>(
    R.layout.business_item_rival_layout
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ShopItemData) {
        holder.getView<ImageView>(R.id.cover_img).let { imageView ->
            ImageLoadUtils.loadImage(
                imageView.context, item.coverPicture,
                com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
                5.getDp(), imageView
            )
        }
        holder.setText(R.id.name_tv, if (item.storeName.isNullOrEmpty()) "-" else item.storeName)
        holder.setText(
            R.id.person_value_tv,
            if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName
        )
        holder.setText(R.id.time_value_tv, item.gmtCreateStr)
        holder.setText(
            R.id.address_value_tv,
            if (item.address.isNullOrEmpty()) "-" else item.address
        )
        // The whole brand row collapses when brandName is null or empty, not just its text view.
        holder.setGone(R.id.brand_layout, item.brandName.isNullOrEmpty())
        holder.setText(R.id.brand_name_tv, item.brandName)

        holder.getView<TextView>(R.id.store_type_tv).let { textView ->
            textView.text = if (item.storeTypeDesc.isNullOrEmpty()) "-" else item.storeTypeDesc
            (mStoreTypeColors[item.storeType] as? MapStatusColorData)?.argbTv?.let {
                // This runs only when the lookup yields a MapStatusColorData with a non-null
                // argbTv; otherwise setTextColor is skipped.
                textView.setTextColor(it.toInt())
            }
            // A missing key, a non-MapStatusColorData value or a null argbRound assigns null and
            // removes the outline; otherwise the outline is built with 2dp corners and a 1dp
            // stroke.
            textView.background = (mStoreTypeColors[item.storeType] as? MapStatusColorData)?.argbRound?.let {
                DrawableCreator.Builder().setCornersRadius(2.getDp().toFloat())
                    .setStrokeColor(it.toInt()).setStrokeWidth(1.getDp().toFloat()).build()
            }
        }
        // An empty or null distance hides the label, and the setText below still runs with that
        // value.
        holder.setGone(R.id.distance_tv, item.distance.isNullOrEmpty())
        holder.setText(R.id.distance_tv, item.distance)
    }
}
