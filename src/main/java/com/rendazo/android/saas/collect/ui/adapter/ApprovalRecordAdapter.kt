/*
 * Shows approval records as a vertical timeline, each row giving the time, the body and the review
 * remark. The view type is the row's timeline position type, and each holder sets its line ends
 * from that type once, when it is created.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.vipulasri.timelineview.TimelineView
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.ApprovalRecordData

class ApprovalRecordAdapter :
    BaseQuickAdapter<ApprovalRecordData, BaseViewHolder>(R.layout.collect_rv_item_approval_record) {
    private lateinit var layoutInflater: LayoutInflater
    /**
     * The type comes from position and itemCount, so first, middle, last and lone rows get
     * separate holders and their line shapes are never mixed on recycling.
     */
    override fun getItemViewType(position: Int): Int {
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    override fun convert(holder: BaseViewHolder, item: ApprovalRecordData) {
        holder.setText(R.id.tv_time, item.createTime)
        holder.setText(R.id.tv_content, item.body)
        // A null remark shows "-".
        holder.setText(R.id.tv_approval_comments, "审核意见：${item.remark ?: "-"}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Created once, from the adapter's context, when the first holder is made.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(context)
        }
        val view =
            layoutInflater.inflate(R.layout.collect_rv_item_approval_record, parent, false)
        return ViewHolder(view, viewType)
    }

    class ViewHolder(view: View, viewType: Int) : BaseViewHolder(view) {
        init {
            val mTimelineView = view.findViewById<TimelineView>(R.id.timeline)
            mTimelineView.initLine(viewType)
        }
    }
}
