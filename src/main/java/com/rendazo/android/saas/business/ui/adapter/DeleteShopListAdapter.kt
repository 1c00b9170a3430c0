/*
 * Binds voided shop records (ShopItemData) to rows of a paged list, in the same shape as the
 * voided bunk list. Each row gets a cover image, storeName and other text with "-" fallbacks, an
 * optional distance and a void-time line.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ShopItemData
import me.rosuh.filepicker.utils.dp

/**
 * Description 作废店铺列表
 */
class DeleteShopListAdapter :
    BaseQuickAdapter<ShopItemData, BaseViewHolder>(R.layout.business_item_delete_shop_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ShopItemData) {
        holder.getView<ImageView>(R.id.cover_img).apply {
            ImageLoadUtils.loadImage(
                this.context,
                item.coverPicture,
                com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
                roundSize = 5.dp,
                imageView = this
            )
        }
        holder.run {
            // The title uses storeName; a null or empty value shows "-".
            setText(R.id.name_tv, if (item.storeName.isNullOrEmpty()) "-" else item.storeName)
            setText(
                R.id.person_value_tv,
                if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName
            )
            setText(R.id.time_value_tv, item.gmtCreateStr)
            setText(
                R.id.address_value_tv,
                if (item.address.isNullOrEmpty()) "-" else item.address
            )
            // setGone removes the distance view from layout when distance is null or empty and
            // restores it otherwise.
            setGone(R.id.distance_tv, item.distance.isNullOrEmpty())
            setText(R.id.distance_tv, item.distance)
            // Only the time after the fixed label falls back to "-" when deleteTime is null or
            // empty.
            setText(R.id.delete_time_tv, "作废时间：${if (item.deleteTime.isNullOrEmpty()) "-"  else item.deleteTime}")
        }
    }
}
