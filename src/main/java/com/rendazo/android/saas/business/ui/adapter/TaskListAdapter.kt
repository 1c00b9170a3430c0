/*
 * Binds survey task records into paged list rows, showing "-" for a missing shop name, person,
 * address, creation time or survey method, plus an optional distance. The change-audit badge
 * follows the same rules as the shop list: hidden only for NOT_PROMOTED, with colours from
 * mMapChangeAuditColors. A deadline label and its separator appear only when blockingTime is set,
 * and an overdue icon appears only for an overdueStatus of 2.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.ChangeAuditStatus
import com.rendazo.android.saas.base.data.MapStatusColorData
import com.rendazo.android.saas.base.data.mMapChangeAuditColors
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.TaskItemData
import me.rosuh.filepicker.utils.getDp

class TaskListAdapter: BaseQuickAdapter<TaskItemData, BaseViewHolder>(R.layout.business_item_task_layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TaskItemData) {
        holder.setText(R.id.name_tv,if (item.shopName.isNullOrEmpty()) "-" else item.shopName)
        holder.setText(R.id.personal_name_tv,if (item.chargePersonName.isNullOrEmpty())"-" else item.chargePersonName)
        holder.setText(R.id.address_value_tv,if (item.address.isNullOrEmpty()) "-" else item.address)
        holder.setText(R.id.create_time_tv,if (item.gmtCreate.isNullOrEmpty()) "-" else item.gmtCreate)
        holder.setText(R.id.type_value_tv,if (item.surveyWayDesc.isNullOrEmpty()) "-" else item.surveyWayDesc)
        holder.setGone(R.id.distance_value_tv,item.distance.isNullOrEmpty())
        holder.setText(R.id.distance_value_tv,item.distance)
        val statusTv = holder.getView<TextView>(R.id.status_tv)
        // This status text has no "-" fallback, so a null or empty description leaves the label
        // blank.
        statusTv.text = item.surveyStatusDesc
        val changeAuditTv = holder.getView<TextView>(R.id.change_audit_tv)
        changeAuditTv.visibility = if (item.changeAuditStatus == ChangeAuditStatus.NOT_PROMOTED.value) View.GONE else View.VISIBLE
        // A status with no entry in the colour map leaves the text colour unchanged and clears the
        // background below.
        val mapStatusColorData: MapStatusColorData? = mMapChangeAuditColors[item.changeAuditStatus]
        changeAuditTv.text = item.changeAuditStatusDesc
        mapStatusColorData?.argbTv?.let {
            changeAuditTv.setTextColor(it.toInt())
        }
        // Builds a 2 dp rounded solid background. It is null when no colour is mapped, which
        // removes any background left from a recycled row.
        val backgroundDrawable = mapStatusColorData?.argbRound?.let {
            DrawableCreator.Builder()
                .setCornersRadius(getDp(2).toFloat())
                .setSolidColor(it.toInt())
                .build()
        }
        changeAuditTv.background = backgroundDrawable

        //截止时间

        holder.getView<View>(R.id.line_tv).visibility = if (item.blockingTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.block_time_tv).visibility = if (item.blockingTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The "-" fallback only applies when the label is already hidden, so a visible label
        // always shows the actual deadline after the prefix.
        holder.setText(R.id.block_time_tv,"截止时间："+ if (item.blockingTime.isNullOrEmpty())"-" else item.blockingTime)

        // Any other value, including null, removes the overdue icon.
        holder.setGone(R.id.overdue_img,item.overdueStatus!=2)
    }
}
