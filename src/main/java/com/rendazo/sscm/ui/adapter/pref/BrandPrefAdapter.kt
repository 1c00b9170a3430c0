/*
 * Binds a sectioned brand list: each header shows its entity's brandData.name, and each row shows
 * a brand with either its selection icon or, when disabled, its disabled text. Whether a row
 * counts as selected depends only on membership in selectedEntities, which the adapter reads but
 * never changes.
 */
package com.rendazo.sscm.ui.adapter.pref

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.BrandSectionEntity

/**
 * 品牌偏好选择列表：字母分组标题 + 品牌行；品牌在selectedEntities中时显示选中图标，禁用品牌显示禁用说明
 * selectType 1 偏好品牌 / 2 规避品牌，由调用方过滤数据，这里只做展示
 */
class BrandPrefAdapter(
    headerLayout: Int,
    contentLayout: Int,
    data: MutableList<BrandSectionEntity>,
    private val selectedEntities: List<BrandSectionEntity>,
    private val selectType: Int
) : BaseSectionQuickAdapter<BrandSectionEntity, BaseViewHolder>(headerLayout, contentLayout, data) {

    override fun convertHeader(helper: BaseViewHolder, item: BrandSectionEntity) {
        helper.setText(R.id.tv_header, item.brandData.name)
    }

    override fun convert(holder: BaseViewHolder, item: BrandSectionEntity) {
        val brand = item.brandData
        holder.setText(R.id.tv_name, brand.name)
        // 禁用的品牌显示原因，且不显示选择状态
        holder.setGone(R.id.msg_tv, !brand.disabled)
        holder.setText(R.id.msg_tv, brand.disabledText)
        holder.setGone(R.id.iv_state, brand.disabled)
        // Membership uses contains, so it follows BrandSectionEntity's equals. The icon is also
        // set on disabled rows, where it stays hidden.
        holder.setImageResource(
            R.id.iv_state,
            if (selectedEntities.contains(item)) R.drawable.ui_pref_icon_brand_selected
            else R.drawable.ui_pref_icon_brand_unselected
        )
        // Disabled rows fade to half opacity, and every other row is reset to full opacity so a
        // reused holder does not stay faded.
        holder.itemView.alpha = if (brand.disabled) 0.5f else 1f
    }
}
