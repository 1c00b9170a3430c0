/*
 * Binds a paged, load-more list of ShopItemData using the relevance bunk row layout. Each row has
 * a title, an address that falls back to a dash, a multi-select icon that follows isCheckedOption,
 * and optional distance and status labels.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ShopItemData

class ScreenCustomShopAdapter : BaseQuickAdapter<ShopItemData, BaseViewHolder>(R.layout.ui_item_relevance_bunk_layout) , LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: ShopItemData) {
        holder.setText(R.id.title_tv, item.displayText)
        // A null or empty address is shown as a dash.
        holder.setText(R.id.address_tv, item.address.isNullOrEmpty().let {
            if (it) "-" else item.address
        })
        holder.setBackgroundResource(
            R.id.select_img,
            if (item.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected
            else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
        val distanceValueTV = holder.getView<TextView>(R.id.distance_value_tv)
        // Visibility is set on every bind because holders are reused. A label hidden for one row
        // must be shown again for the next row that has a value.
        distanceValueTV.visibility = if (item.distance.isNullOrEmpty()) View.GONE else View.VISIBLE
        distanceValueTV.text = item.distance
        val statusTV = holder.getView<TextView>(R.id.status_tv)
        // The status label reads statusDesc and is hidden when it is null or empty.
        statusTV.visibility = if (item.statusDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        statusTV.text = item.statusDesc
    }

}
