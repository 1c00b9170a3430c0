/*
 * Binds one shop record to a list row. Each text field shows "-" when its value is null or empty.
 * The cover image loads through ImageLoadUtils with a placeholder drawable and a value of 4 dp
 * converted by getDp. The transfer-fee row is hidden when there is no fee text, and the highlights
 * fill a LabelsView.
 */
package com.rendazo.android.saas.workbench.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.workbench.R
import com.rendazo.android.saas.workbench.data.ShopItemData
import me.rosuh.filepicker.utils.getDp

/**
 * Created with a null initial list, so rows appear only from data added later, as
 * RecommendListAdapter does with addData.
 */
class RecommendBunkAdapter : BaseQuickAdapter<ShopItemData, BaseViewHolder>(
    R.layout.work_item_recommend_bunk_list_layout,
    null
) {

    override fun convert(holder: BaseViewHolder, item: ShopItemData) {
        holder.apply {
            setText(R.id.name_tv, if (item.name.isNullOrEmpty()) "-" else item.name)
            setText(R.id.area_tv, if (item.areaText.isNullOrEmpty()) "-" else item.areaText)
            setText(R.id.address_tv, if (item.region.isNullOrEmpty()) "-" else item.region)
            setText(R.id.tag_tv, if (item.tag.isNullOrEmpty()) "-" else item.tag)
            setText(R.id.rent_value_tv, if (item.rentPriceText.isNullOrEmpty()) "-" else item.rentPriceText)
            val imgIv = getView<ImageView>(R.id.cover_img)
            ImageLoadUtils.loadImage(
                imgIv.context,
                item.coverUrl,
                com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
                4.getDp(),
                imgIv
            )
            // The fee title and value are hidden or shown together, so an empty fee never leaves a
            // title without a value. The else branch must make both visible again, because a
            // recycled holder may still carry the gone state from an earlier row.
            if (item.transferFeeText.isNullOrEmpty()) {
                setGone(R.id.transfer_value_tv, true)
                setGone(R.id.transfer_title_tv, true)
            } else {
                setGone(R.id.transfer_value_tv, false)
                setGone(R.id.transfer_title_tv, false)
                setText(
                    R.id.transfer_value_tv,
                    "￥${if (item.transferFeeText.isNullOrEmpty()) "-" else item.transferFeeText}"
                )
            }
            val labels = getView<LabelsView>(R.id.labels)
            // A null highlights list becomes an empty one, so labels left from a recycled row are
            // cleared rather than kept.
            labels.setLabels(item.highlightsText ?: arrayListOf())
        }
    }
}
