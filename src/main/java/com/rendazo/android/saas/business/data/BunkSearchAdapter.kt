/*
 * Binds shop search results into one row type of a multi-type list. The provider registers under
 * the shop source type with its own layout. Its convert method casts each entity's itemData to
 * BunkItemData and fills the cover, texts, audit badge, status, change-audit tag and distance
 * views. Missing name, person and address text falls back to a dash. The optional views have their
 * visibility set on every bind, so recycled rows do not keep a previous item's state.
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
import com.rendazo.android.saas.base.data.mBusinessAuditStatusDrawable
import com.rendazo.android.saas.base.data.mMapChangeAuditColors
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import me.rosuh.filepicker.utils.dp

class BunkSearchAdapter : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {

    override val itemViewType: Int get() {
        return BusinessSourceType.SHOP.type
    }

    override val layoutId: Int get() {
        return R.layout.business_item_bunk_layout
    }

    override fun convert(helper: BaseViewHolder, item: BusinessSearchMultiEntity<BaseBusinessSearchData>) {
        // The cast throws ClassCastException if an entity of this view type carries other data, so
        // only shop records may be tagged with the SHOP type.
        val data = item.itemData as BunkItemData

        helper.getView<ImageView>(R.id.cover_img).apply {
            ImageLoadUtils.loadImage(
                context,
                data.coverPicture,
                com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
                5.dp,
                this
            )
        }

        helper.setText(R.id.name_tv, data.name.ifEmpty { "-" })

        helper.setText(R.id.person_value_tv, data.chargePersonName.ifEmpty { "-" })

        helper.setText(R.id.time_value_tv, data.gmtCreateStr)

        helper.setText(R.id.address_value_tv, data.address.ifEmpty { "-" })
        helper.getView<ImageView>(R.id.approve_img).apply {
            // A pending audit hides the badge. Any other status shows it, but the background is
            // only set when the status has an entry in the drawable map.
            if (data.auditStatus == ApproveType.PENDING_TYPE.value) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                mBusinessAuditStatusDrawable[data.auditStatus]?.let { res ->
                    background = DrawableHelper.getDrawable(ActivityUtils.getTopActivity(), res)
                }
            }
        }

        helper.getView<TextView>(R.id.status_tv).apply {
            visibility = if (data.statusDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = data.statusDesc
        }

        helper.getView<TextView>(R.id.change_audit_tv).apply {
            // A null changeAuditStatus is not equal to NOT_PROMOTED, so the tag stays visible,
            // possibly with null text.
            visibility = if (data.changeAuditStatus == ChangeAuditStatus.NOT_PROMOTED.value) View.GONE else View.VISIBLE
            val statusColor = mMapChangeAuditColors[data.changeAuditStatus]
            text = data.changeAuditStatusDesc
            mMapChangeAuditColors[data.changeAuditStatus]?.argbTv?.let { textColor ->
                setTextColor(textColor)
            }
            // Without a round color the background is cleared
            background = statusColor?.argbRound?.let { argb ->
                DrawableCreator.Builder()
                    .setCornersRadius(2.dp.toFloat())
                    .setSolidColor(argb)
                    .build()
            }
        }
        // Hidden for null or empty distance: null gives gone, while "1.2km" is shown.
        helper.setGone(R.id.distance_tv, data.distance.isNullOrEmpty())
        helper.setText(R.id.distance_tv, data.distance)
    }
}
