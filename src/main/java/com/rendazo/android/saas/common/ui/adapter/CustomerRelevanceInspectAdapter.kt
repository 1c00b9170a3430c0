/*
 * Binds paged shop rows to RelevanceBunkItemData with load-more support, showing the shop name, a
 * combined distance and address line, and a multi-select icon driven by isCheckedOption.
 */
package com.rendazo.android.saas.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.RelevanceBunkItemData

class CustomerRelevanceInspectAdapter() :
    BaseQuickAdapter<RelevanceBunkItemData, BaseViewHolder>(R.layout.ui_item_customer_relevance_inspect),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RelevanceBunkItemData) {
        // A null or empty address becomes "-", and a distance, when present, goes in front with
        // two spaces between; distance "300m" with no address gives "300m  -", while no distance
        // with address "A" gives just "A".
        val addressName =
            if (item.distance.isNullOrEmpty()) {
                if (item.address.isNullOrEmpty()) "-" else item.address
            } else {
                item.distance + "  " + if (item.address.isNullOrEmpty()) "-" else item.address
            }
        holder.setText(R.id.title_tv, item.shopName)
        holder.setText(R.id.address_tv, addressName)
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
