/*
 * Binds one flow-type row in the business search list. The multi-type adapter routes items to this
 * provider when their view type equals BusinessSourceType.FLOW, and the provider inflates the flow
 * item layout. convert then fills the cover image, text fields, status badge and optional metric
 * labels from the item's CustomerFlowItemData. Missing text shows "-", while empty metric labels
 * are hidden.
 */
package com.rendazo.android.saas.business.data

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.mFlowAnalyseStatusColors
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import me.rosuh.filepicker.utils.dp
import com.rendazo.android.saas.base.R as BaseR

class FlowSearchAdapter : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {

    override val layoutId: Int
        get() = R.layout.business_item_flow_layout

    override val itemViewType: Int
        get() = BusinessSourceType.FLOW.type

    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        // The cast requires every item routed here to carry CustomerFlowItemData; any other
        // payload throws.
        val data = item.itemData as CustomerFlowItemData
        val coverImg = helper.getView<ImageView>(R.id.cover_img)
        ImageLoadUtils.loadImage(
            coverImg.context,
            data.fastVideoUrl,
            BaseR.drawable.lib_base_list_100_placeholder_icon,
            5.dp,
            coverImg
        )

        // A null or empty name falls back to "-", and the next three fields follow the same rule.
        helper.setText(
            R.id.name_tv,
            data.name.takeIf { !it.isNullOrEmpty() } ?: "-"
        )
        helper.setText(
            R.id.address_value_tv,
            data.address.takeIf { !it.isNullOrEmpty() } ?: "-"
        )
        helper.setText(
            R.id.person_value_tv,
            data.chargePersonName.takeIf { !it.isNullOrEmpty() } ?: "-"
        )
        helper.setText(
            R.id.time_value_tv,
            data.gmtCreate.takeIf { !it.isNullOrEmpty() } ?: "-"
        )
        val statusTv = helper.getView<TextView>(R.id.status_tv)
        statusTv.text = data.statusDesc
        // Both colors come from the status lookup; when a status has no entry, no text color is
        // set here and the background below becomes null.
        mFlowAnalyseStatusColors[data.status]?.argbTv?.let { statusTv.setTextColor(it) }
        statusTv.background = mFlowAnalyseStatusColors[data.status]?.argbRound?.let {
            // The badge is outlined only, with 2dp corners and a 1dp stroke in the status color.
            DrawableCreator.Builder()
                .setCornersRadius(2.dp.toFloat())
                .setStrokeWidth(1.dp.toFloat())
                .setStrokeColor(it)
                .build()
        }
        // Each optional label is hidden when its value is null or empty, but its text is still
        // set.
        helper.setGone(R.id.distance_tv,data.distance.isNullOrEmpty())
        helper.setText(R.id.distance_tv, data.distance)
        helper.setGone(R.id.time_count_tv,data.duration.isNullOrEmpty())
        // The duration and its unit are joined with no space, so "3" and "h" give "3h".
        helper.setText(R.id.time_count_tv, "${data.duration}${data.durationUnit}")
        helper.setGone(R.id.number_count_tv,data.peopleNumber.isNullOrEmpty())
        helper.setText(R.id.number_count_tv, data.peopleNumber)
    }
}
