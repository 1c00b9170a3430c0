/*
 * Binds CustomerItemData records to rows of a paged list. Name, person and region show "-" for
 * null or empty values, and the created time is also filled in. Two tag views appear only when
 * their text is present.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.CustomerItemData

/**
 * Description 联盟商列表
 */
class CustomerListAdapter :
    BaseQuickAdapter<CustomerItemData, BaseViewHolder>(R.layout.business_item_customer_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CustomerItemData) {
        holder.run {
            setText(R.id.name_tv, if (item.leagueName.isNullOrEmpty()) "-" else item.leagueName)
            setText(
                R.id.person_value_tv,
                if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName
            )
            // Unlike the other fields, gmtCreate is set without a "-" fallback.
            setText(R.id.time_value_tv, item.gmtCreate)
            setText(
                R.id.address_value_tv,
                if (item.owningRegion.isNullOrEmpty()) "-" else item.owningRegion
            )

            getView<TextView>(R.id.league_type_tv).run {
                // Visibility is set on every bind, so a recycled row whose previous item had a tag
                // does not keep showing it. For example, leagueTypeStr "" hides the view.
                visibility = if (item.leagueTypeStr.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = item.leagueTypeStr
            }
            getView<TextView>(R.id.league_stage_tv).run {
                visibility = if (item.leagueStageStr.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = item.leagueStageStr
            }
        }
    }
}
