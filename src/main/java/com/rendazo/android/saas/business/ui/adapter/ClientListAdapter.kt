/*
 * Binds ClientPageItemData into the common module's single-select row layout. The row shows the
 * display text as its title, the owning region (or "-") as its address, and a selected or
 * unselected icon chosen by isCheckedOption.
 */
package com.rendazo.android.saas.business.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.data.ClientPageItemData
import com.rendazo.android.saas.common.R

class ClientListAdapter :
    BaseQuickAdapter<ClientPageItemData, BaseViewHolder>(R.layout.ui_item_assess_bunk_layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ClientPageItemData) {
        holder.setText(R.id.title_tv, item.displayText)
        holder.setText(
            R.id.address_tv,
            if (item.owningRegion.isNullOrEmpty()) "-" else item.owningRegion
        )
        holder.setBackgroundResource(
            R.id.select_img,
            if (item.isCheckedOption) {
                com.rendazo.android.saas.base.R.drawable.lib_base_single_select_ic
            } else {
                com.rendazo.android.saas.base.R.drawable.lib_base_single_un_select_ic
            }
        )
        // The shared layout has a distance field that this list always hides.
        holder.setGone(R.id.distance_tv, true)
    }
}
