/*
 * Binds a paged list of RelevanceItemData, with load-more support from the library. Each row shows
 * a title, an address and a multi-select icon that follows isCheckedOption.
 */
package com.rendazo.android.saas.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.RelevanceItemData

class RelevanceAdapter : BaseQuickAdapter<RelevanceItemData, BaseViewHolder>(R.layout.ui_item_relevance_layout) , LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: RelevanceItemData) {
        holder.setText(R.id.title_tv, item.displayText)
        // The let turns the empty check into the text shown, so a null or empty address appears as
        // a dash.
        holder.setText(R.id.address_tv, item.address.isNullOrEmpty().let {
            if (it) "-" else item.address
        })
        holder.setBackgroundResource(
            R.id.select_img,
            if (item.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected
            else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
    }
}
