/*
 * Binds one gather-point search result into the gather item layout of a multi-type search list.
 * The list sends entries here when their view type equals BusinessSourceType.GATHER.type. convert
 * reads GatherItemData and fills the cover, text fields and distance. A null or empty text field
 * shows "-". The type label takes its text and border colour from mGatherTypeColors, keyed by
 * gatherPointTypeStr, and falls back to one fixed colour when no entry is found.
 */
package com.rendazo.android.saas.business.data

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.mGatherTypeColors
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import me.rosuh.filepicker.utils.getDp

class GatherSearchAdapter : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {
    override val itemViewType: Int get() =
        BusinessSourceType.GATHER.type

    override val layoutId: Int get() = R.layout.business_item_gather_layout

    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        // The cast is unchecked, so an entity with the GATHER view type that carries some other
        // data class throws ClassCastException here.
        val data = item.itemData as GatherItemData
        //预览图片
        val cover = helper.getView<ImageView>(R.id.cover_img)
        // Passes the placeholder drawable and a 5dp value to the loader along with the target
        // view.
        ImageLoadUtils.loadImage(
            cover.context,
            data.coverPicture,
            com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
            5.getDp(),
            cover
        )
        helper.setText(R.id.name_tv, if (data.name.isNullOrEmpty()) "-" else data.name)
        helper.setText(
            R.id.person_value_tv,
            if (data.chargePersonName.isNullOrEmpty()) "-" else data.chargePersonName
        )
        // Unlike the fields around it, the creation time has no "-" fallback and is set as given.
        helper.setText(R.id.time_value_tv, data.gmtCreateStr)
        helper.setText(
            R.id.address_value_tv,
            if (data.address.isNullOrEmpty()) "-" else data.address
        )
        // Hides the distance view when the value is null or empty; the text is still set just
        // below.
        helper.setGone(R.id.distance_tv, data.distance.isNullOrEmpty())
        helper.setText(R.id.distance_tv, data.distance)
        // 设置文字
        val gatherTypeTv = helper.getView<TextView>(R.id.gather_type_tv)
        gatherTypeTv.text = if (data.shopText.isNullOrEmpty()) "-" else data.shopText
        // Falls back to the same colour when the type string has no entry in the map or the
        // entry's argbTv is null.
        val textColor =
            (mGatherTypeColors[data.gatherPointTypeStr])?.argbTv ?: Color.parseColor("#FF6E87AF")
        gatherTypeTv.setTextColor(textColor)
        // 设置背景
        val bgColor = (mGatherTypeColors[data.gatherPointTypeStr])?.argbRound
            ?: Color.parseColor("#FF6E87AF")
        // Builds an outline-only shape with a 1dp stroke and no fill, so argbRound is used as the
        // border colour here.
        gatherTypeTv.background = DrawableCreator.Builder()
            .setCornersRadius(2.getDp())
            .setStrokeWidth(1.getDp())
            .setStrokeColor(bgColor)
            .build()
    }
}
