/*
 * Binds the user's inspection records into paged list rows and fills each missing text field with
 * "-". The visibility of the distance, change-audit tag, deadline line and overdue icon is worked
 * out for each item from its own fields.
 */
package com.rendazo.android.saas.workbench.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.ChangeAuditStatus
import com.rendazo.android.saas.base.data.mMapChangeAuditColors
import com.rendazo.android.saas.workbench.R
import com.rendazo.android.saas.workbench.data.InspectionRecord
import me.rosuh.filepicker.utils.getDp

/**
 * 我的巡检记录
 */
class MyInspectionAdapter : BaseQuickAdapter<InspectionRecord, BaseViewHolder>(R.layout.work_item_inspection_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: InspectionRecord) {
         holder.setText(R.id.name_tv,if (item.shopName.orEmpty().isNullOrEmpty())"-" else item.shopName)
        holder.setText(R.id.type_value_tv,if (item.surveyWayDesc.orEmpty().isNullOrEmpty()) "-" else item.surveyWayDesc)
        holder.setText(R.id.time_value_tv,if (item.gmtCreate.orEmpty().isNullOrEmpty()) "-" else item.gmtCreate)
        holder.setText(R.id.address_value_tv,if (item.address.orEmpty().isNullOrEmpty()) "-" else item.address)
        // Hidden when distance is null or empty. Its text is still set on the next line.
        holder.setGone(R.id.distance_value_tv,item.distance.orEmpty().isNullOrEmpty())
        holder.setText(R.id.distance_value_tv,item.distance)
        holder.getView<TextView>(R.id.status_tv).text=item.surveyStatusDesc
        holder.getView<TextView>(R.id.change_audit_tv).let { textView ->
            val visible = item.changeAuditStatus != ChangeAuditStatus.NOT_PROMOTED.value
            textView.visibility =if (visible) View.VISIBLE else View.GONE
            // If the status has no color entry, the text color is left as it was and the
            // background is set to null.
            val statusColorData = mMapChangeAuditColors[item.changeAuditStatus]
            textView.text=item.changeAuditStatusDesc
            statusColorData?.argbTv?.let {
                textView.setTextColor(it)
            }
            textView.background = statusColorData?.argbRound?.let {
                DrawableCreator.Builder().setCornersRadius(2.getDp())
                    .setSolidColor(it)
                    .build()
            }
        }

        // The separator and the deadline text use the same test, so both appear only when
        // blockingTime is non-empty.
        holder.getView<View>(R.id.line_tv).visibility=if (item.blockingTime.orEmpty().isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.block_time_tv).visibility=if (item.blockingTime.orEmpty().isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.setText(R.id.block_time_tv,"截止时间："+if (item.blockingTime.orEmpty().isNullOrEmpty()) "-" else item.blockingTime)
        // The overdue icon shows only when overdueStatus equals 2. A null or any other value hides
        // it.
        holder.setGone(R.id.overdue_img,item.overdueStatus!=2)



    }
}
