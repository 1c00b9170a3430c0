/*
 * Binds alliance list rows in a paged list via LoadMoreModule. Name, charge person and address
 * show "-" when null or empty, the creation string is shown as given, and the distance label
 * appears only when a distance exists.
 */
package com.rendazo.android.saas.business.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.AllianceItemData

class AllianceListAdapter :
    BaseQuickAdapter<AllianceItemData, BaseViewHolder>(R.layout.business_item_alliance_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AllianceItemData) {
        // isNullOrEmpty sends both null and "" to the "-" placeholder, so a row never shows a
        // blank name.
        holder.setText(R.id.name_tv, if (item.leagueName.isNullOrEmpty()) "-" else item.leagueName)
        holder.setText(R.id.person_value_tv, if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName)
        holder.setText(R.id.time_value_tv, item.gmtCreateStr)
        holder.setText(R.id.address_value_tv, if (item.address.isNullOrEmpty()) "-" else item.address)
        // Hiding with setGone collapses the label's space when distance is null or empty. The text
        // is still set on the next line either way.
        holder.setGone(R.id.distance_tv, item.distance.isNullOrEmpty())
        holder.setText(R.id.distance_tv, item.distance)
    }
}
