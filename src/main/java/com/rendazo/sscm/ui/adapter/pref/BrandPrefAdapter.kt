package com.rendazo.sscm.ui.adapter.pref

import android.graphics.Color
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.BrandSectionEntity

/**
 * Brand list grouped by initial: a header row per group, then its brands. A brand in selected is
 * ticked; a disabled brand is greyed and shows why it cannot be picked. selectType is the picker's
 * mode (1 preferred brands, 2 avoided brands).
 */
class BrandPrefAdapter(
    @LayoutRes sectionHeadResId: Int,
    @LayoutRes layoutResId: Int,
    data: MutableList<BrandSectionEntity>,
    private val selected: List<BrandSectionEntity>,
    val selectType: Int
) : BaseSectionQuickAdapter<BrandSectionEntity, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

    override fun convertHeader(helper: BaseViewHolder, item: BrandSectionEntity) {
        helper.setText(R.id.tv_header, item.brandData.name)
    }

    override fun convert(holder: BaseViewHolder, item: BrandSectionEntity) {
        val disabled = item.brandData.disabled
        holder.setText(R.id.tv_name, item.brandData.name)
        holder.setTextColor(R.id.tv_name, Color.parseColor(if (disabled) "#FFBBBBBB" else "#FF333333"))
        holder.setGone(R.id.msg_tv, !disabled)
        holder.setText(R.id.msg_tv, item.brandData.disabledText)
        holder.setImageResource(
            R.id.iv_state,
            if (selected.contains(item)) R.drawable.ui_pref_icon_brand_selected else R.drawable.ui_pref_icon_brand_unselected
        )
    }
}
