/*
 * Binds HomeItemData entries to the row layout for the bottom items of the home map. Each row
 * loads item.icon into iv_image and shows item.title in tv_desc, the same way the toolbar adapter
 * does.
 */
package com.rendazo.android.saas.home.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.HomeItemData

class HomeMapBottomItemAdapter : BaseQuickAdapter<HomeItemData, BaseViewHolder>(
    R.layout.home_rv_home_map_bottom_item
) {
    override fun convert(holder: BaseViewHolder, item: HomeItemData) {
        holder.getView<ImageView>(R.id.iv_image).let {
            // The context comes from the image view itself, so the adapter can be built without
            // one.
            ImageLoadUtils.loadImage(it.context, item.icon, it)
        }
        holder.setText(R.id.tv_desc, item.title)
    }
}
