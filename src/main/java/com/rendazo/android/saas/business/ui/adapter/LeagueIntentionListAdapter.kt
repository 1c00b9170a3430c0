/*
 * Binds each CustomerItemData to a customer row in a load-more list. The name, person and region
 * show "-" when missing, and the creation time is shown as given. The status tag and the
 * league-stage tag are shown only when their text is non-empty.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.CustomerItemData

class LeagueIntentionListAdapter : BaseQuickAdapter<CustomerItemData, BaseViewHolder>(
    R.layout.business_item_customer_layout
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CustomerItemData) {
        holder.setText(R.id.name_tv, if (item.leagueName.isNullOrEmpty()) "-" else item.leagueName)
        holder.setText(
            R.id.person_value_tv,
            if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName
        )
        holder.setText(R.id.time_value_tv, item.gmtCreate)
        holder.setText(R.id.address_value_tv, if (item.owningRegion.isNullOrEmpty()) "-" else item.owningRegion)

        val statusTypeText: TextView = holder.getView(R.id.league_type_tv)
        // Visibility is worked out again on every bind, so a recycled row that showed a tag hides
        // it when this item has no text for it.
        statusTypeText.isVisible = !item.statusDesc.isNullOrEmpty()
        statusTypeText.text = item.statusDesc

        val statusPromptText: TextView = holder.getView(R.id.league_stage_tv)
        statusPromptText.isVisible = !item.leagueStageStr.isNullOrEmpty()
        statusPromptText.text = item.leagueStageStr
    }
}
