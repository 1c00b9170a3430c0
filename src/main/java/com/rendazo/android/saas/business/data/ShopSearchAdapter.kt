/*
 * Binds one store result in a multi-type business search list: the provider claims the store
 * source type and its item layout, and convert fills that layout from the ShopItemData carried by
 * each entity. Empty names, persons and addresses show a dash, while the status, change-audit and
 * distance labels are hidden when there is nothing to show. Audit and change-audit looks come from
 * shared maps keyed by status value.
 */
package com.rendazo.android.saas.business.data

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.ApproveType
import com.rendazo.android.saas.base.data.ChangeAuditStatus
import com.rendazo.android.saas.base.data.MBusinessAuditStatusDrawable
import com.rendazo.android.saas.base.data.MMapChangeAuditColors
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import me.rosuh.filepicker.utils.dp

/**
 * 门店的适配器
 */
class ShopSearchAdapter :
    BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {
    /**
     * The multi-type adapter routes entities of this type to this provider, so it must match the
     * type set on store entities.
     */
    override val itemViewType: Int
        get() {
            return BusinessSourceType.STORE.type
        }
    override val layoutId: Int
        get() {
            return R.layout.business_item_shop_layout
        }

    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        // The cast assumes each entity of this view type carries ShopItemData; any other payload
        // throws ClassCastException.
        val shopItemData = item.itemData as ShopItemData
        helper.getView<ImageView>(R.id.cover_img).apply {
            // Loads the cover with the base list placeholder and a 5dp corner value.
            ImageLoadUtils.loadImage(
                context,
                shopItemData.coverPicture,
                com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
                5.dp,
                this
            )
        }
        helper.setText(
            R.id.name_tv,
            if (shopItemData.storeName.isNullOrEmpty()) "-" else shopItemData.storeName
        )
        helper.setText(
            R.id.person_value_tv,
            if (shopItemData.chargePersonName.isNullOrEmpty()) "-" else shopItemData.chargePersonName
        )
        // Creation time is set as given, with no dash fallback.
        helper.setText(R.id.time_value_tv, shopItemData.gmtCreateStr)
        helper.setText(
            R.id.address_value_tv,
            if (shopItemData.address.isNullOrEmpty()) "-" else shopItemData.address
        )
        helper.getView<ImageView>(R.id.approve_img).apply {
            // 待审核不展示图片
            if (shopItemData.auditStatus == ApproveType.PENDING_TYPE.value) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // The background is a drawable resource looked up by audit status and resolved
                // against the top activity; a status with no entry leaves the background
                // untouched.
                MBusinessAuditStatusDrawable[shopItemData.auditStatus]?.let {
                    background =
                        DrawableHelper.getDrawable(ActivityUtils.getTopActivity(), it)
                }
            }
        }
        helper.getView<TextView>(R.id.status_tv).apply {
            visibility =
                if (shopItemData.statusDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = shopItemData.statusDesc
        }
        helper.getView<TextView>(R.id.change_audit_tv).apply {
            // Hidden only for the not-promoted value; text and colours are still applied in both
            // cases.
            visibility =
                if (shopItemData.changeAuditStatus == ChangeAuditStatus.NOT_PROMOTED.value) View.GONE else View.VISIBLE
            val mapStatusColorData =
                MMapChangeAuditColors[shopItemData.changeAuditStatus]
            text = shopItemData.changeAuditStatusDesc
            // Text colour and the 2dp rounded background come from the same map entry; a missing
            // entry or a null argbRound sets the background to null.
            MMapChangeAuditColors[shopItemData.changeAuditStatus]?.argbTv?.let {
                setTextColor(
                    it
                )
            }
            background = mapStatusColorData?.let {
                it.argbRound?.let { round ->
                    DrawableCreator.Builder().setCornersRadius(2.dp).setSolidColor(round).build()
                }
            }
        }
        // The distance view is gone when distance is null or empty.
        helper.setGone(R.id.distance_tv, shopItemData.distance.isNullOrEmpty())
        helper.setText(R.id.distance_tv, shopItemData.distance)


    }
}
