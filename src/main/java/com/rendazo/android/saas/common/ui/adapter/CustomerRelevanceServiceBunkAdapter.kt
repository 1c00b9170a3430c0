/*
 * Binds paged service shop rows to RelevanceBunkItemData with load-more support, showing the item
 * name, address, owning demand and a multi-select icon.
 */
package com.rendazo.android.saas.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.RelevanceBunkItemData

class CustomerRelevanceServiceBunkAdapter :
    BaseQuickAdapter<RelevanceBunkItemData, BaseViewHolder>(R.layout.ui_item_customer_relevance_service_bunk_layout),
    LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: RelevanceBunkItemData) {
        holder.setText(R.id.title_tv, item.name)
        // An address that is null or empty is shown as "-", so the field never renders blank.
        holder.setText(
            R.id.address_tv,
            if (item.address.isNullOrEmpty()) {
                "-"
            } else {
                item.address
            }
        )
        // The demand name follows a fixed label prefix inside the same text view.
        holder.setText(R.id.tv_belong_shop, "所属需求：" + item.demandName)
        // Selected and unselected states use the same shared drawables as the inspect adapter.
        holder.setBackgroundResource(
            R.id.select_img,
            if (item.isCheckedOption) {
                com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected
            } else {
                com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
            }
        )
    }
}
