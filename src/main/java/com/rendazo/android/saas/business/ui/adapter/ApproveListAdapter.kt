/*
 * Binds audit record rows as a timeline. Each row shows time, body, comments and status name. The
 * status text color and the oval's fill come from projectApproveStatusMap keyed by auditStatus,
 * with a special case for passed records below the top. approve_view is hidden on the last row.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ShopAuditRecordResp
import com.rendazo.android.saas.business.utils.ProjectApproveStatus
import com.rendazo.android.saas.business.utils.ProjectStatusUtils

class ApproveListAdapter : BaseQuickAdapter<ShopAuditRecordResp, BaseViewHolder>(R.layout.business_layout_approve_item) {
    override fun convert(holder: BaseViewHolder, item: ShopAuditRecordResp) {
        holder.setText(R.id.time_tv, item.auditTime)
        holder.setText(R.id.tv_title, item.body)
        holder.setText(R.id.opinion_tv, item.approvalComments)
        holder.setText(R.id.tv_status, item.auditStatusName)
        val auditStatus = holder.getView<TextView>(R.id.tv_status)
        val ovalView: ImageView = holder.getView(R.id.oval_img)
        // oval_img's background must be a GradientDrawable for this cast to succeed. setColor then
        // changes that drawable in place.
        val drawable: GradientDrawable = ovalView.background as GradientDrawable
        var ovalColor = 0xffF4F4F4.toInt()
        var textColor = 0xffF4F4F4.toInt()
        var projectStatusColor = ProjectStatusUtils.INSTANCE.projectApproveStatusMap[item.auditStatus]
        // A passed record keeps its map colors only at position 0. Passed records further down get
        // fixed muted colors. Example: statuses [PASS, PASS] give map colors on row 0 and fixed
        // ones on row 1. Any status missing from the map keeps the initial defaults.
        if (item.auditStatus == ProjectApproveStatus.PASS.type && holder.adapterPosition != 0) {
            ovalColor = 0x66347FFF
            textColor = 0xff6B7B98.toInt()
        } else {
            ovalColor = projectStatusColor?.argbRound ?: ovalColor
            textColor = projectStatusColor?.argbTv ?: textColor
        }
        auditStatus.setTextColor(textColor)
        drawable.setColor(ovalColor)
        // Example: with 3 records only position 2 hides approve_view. The else branch restores
        // visibility on recycled rows.
        if (holder.adapterPosition == data.size - 1) {
            holder.getView<TextView>(R.id.approve_view).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.approve_view).visibility = View.VISIBLE
        }
    }
}
