/*
 * Binds demand records to rows of a paged list. Each row shows a name and a pushed-customer count
 * line. It also shows a filled status badge colored from mDemandStatusColors, keyed by
 * demandStatus, and four figures read from the record's shopStatistics.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.mDemandStatusColors
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.DemandItemData
import me.rosuh.filepicker.utils.dp

/**
 * Description 拓客需求列表
 */
class DemandListAdapter :
    BaseQuickAdapter<DemandItemData, BaseViewHolder>(R.layout.business_item_demand_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DemandItemData) {
        holder.run {
            // Only an empty name becomes "-"; a null name is passed to setText as null.
            setText(R.id.name_tv, item.name?.ifEmpty { "-" })
            // A count of 3 gives "已推客户：3位"; a count of zero or less shows the fixed no-customer
            // text.
            setText(R.id.relevance_tv, if (item.bindFranchiseeCount > 0) "已推客户：${item.bindFranchiseeCount}位" else "暂无已推客户")
            getView<TextView>(R.id.status_tv).apply {
                text = item.demandStatusDesc
                mDemandStatusColors[item.demandStatus]?.apply {
                    argbTv?.let { it1 -> setTextColor(it1) }
                }
                // The badge is a solid fill with 4dp corners, or null when the status has no color
                // entry.
                background = mDemandStatusColors[item.demandStatus]?.argbRound?.run {
                    DrawableCreator.Builder()
                        .setCornersRadius(4.dp.toFloat())
                        .setSolidColor(this)
                        .build()
                }
            }
            // shopStatistics is read without a null check, so its declared type is non-null here.
            setText(R.id.demand_value_tv, item.shopStatistics.acquireCount)
            setText(R.id.submit_value_tv, item.shopStatistics.processing)
            setText(R.id.flow_value_tv, item.shopStatistics.receive)
            setText(R.id.reception_value_tv, item.shopStatistics.total)
        }
    }
}
