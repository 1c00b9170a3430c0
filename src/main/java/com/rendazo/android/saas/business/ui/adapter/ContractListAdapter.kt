/*
 * Binds a ContractItemData row for a paged list that loads more. Name, person and creation time
 * show "-" when empty, and the contract period joins the start and end times. The audit badge and
 * change-audit tag follow the same rules and shared status maps as BunkListAdapter, so both lists
 * show a status the same way.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.ApproveType
import com.rendazo.android.saas.base.data.ChangeAuditStatus
import com.rendazo.android.saas.base.data.mBusinessAuditStatusDrawable
import com.rendazo.android.saas.base.data.mMapChangeAuditColors
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ContractItemData
import me.rosuh.filepicker.utils.dp

class ContractListAdapter :
    BaseQuickAdapter<ContractItemData, BaseViewHolder>(R.layout.business_item_contract_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ContractItemData) {
        holder.setText(R.id.name_tv, if (item.name.isNullOrEmpty()) "-" else item.name)
        holder.setText(
            R.id.person_name_tv,
            if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName
        )
        holder.setText(R.id.create_time_tv, if (item.gmtCreate.isNullOrEmpty()) "-" else item.gmtCreate)
        // Each end of the period falls back separately, so a null start with end text E gives
        // "合同期限：- 至 E".
        holder.setText(
            R.id.contract_time_tv,
            "合同期限：${
                if (item.startTime.isNullOrEmpty()) "-" else item.startTime
            }" + " 至 " + if (item.endTime.isNullOrEmpty()) "-" else item.endTime
        )

        val approveImg = holder.getView<ImageView>(R.id.approve_img)
        // Pending audits hide the badge. For any other status the badge is shown, and when the
        // status has a map entry its drawable is fetched through ActivityUtils' top activity.
        if (item.auditStatus == ApproveType.PENDING_TYPE.value) {
            approveImg.visibility = View.GONE
        } else {
            approveImg.visibility = View.VISIBLE
            mBusinessAuditStatusDrawable[item.auditStatus]?.let {
                approveImg.background =
                    DrawableHelper.getDrawable(ActivityUtils.getTopActivity(), it)
            }
        }

        val changeAuditTV = holder.getView<TextView>(R.id.change_audit_tv)
        // Only NOT_PROMOTED hides the change-audit tag.
        changeAuditTV.visibility =
            if (item.changeAuditStatus == ChangeAuditStatus.NOT_PROMOTED.value) {
                View.GONE
            } else {
                View.VISIBLE
            }
        val changeDrawable = mMapChangeAuditColors[item.changeAuditStatus]
        changeAuditTV.text = item.changeAuditStatusDesc
        mMapChangeAuditColors[item.changeAuditStatus]?.argbTv?.let {
            changeAuditTV.setTextColor(it.toInt())
        }

        // A missing round colour yields null, which clears the tag's background. A mapped colour
        // becomes a solid fill with 2 dp corners, with toInt turning the stored value into an Int
        // colour.
        val backgroundDrawable = changeDrawable?.argbRound?.let {
            DrawableCreator.Builder()
                .setCornersRadius(2.dp.toFloat())
                .setSolidColor(it.toInt())
                .build()
        }
        changeAuditTV.background = backgroundDrawable
    }
}
