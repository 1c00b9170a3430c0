/*
 * Fills each me_rv_module row with the item's title and value.
 */
package com.rendazo.android.saas.me.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.me.R
import com.rendazo.android.saas.me.data.MeItemData

class MeModuleAdapter : BaseQuickAdapter<MeItemData, BaseViewHolder>(R.layout.me_rv_module) {
    override fun convert(holder: BaseViewHolder, item: MeItemData) {
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_number, item.value)
        // The divider shows on every row but the last; with 4 items, positions 0 to 2 show it and
        // position 3 hides it.
        holder.setVisible(R.id.view_line, holder.adapterPosition != itemCount - 1)
    }
}
