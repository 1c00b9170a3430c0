/*
 * Binds approval list rows in a paged list via LoadMoreModule. Labels and values are copied from
 * the item, and trigger and business names fall back to "-". The status badge takes its text color
 * and rounded background from mMapApproveColors. The overdue marker's visibility follows
 * isOverdue.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.ApproveType
import com.rendazo.android.saas.base.data.mMapApproveColors
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ApproveItemList

class ApproveAdapter : BaseQuickAdapter<ApproveItemList, BaseViewHolder>(R.layout.business_layout_approve_list_item),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ApproveItemList) {
        holder.setText(R.id.project_name_tv, item.name)
        holder.setText(R.id.personal_title_tv, item.applyAuditUserText)
        holder.setText(R.id.personal_value_tv, item.applyAuditUser)
        holder.setText(R.id.time_title_tv, item.gmtCreateText)
        holder.setText(R.id.time_value_tv, item.gmtCreate)
        holder.setText(R.id.name_title_tv, item.triggerAuditsText)
        holder.setText(R.id.name_value_tv, if (item.triggerAudits.isNullOrEmpty()) "-" else item.triggerAudits)
        holder.setText(R.id.approve_value_tv, if (item.businessName.isNullOrEmpty()) "-" else item.businessName)
        val tvStatus = holder.getView<TextView>(R.id.tv_status_value)
        tvStatus.text = item.auditStateName
        // When isPocessed is true the badge uses the pending type's colors and ignores
        // auditStatus. Otherwise auditStatus is the key, and a status with no entry yields null.
        val projectStatusColor =
            if (item.isPocessed) {
                mMapApproveColors[ApproveType.PENDING_TYPE.value]
            } else {
                mMapApproveColors[item.auditStatus]
            }
        projectStatusColor?.argbTv?.let {
            tvStatus.setTextColor(it)
        }
        // Builds a solid fill with 2dp corners, converted to pixels, from the entry's round color.
        projectStatusColor?.argbRound?.let {
            val drawableBg = DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(2f).toFloat())
                .setSolidColor(it)
                .build()
            if (drawableBg != null) {
                tvStatus.setBackground(drawableBg)
            }
        }
        // These calls decide the final look. A missing entry or text color falls back to a fixed
        // default. When there is no round color the let yields null, so setBackground(null) clears
        // any background left on a recycled row.
        tvStatus.setTextColor(projectStatusColor?.argbTv ?: 0xff606266.toInt())
        tvStatus.setBackground(
            projectStatusColor?.argbRound?.let {
                DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(2f).toFloat())
                    .setSolidColor(it)
                    .build()
            }
        )
        // setVisible keeps the marker's space when it is hidden, unlike setGone.
        holder.setVisible(R.id.overdue_img, item.isOverdue)
    }
}
