/*
 * Binds one customer search result into a list row, chosen by the CUSTOMER view type. The item is
 * cast to CustomerItemData, so any other payload throws ClassCastException. Name, charge person
 * and region show "-" when null or empty, while the creation time is set as it stands. Each of the
 * two tag views is hidden when its text is null or empty.
 */
package com.rendazo.android.saas.business.data

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R

class CustomerSearchAdapter() : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {
    override val itemViewType: Int get() {
        return BusinessSourceType.CUSTOMER.type
    }

    override val layoutId: Int get() {
        return R.layout.business_item_customer_layout
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        val data = item.itemData as CustomerItemData
        helper.setText(R.id.name_tv,if (data.leagueName.isNullOrEmpty()) "-" else data.leagueName)
        helper.setText(R.id.person_value_tv,if (data.chargePersonName.isNullOrEmpty()) "-" else data.chargePersonName)
        helper.setText(R.id.time_value_tv,data.gmtCreate)
        helper.setText(R.id.address_value_tv,if (data.owningRegion.isNullOrEmpty()) "-" else data.owningRegion)

        helper.getView<TextView>(R.id.league_type_tv).apply {
            visibility = if (data.leagueTypeStr.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = data.leagueTypeStr
        }
        helper.getView<TextView>(R.id.league_stage_tv).apply {
            visibility = if (data.leagueStageStr.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = data.leagueStageStr
        }
    }

}
