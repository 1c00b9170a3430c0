/*
 * Shows each PickIndustryEntity as one text row that joins the names of its first, second and
 * third levels with hyphens, in that order.
 */
package com.rendazo.android.saas.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.data.PickIndustryEntity
import com.rendazo.android.saas.common.R

class IndustrySearchAdapter: BaseQuickAdapter<PickIndustryEntity, BaseViewHolder>(R.layout.ui_rv_item_industry_search) {
    override fun convert(holder: BaseViewHolder, item: PickIndustryEntity) {
        holder.setText(R.id.tv_name,"${item.level1?.name}-${item.level2?.name}-${item.level3?.name}")
    }
}
