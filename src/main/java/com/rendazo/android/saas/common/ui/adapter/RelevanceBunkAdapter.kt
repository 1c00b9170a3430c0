/*
 * Binds a paged, load-more list of RelevanceBunkItemData rows. Each row has a title, an address
 * that falls back to a dash, a multi-select icon that follows isCheckedOption, and optional
 * distance and status labels.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.RelevanceBunkItemData

class RelevanceBunkAdapter : BaseQuickAdapter<RelevanceBunkItemData, BaseViewHolder>(R.layout.ui_item_relevance_bunk_layout) , LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: RelevanceBunkItemData) {
        holder.setText(R.id.title_tv, item.displayText)
        holder.setText(R.id.address_tv, item.address.isNullOrEmpty().let {
            if (it) "-" else item.address
        })
        holder.setBackgroundResource(
            R.id.select_img,
            if (item.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected
            else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
        val distanceValueTV = holder.getView<TextView>(R.id.distance_value_tv)
        // Visibility is set on every bind, not only when hiding, because view holders are reused.
        // Otherwise a label hidden for one row would stay hidden for the next.
        distanceValueTV.visibility = if (item.distance.isNullOrEmpty()) View.GONE else View.VISIBLE
        distanceValueTV.text = item.distance
        val statusTV = holder.getView<TextView>(R.id.status_tv)
        // statusName drives the status label the same way: a null or empty value hides it.
        statusTV.visibility = if (item.statusName.isNullOrEmpty()) View.GONE else View.VISIBLE
        statusTV.text = item.statusName
    }
}
