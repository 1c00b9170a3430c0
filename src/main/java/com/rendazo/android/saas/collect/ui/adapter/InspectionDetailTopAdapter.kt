/*
 * Binds each statistics cell of the inspection detail header from an InspectionDetailTopItemData.
 */
package com.rendazo.android.saas.collect.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.InspectionDetailTopItemData

/**
 * 调查项目详情顶部的统计格子：完成数/总数，下面是统计项名称。
 */
class InspectionDetailTopAdapter :
    BaseQuickAdapter<InspectionDetailTopItemData, BaseViewHolder>(R.layout.collect_rv_inspection_detail_top) {

    /**
     * Both texts are set on every bind because holders are reused.
     */
    override fun convert(holder: BaseViewHolder, item: InspectionDetailTopItemData) {
        // A missing total shows as 0, e.g. "3/0".
        holder.setText(R.id.tv_desc, "${item.finish}/${item.total ?: 0}")
        // A null title clears the text instead of keeping a recycled cell's old title.
        holder.setText(R.id.tv_title, item.title ?: "")
    }
}
