/*
 * Binds customer flow records to rows of a paged list. Each row gets a still from the record's
 * video as its cover and text fields with "-" fallbacks. A status badge takes its text color and
 * outlined border from the shared mFlowAnalyseStatusColors map, keyed by status. Three optional
 * counters are hidden when their value is null or empty.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.mFlowAnalyseStatusColors
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.CustomerFlowItemData
import me.rosuh.filepicker.utils.dp

/**
 * Description  客流
 */
class CustomerFlowAdapter :
    BaseQuickAdapter<CustomerFlowItemData, BaseViewHolder>(R.layout.business_item_flow_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CustomerFlowItemData) {

        holder.getView<ImageView>(R.id.cover_img).apply {
            // The cover comes from fastVideoUrl with a query appended that asks for a JPEG frame
            // at offset 0, so the row shows an image taken from the start of the video.
            ImageLoadUtils.loadImage(
                context,
                item.fastVideoUrl + "?vframe/jpeg/offset/0",
                com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
                roundSize = 5.dp,
                imageView = this
            )
        }
        holder.run {
            setText(R.id.name_tv, item.name.orEmpty().ifEmpty { "-" })
            setText(R.id.address_value_tv, item.address.orEmpty().ifEmpty { "-" })
            setText(R.id.person_value_tv, item.chargePersonName.orEmpty().ifEmpty { "-" })
            setText(R.id.time_value_tv, item.gmtCreate.orEmpty().ifEmpty { "-" })
            holder.getView<TextView>(R.id.status_tv).apply {
                text = item.statusDesc
                // When the status has no entry in the map, the text color is left as the view
                // already has it, and the background below becomes null.
                mFlowAnalyseStatusColors[item.status]?.apply {
                    argbTv?.let { it1 -> setTextColor(it1) }
                }
                background = mFlowAnalyseStatusColors[item.status]?.argbRound?.let {  it1 ->
                    DrawableCreator.Builder()
                        .setCornersRadius(2.dp.toFloat())
                        .setStrokeWidth(1.dp.toFloat())
                        .setStrokeColor(it1)
                        .build()
                }
            }
            setGone(R.id.distance_tv, item.distance.isNullOrEmpty())
            setText(R.id.distance_tv, item.distance)

            // Visibility follows duration alone. The shown text joins duration and durationUnit as
            // strings, so "15" and "min" give "15min".
            setGone(R.id.time_count_tv, item.duration.isNullOrEmpty())
            setText(R.id.time_count_tv, item.duration + item.durationUnit)

            setGone(R.id.number_count_tv, item.peopleNumber.isNullOrEmpty())
            setText(R.id.number_count_tv, item.peopleNumber)
        }
    }
}
