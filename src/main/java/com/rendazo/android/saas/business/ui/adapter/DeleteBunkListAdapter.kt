/*
 * Binds voided bunk records (BunkItemData) to rows of a paged list. Each row gets a cover image,
 * text fields with "-" fallbacks, a distance view hidden when empty, and a line giving the void
 * time.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.BunkItemData
import me.rosuh.filepicker.utils.dp

/**
 * Description 作废铺位列表
 */
class DeleteBunkListAdapter :
    BaseQuickAdapter<BunkItemData, BaseViewHolder>(R.layout.business_item_delete_bunk_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BunkItemData) {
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
            // gmtCreateStr is shown as given, with no "-" fallback.
            setText(R.id.time_value_tv, item.gmtCreateStr)
            setText(
                R.id.address_value_tv,
                if (item.address.isNullOrEmpty()) "-" else item.address
            )
            // Distance is hidden when it is null or empty; otherwise its text is shown as is.
            setGone(R.id.distance_tv, item.distance.isNullOrEmpty())
            setText(R.id.distance_tv, item.distance)
            // The label prefix is always written and only the time part falls back, so a null
            // deleteTime gives "作废时间：-".
            setText(R.id.delete_time_tv, "作废时间：${if (item.deleteTime.isNullOrEmpty()) "-"  else item.deleteTime}")
        }
    }
}
