/*
 * Binds customer bunk records to rows of a paged list. For each row the adapter loads the cover
 * picture, then fills the text views, putting "-" in place of any null or empty field.
 * LoadMoreModule lets the list owner append further pages to the same adapter.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.CustomerBunkItemData
import me.rosuh.filepicker.utils.dp

/**
 * Description 客户铺位列表
 */
class CustomerBunkListAdapter :
    BaseQuickAdapter<CustomerBunkItemData, BaseViewHolder>(R.layout.business_item_customer_bunk_layout),
    LoadMoreModule {
    /**
     * Called for each row as it is bound. Rows are recycled, so every view is set on each call
     * rather than only when a value is present.
     */
    override fun convert(holder: BaseViewHolder, item: CustomerBunkItemData) {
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
            setText(R.id.name_tv, if (item.name.isNullOrEmpty()) "-" else item.name)
            setText(
                R.id.person_value_tv,
                if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName
            )
            setText(R.id.time_value_tv, if (item.gmtCreate.isNullOrEmpty()) "-" else item.gmtCreate)
            setText(
                R.id.address_value_tv,
                if (item.address.isNullOrEmpty()) "-" else item.address
            )
            // setGone hides the distance view when distance is null or empty and makes it visible
            // again otherwise, which matters for a recycled row whose last item had a distance.
            setGone(R.id.distance_tv, item.distance.isNullOrEmpty())
            setText(
                R.id.distance_tv,
                if (item.distance.isNullOrEmpty()) "-" else item.distance
            )

            setText(
                R.id.status_title_tv,
                if (item.statusName.isNullOrEmpty()) "-" else item.statusName
            )
        }
    }
}
