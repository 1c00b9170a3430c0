/*
 * Binds a contract row in a multi-type business search list and handles only items whose view type
 * matches the contract source type. convert casts the item's payload to contract data. It fills
 * the name, person, creation time and contract period texts, using a dash for missing values. It
 * then shows an audit status image and a change-audit label. The label's text color and rounded
 * background come from status lookup tables.
 */
package com.rendazo.android.saas.business.data

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.ApproveType
import com.rendazo.android.saas.base.data.ChangeAuditStatus
import com.rendazo.android.saas.base.data.MapStatusColorData
import com.rendazo.android.saas.base.data.mBusinessAuditStatusDrawable
import com.rendazo.android.saas.base.data.mMapChangeAuditColors
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.business.R
import me.rosuh.filepicker.utils.getDp

class ContractSearchAdapter :
    BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {
    override val itemViewType: Int
        get() = BusinessSourceType.Contract.type
    override val layoutId: Int
        get() = R.layout.business_item_contract_layout

    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        // Throws ClassCastException if the payload is not contract data, so this relies on
        // view-type routing sending only contract items here.
        val data = item.itemData as ContractItemData
        // orEmpty followed by ifEmpty shows "-" for both a null and an empty value, and the
        // following texts use the same rule.
        helper.setText(R.id.name_tv, data.name.orEmpty().ifEmpty { "-" })
        helper.setText(R.id.person_name_tv, data.chargePersonName.orEmpty().ifEmpty { "-" })
        helper.setText(R.id.create_time_tv, data.gmtCreate.orEmpty().ifEmpty { "-" })
        helper.setText(
            R.id.contract_time_tv,
            "合同期限：${data.startTime.orEmpty().ifEmpty { "-" }} 至 ${data.endTime.orEmpty().ifEmpty { "-" }}"
        )
        val approveImg = helper.getView<ImageView>(R.id.approve_img)
        // Pending audits show no image. For other statuses the background is set only when the
        // table has a drawable, so an unmapped status keeps whatever background the view already
        // had.
        if (data.auditStatus == ApproveType.PENDING_TYPE.value) {
            approveImg.visibility = View.GONE
        } else {
            approveImg.visibility = View.VISIBLE
            mBusinessAuditStatusDrawable[data.auditStatus]?.let {
                approveImg.background = DrawableHelper.getDrawable(
                    ActivityUtils.getTopActivity(),
                    it
                )
            }
        }
        val changeAuditStatusTv = helper.getView<TextView>(R.id.change_audit_tv)
        changeAuditStatusTv.visibility =
            if (data.changeAuditStatus == ChangeAuditStatus.NOT_PROMOTED.value) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // A status missing from the color table leaves the text color unchanged below and removes
        // the label background.
        val statusData = mMapChangeAuditColors[data.changeAuditStatus]
        changeAuditStatusTv.text = data.changeAuditStatusDesc
        mMapChangeAuditColors[data.changeAuditStatus]?.apply {
            // When the status has no text color, the label keeps its previous color.
            changeAuditStatusTv.setTextColor((argbTv ?: return@apply).toInt())
        }
        // Builds a solid fill with 2dp corners in the table's round color, or null to clear the
        // background when none is defined.
        val roundDrawable: Drawable? =
            if (statusData != null && statusData.argbRound != null) DrawableCreator.Builder()
                .setCornersRadius(2.getDp().toFloat()).setSolidColor(
                    (statusData.argbRound ?: return)
                ).build() else null
        changeAuditStatusTv.background = roundDrawable
    }
}
