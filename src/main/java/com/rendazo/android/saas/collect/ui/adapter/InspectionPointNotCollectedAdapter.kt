/*
 * Fills a read-only row for an uncollected inspection point with its shop name and three
 * prefix-plus-value lines for region, address and deadline. No selection is tracked.
 */
package com.rendazo.android.saas.collect.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.InspectionDetailData

class InspectionPointNotCollectedAdapter : BaseQuickAdapter<InspectionDetailData,BaseViewHolder>(
        R.layout.collect_rv_item_inspection_point_not_collected
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: InspectionDetailData) {
        holder.setText(R.id.tv_title,item.shopName)

        holder.setText(R.id.tv_province_city,"${item.provinceInfoPre}${item.provinceInfo}")

        holder.setText(R.id.tv_address,"${item.addressPre}${item.address}")

        // When finishTime is null, a dash is printed after its prefix.
        holder.setText(R.id.tv_deadlines,"${item.finishTimePre}${item.finishTime?:"-"}")
    }
}
