/*
 * Shows each brand Item as one row of the personnel item layout with its brandName in value_tv,
 * and addAllData replaces the whole shown list.
 */
package com.rendazo.android.saas.common.ui.provider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.Item

class BrandItemAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.ui_item_screen_mudule_personnel_item_layout) {
    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setText(R.id.value_tv, item.brandName)
    }

    fun addAllData(listData: List<Item>) {
        setList(listData)
        notifyDataSetChanged()
    }

}
