/*
 * Binds each Record row with its display text, address and a selected or unselected single-choice
 * icon chosen from isCheckedOption. LoadMoreModule gives the adapter paged loading support.
 */
package com.rendazo.android.saas.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.Record

class BunkAdapter :
    BaseQuickAdapter<Record, BaseViewHolder>(R.layout.ui_item_bunk_layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Record) {
        holder.setText(R.id.title_tv, item.displayText)
        holder.setText(R.id.address_tv, item.address)
        holder.setBackgroundResource(
            R.id.select_img,
            if (item.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_single_select_ic else com.rendazo.android.saas.base.R.drawable.lib_base_single_un_select_ic
        )
    }
}
