/*
 * Binds shop records into paged list rows: a rounded cover, name, person in charge, creation time
 * and address with "-" for missing text, and an optional distance. Three status indicators follow.
 * The audit status picks a badge image from mBusinessAuditStatusDrawable, the operating status
 * text hides when empty, and the change-audit status takes its text and colours from
 * mMapChangeAuditColors.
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
import com.rendazo.android.saas.base.data.MapStatusColorData
import com.rendazo.android.saas.base.data.mBusinessAuditStatusDrawable
import com.rendazo.android.saas.base.data.mMapChangeAuditColors
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ShopItemData
import me.rosuh.filepicker.utils.getDp

class ShopListAdapter : BaseQuickAdapter<ShopItemData, BaseViewHolder>(R.layout.business_item_shop_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ShopItemData) {
        val coverImg = holder.getView<ImageView>(R.id.cover_img)
        // The cover has a 5 dp corner radius, and the list placeholder is passed for when the
        // picture cannot be shown.
        ImageLoadUtils.loadImage(
            coverImg.context,
            item.coverPicture,
            placeholder = com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
            roundSize = getDp(5),
            imageView = coverImg
        )
        holder.setText(R.id.name_tv, if (item.storeName.isNullOrEmpty()) "-" else item.storeName)
        holder.setText(R.id.person_value_tv, if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName)
        holder.setText(R.id.time_value_tv, item.gmtCreateStr)
        holder.setText(R.id.address_value_tv, if (item.address.isNullOrEmpty()) "-" else item.address)
        //审核状态
        val approveImg = holder.getView<ImageView>(R.id.approve_img)
        // A pending audit hides the badge; any other status shows it. If no drawable is mapped,
        // the view keeps the background it already had.
        if (item.auditStatus==ApproveType.PENDING_TYPE.value){
            approveImg.visibility = View.GONE
        }else{
            approveImg.visibility = View.VISIBLE
            val drawableId: Int? = mBusinessAuditStatusDrawable[item.auditStatus]
            if (drawableId != null) {
                // The drawable is resolved with the top activity from ActivityUtils rather than
                // the view's own context.
                approveImg.background = DrawableHelper.getDrawable(ActivityUtils.getTopActivity(), drawableId)
            }
        }
        //运营状态
        val statusTv = holder.getView<TextView>(R.id.status_tv)
        statusTv.visibility = if (item.statusDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        statusTv.text = item.statusDesc
        //变更状态
        val changeAuditTv = holder.getView<TextView>(R.id.change_audit_tv)
        // Only NOT_PROMOTED hides this badge. The text and colours below are still applied either
        // way.
        changeAuditTv.visibility = if (item.changeAuditStatus == ChangeAuditStatus.NOT_PROMOTED.value) View.GONE else View.VISIBLE
        val mapStatusColorData: MapStatusColorData? = mMapChangeAuditColors[item.changeAuditStatus]
        changeAuditTv.text = item.changeAuditStatusDesc
        // When no colour is mapped, the text colour is left as an earlier binding of this view set
        // it.
        mapStatusColorData?.argbTv?.let {
            changeAuditTv.setTextColor(it.toInt())
        }
        // Builds a 2 dp rounded solid background. It is null when there is no map entry or no
        // argbRound, and assigning null below clears any earlier background.
        val backgroundDrawable = mapStatusColorData?.argbRound?.let {
            DrawableCreator.Builder()
                .setCornersRadius(getDp(2).toFloat())
                .setSolidColor(it.toInt())
                .build()
        }
        changeAuditTv.background = backgroundDrawable
        // A null or empty distance removes the distance label from the layout.
        holder.setGone(R.id.distance_tv,item.distance.isNullOrEmpty())
        holder.setText(R.id.distance_tv,item.distance)
    }
}
