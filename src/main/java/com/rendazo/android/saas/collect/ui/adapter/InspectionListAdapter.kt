/*
 * Binds task rows: a name, three title/value pairs, audit and overdue badges, and a status label
 * whose colors come from TaskItemData.statusMapColors. Each value that is null or empty shows as a
 * dash.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.TaskItemData

class InspectionListAdapter : BaseQuickAdapter<TaskItemData, BaseViewHolder>(
        R.layout.collect_rv_item_inspection_list
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TaskItemData) {
        holder.setText(R.id.name_tv, item.name)
        holder.setText(R.id.type_title_tv, item.surveyWayTitle)
        holder.setText(R.id.type_value_tv, if (item.surveyWayName.isNullOrEmpty()) "-" else item.surveyWayName)
        holder.setText(R.id.time_title_tv, item.blockingTimeTitle)
        holder.setText(R.id.time_value_tv, if (item.blockingTime.isNullOrEmpty()) "-" else item.blockingTime)
        holder.setText(R.id.address_title_tv, item.addressTitle)
        holder.setText(R.id.address_value_tv, if (item.address.isNullOrEmpty()) "-" else item.address)

        // The approve badge appears only when auditStatus matches TYPE_AUDIT's type, and the
        // overdue badge only when surveyLateStatus is 3.
        holder.setGone(R.id.approve_img, item.auditStatus != TaskItemData.Companion.AuditStatusType.TYPE_AUDIT.type)
        holder.setGone(R.id.overdue_img, item.surveyLateStatus != 3)

        val tvStatus = holder.getView<TextView>(R.id.status_tv)
        // A status that is missing from the map gives null, so the label falls back to grey text
        // and gets no background.
        val statusData = TaskItemData.statusMapColors[item.status]
        tvStatus.text = item.statusName
        // The Long literal is narrowed with toInt, which keeps its 32 ARGB bits as a negative Int.
        tvStatus.setTextColor(statusData?.argbTv ?: 0xff606266.toInt())
        tvStatus.background = statusData?.argbBt?.let {
            DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(2f).toFloat()).setSolidColor(it.toInt()).build()
        }
    }

}
