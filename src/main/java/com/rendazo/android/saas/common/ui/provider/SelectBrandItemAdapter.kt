/*
 * Shows brand items as a plain list, one row per item displaying its brand name, reusing the
 * personnel item layout.
 */
package com.rendazo.android.saas.common.ui.provider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.Item

class SelectBrandItemAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.ui_item_screen_mudule_personnel_item_layout) {

    /**
     * Replaces all items with listData and redraws every row.
     */
    fun addAllData(listData: List<Item>) {
        setList(listData)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setText(R.id.value_tv, item.brandName)
    }
}
