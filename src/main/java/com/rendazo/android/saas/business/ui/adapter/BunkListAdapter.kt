/*
 * Binds one BunkItemData to a business_item_bunk_layout row in a paged list that can load more. It
 * loads the cover image, then fills name, person, time and address, showing "-" for empty values.
 * It then shows or hides the audit badge, status tag, change-audit tag and distance. The badge
 * drawable and the change-audit colours come from shared maps keyed by the item's status values,
 * and ContractListAdapter reads the same maps for its rows.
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
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.BunkItemData
import me.rosuh.filepicker.utils.dp

class BunkListAdapter :
    BaseQuickAdapter<BunkItemData, BaseViewHolder>(R.layout.business_item_bunk_layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BunkItemData) {
        val coverImg = holder.getView<ImageView>(R.id.cover_img)
        // The cover uses the 100 placeholder, and 5.dp is converted from density pixels to pixels
        // before it is passed to the loader.
        ImageLoadUtils.loadImage(
            coverImg.context,
            item.coverPicture,
            com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
            5.dp,
            coverImg
        )
        holder.setText(R.id.name_tv, if (item.name.isNullOrEmpty()) "-" else item.name)
        holder.setText(
            R.id.person_value_tv,
            if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName
        )
        // Unlike the other fields, a null creation time shows as an empty string rather than a
        // dash.
        holder.setText(R.id.time_value_tv, item.gmtCreateStr ?: "")
        holder.setText(
            R.id.address_value_tv,
            if (item.address.isNullOrEmpty()) "-" else item.address
        )
        val approveImg = holder.getView<ImageView>(R.id.approve_img)
        // A pending audit shows no badge. Any other status shows the badge, and the drawable
        // mapped for that status is fetched through the top activity rather than the row's own
        // context.
        if (item.auditStatus == ApproveType.PENDING_TYPE.value) {
            approveImg.visibility = View.GONE
        } else {
            approveImg.visibility = View.VISIBLE
            mBusinessAuditStatusDrawable[item.auditStatus]?.let {
                approveImg.background =
                    DrawableHelper.getDrawable(ActivityUtils.getTopActivity(), it)
            }
        }

        val statusTV = holder.getView<TextView>(R.id.status_tv)
        // Visibility is set on every bind because rows are recycled, and a null or empty
        // description hides the tag.
        statusTV.visibility = if (item.statusDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        statusTV.text = item.statusDesc

        val changeAuditTV = holder.getView<TextView>(R.id.change_audit_tv)
        // Only the not-promoted change-audit status hides the tag. Every other value shows it,
        // including values with no entry in the colour map.
        changeAuditTV.visibility =
            if (item.changeAuditStatus == ChangeAuditStatus.NOT_PROMOTED.value) {
                View.GONE
            } else {
                View.VISIBLE
            }
        val changeDrawable = mMapChangeAuditColors[item.changeAuditStatus]
        changeAuditTV.text = item.changeAuditStatusDesc
        // toInt turns the mapped text colour into the Int colour that TextView expects.
        mMapChangeAuditColors[item.changeAuditStatus]?.argbTv?.let {
            changeAuditTV.setTextColor(it.toInt())
        }

        // With no mapped round colour the result is null, so the assignment below clears any
        // background left from a recycled row. Otherwise a solid fill with 2 dp corners is built.
        val backgroundDrawable = changeDrawable?.argbRound?.let {
            DrawableCreator.Builder()
                .setCornersRadius(2.dp.toFloat())
                .setSolidColor(it.toInt())
                .build()
        }
        changeAuditTV.background = backgroundDrawable

        // setGone(true) hides the distance when it is null or empty, and the text is still set so
        // a shown distance always belongs to this item.
        holder.setGone(R.id.distance_tv, item.distance.isNullOrEmpty())
        holder.setText(R.id.distance_tv, item.distance)
    }
}
