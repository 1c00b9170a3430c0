/*
 * Lists shop-management figures, each row showing item.title and item.value with a divider between
 * rows.
 */
package com.rendazo.android.saas.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.HomeItemData

class HomeShopManageAdapter : BaseQuickAdapter<HomeItemData, BaseViewHolder>(
    R.layout.home_rv_home_shop_manage
) {
    override fun convert(holder: BaseViewHolder, item: HomeItemData) {
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_number, item.value)
        // Hides the divider on the last row. For example, with three items, position 2 has no
        // line.
        holder.setVisible(R.id.view_line, holder.adapterPosition != itemCount - 1)
    }
}
