/*
 * Binds one inspection-task search result into the task item layout when the entry's view type
 * equals BusinessSourceType.INSPECT.type. convert reads TaskItemData and fills the text fields,
 * replacing a null or empty value with "-". It shows a change-audit tag whose text colour and
 * filled background come from mMapChangeAuditColors, keyed by changeAuditStatus. The blocking-time
 * row and the overdue icon are shown or hidden from their own fields.
 */
package com.rendazo.android.saas.business.data

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.ChangeAuditStatus
import com.rendazo.android.saas.base.data.mMapChangeAuditColors
import com.rendazo.android.saas.business.R
import me.rosuh.filepicker.utils.getDp

class InspectSearchAdapter : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {

    override val itemViewType: Int get() = BusinessSourceType.INSPECT.type

    override val layoutId: Int get() = R.layout.business_item_task_layout

    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        // The cast is unchecked, so data of any other type under this view type throws
        // ClassCastException.
        val data = item.itemData as TaskItemData
        helper.setText(R.id.name_tv, if (data.shopName.isNullOrEmpty()) "-" else data.shopName)
        helper.setText(
            R.id.personal_name_tv,
            if (data.chargePersonName.isNullOrEmpty()) "-" else data.chargePersonName
        )
        helper.setText(R.id.address_value_tv, if (data.address.isNullOrEmpty()) "-" else data.address)
        helper.setText(R.id.create_time_tv, if (data.gmtCreate.isNullOrEmpty()) "-" else data.gmtCreate)
        helper.setText(R.id.type_value_tv, if (data.surveyWayDesc.isNullOrEmpty())"-" else data.surveyWayDesc)
        helper.setGone(R.id.distance_value_tv,data.distance.isNullOrEmpty())
        helper.setText(R.id.distance_value_tv,data.distance)
        val statusTv = helper.getView<TextView>(R.id.status_tv)
        statusTv.text = data.surveyStatusDesc
        val changAuditTv = helper.getView<TextView>(R.id.change_audit_tv)
        // The tag is hidden only when the status equals NOT_PROMOTED.value, so a null status still
        // shows it.
        changAuditTv.visibility =
            if (data.changeAuditStatus == ChangeAuditStatus.NOT_PROMOTED.value) View.GONE
            else View.VISIBLE
        val changeAuditStatusData = mMapChangeAuditColors[data.changeAuditStatus]
        changAuditTv.text = data.changeAuditStatusDesc
        // The text colour is set only when both a map entry and its argbTv exist; otherwise the
        // view's current colour is left unchanged.
        mMapChangeAuditColors[data.changeAuditStatus]?.let { changeAuditStatusData ->
            changeAuditStatusData.argbTv?.let {
                // toInt() turns the stored colour value into the Int that setTextColor needs.
                changAuditTv.setTextColor(it.toInt())
            }
        }
        // 设置背景
        val solidColor = changeAuditStatusData?.argbRound?.let {
            DrawableCreator.Builder().setCornersRadius(2.getDp())
                .setSolidColor(it.toInt()).build()
        }
        changAuditTv.background = solidColor
        val lineTv = helper.getView<View>(R.id.line_tv)
        // A single check controls both the divider and the blocking-time view. The "-" text is
        // written only while both are hidden.
        val blockingEmpty = data.blockingTime.isNullOrEmpty()
        lineTv.visibility = if (blockingEmpty) View.GONE else View.VISIBLE
        val blockTimeTv = helper.getView<View>(R.id.block_time_tv)
        blockTimeTv.visibility = if (blockingEmpty) View.GONE else View.VISIBLE
        helper.setText(
            R.id.block_time_tv,
            "截止时间：${if (blockingEmpty) "-" else data.blockingTime}"
        )
        // The overdue icon is visible only when overdueStatus is exactly 2, and it is hidden for
        // null and every other value.
        helper.setGone(R.id.overdue_img,data.overdueStatus != 2)
    }
}
