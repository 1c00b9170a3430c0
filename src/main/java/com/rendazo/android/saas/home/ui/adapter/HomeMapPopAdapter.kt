/*
 * Fills the pop-up of function buttons on the map from menu permission items, loading each icon
 * into icon_img and showing menuName in title_tv.
 */
package com.rendazo.android.saas.home.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.home.R

/**
 * Description: 地图上功能按钮
 */
class HomeMapPopAdapter :
    BaseQuickAdapter<AppMenuPermissionsDataItem, BaseViewHolder>(R.layout.home_item_pop_layout) {

    fun addAllData(listButtonData: List<AppMenuPermissionsDataItem>) {
        // Appends to any buttons already shown, then redraws the whole list.
        addData(listButtonData)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AppMenuPermissionsDataItem) {
        holder.getView<ImageView>(R.id.icon_img).let {
            ImageLoadUtils.loadImage(it.context, item.icon, it)
        }
        holder.setText(R.id.title_tv, item.menuName)
    }
}
