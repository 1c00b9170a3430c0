/*
 * Draws one merchant demand row in the multi-type business search list. The provider claims the
 * shop-requirements view type and its demand layout. convert casts the wrapped item to
 * DemandItemData, so entities of that view type must carry that class. The status colours are
 * looked up in mDemandStatusColors by demandStatus.
 */
package com.rendazo.android.saas.business.data

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.mDemandStatusColors
import com.rendazo.android.saas.business.R
import me.rosuh.filepicker.utils.getDp

class DemandSearchAdapter: BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {
    override val itemViewType: Int
        get() = BusinessSourceType.SHOP_REQUIREMENTS.type

    override val layoutId: Int
        get() = R.layout.business_item_demand_layout

    override fun convert(holder: BaseViewHolder, itemOrg: BusinessSearchMultiEntity<BaseBusinessSearchData>) {
        val demandItemData = itemOrg.itemData as DemandItemData
        // an empty name is shown as "-", a missing one stays null
        holder.setText(R.id.name_tv, demandItemData.name?.let { if (it.isEmpty()) "-" else it })
        // A count of 3 shows "已关联客户：3位", while zero or a negative count shows the not-linked text.
        holder.setText(R.id.relevance_tv, if (demandItemData.bindFranchiseeCount > 0) "已关联客户：${demandItemData.bindFranchiseeCount}位" else "暂未关联客户")
        val statusTv: TextView = holder.getView(R.id.status_tv)
        statusTv.text=demandItemData.demandStatusDesc
        mDemandStatusColors[demandItemData.demandStatus]?.argbTv?.let {
            statusTv.setTextColor(it.toInt())
        }
        // With no colour entry the background is set to null, which clears it; otherwise it
        // becomes a solid drawable with 4dp rounded corners.
        statusTv.background = mDemandStatusColors[demandItemData.demandStatus]?.argbRound?.let {
            DrawableCreator.Builder()
                .setCornersRadius(getDp(4))
                .setSolidColor(it.toInt())
                .build()
        }

        // The four ShopStatistics values are passed straight to setText for their matching value
        // TextViews.
        holder.setText(R.id.demand_value_tv, demandItemData.shopStatistics.acquireCount)
        holder.setText(R.id.submit_value_tv, demandItemData.shopStatistics.processing)
        holder.setText(R.id.flow_value_tv, demandItemData.shopStatistics.receive)
        holder.setText(R.id.reception_value_tv, demandItemData.shopStatistics.total)
    }
}
