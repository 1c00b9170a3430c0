/*
 * Binds customer records into selectable rows that support load-more paging. A null or empty name,
 * person, region or phone shows "-", while the creation time is set as it is.
 */
package com.rendazo.android.saas.business.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.CustomerItemData

class SelectCustomerAdapter: BaseQuickAdapter<CustomerItemData, BaseViewHolder>(R.layout.business_item_select_customer_layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CustomerItemData) {
        holder.setText(R.id.name_tv,if (item.leagueName.isNullOrEmpty()) "-" else item.leagueName)
        holder.setText(R.id.person_value_tv,if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName)
        holder.setText(R.id.time_value_tv,item.gmtCreate)
        holder.setText(R.id.address_value_tv,if (item.owningRegion.isNullOrEmpty()) "-" else item.owningRegion)
        holder.setText(R.id.phone_tv,if (item.phone.isNullOrEmpty()) "-" else item.phone)
        // The icon comes from the collect module's drawables. Changing item.checked changes the
        // icon only when this row is bound again.
        holder.setImageResource(R.id.select_img,if (item.checked) com.rendazo.android.saas.collect.R.drawable.collect_icon_single_selected else com.rendazo.android.saas.collect.R.drawable.collect_icon_single_unselected)
    }
}
