/*
 * Fills one search-result row of the basics kind. The provider claims the BASAL_DISC view type
 * with a fixed layout, and convert writes the entry's fields into it. It sets a cover image with
 * placeholder, the name, person, time and address, a status label and an optional distance. Empty
 * name, person and address show "-". The auditStatus code selects text and background colors from
 * mBusinessAuditStatusColor.
 */
package com.rendazo.android.saas.business.data

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.mBusinessAuditStatusColor
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import me.rosuh.filepicker.utils.getDp

class BasicsSearchAdapter : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {

    override val itemViewType: Int
        get() = BusinessSourceType.BASAL_DISC.type

    override val layoutId: Int
        get() = R.layout.business_item_basics_layout

    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        // The cast throws if itemData is not BasicsItemData, so only entries of the BASAL_DISC
        // type may reach this provider.
        val data = item.itemData as BasicsItemData
        val civ = helper.getView<ImageView>(R.id.cover_img)
        ImageLoadUtils.loadImage(civ.context, data.coverPicture, com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon, 5.getDp(), civ)
        helper.setText(R.id.name_tv, if(data.name.isEmpty()) "-" else data.name)
        helper.setText(R.id.person_value_tv, if(data.chargePersonName.isEmpty()) "-" else data.chargePersonName)
        // Unlike the neighbouring fields, the nullable gmtCreateStr gets no "-" fallback.
        helper.setText(R.id.time_value_tv, data.gmtCreateStr)
        helper.setText(R.id.address_value_tv, if(data.address.isEmpty()) "-" else data.address)

        // 设置状态和状态颜色
        val statusImg = helper.getView<TextView>(R.id.approve_img)
        statusImg.text = data.auditStatusTitle
        mBusinessAuditStatusColor[data.auditStatus]?.argbTv?.let { statusImg.setTextColor(it.toInt()) }
        // If auditStatus has no color entry or argbRound is null, let yields null and the
        // background is cleared.
        statusImg.background = mBusinessAuditStatusColor[data.auditStatus]?.argbRound?.let { 
            DrawableCreator.Builder()
                .setCornersRadius(2.getDp())
                .setSolidColor(it.toInt())
                .build()
        }

        // The view is hidden for both null and "", and the text is still set next.
        helper.setGone(R.id.distance_tv, data.distance.isNullOrEmpty())
        helper.setText(R.id.distance_tv, data.distance)
    }
}
