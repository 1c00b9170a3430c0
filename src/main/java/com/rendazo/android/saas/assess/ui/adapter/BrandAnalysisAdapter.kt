/*
 * Shows a list of brand names, with one Item per row.
 */
package com.rendazo.android.saas.assess.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.common.data.Item

class BrandAnalysisAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.assess_item_brand_analysis_layout) {

    /**
     * An empty brandName is shown as "-". A null brandName makes let yield null, so the text view
     * ends up blank.
     */
    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setText(
            R.id.tv_name, item.brandName?.let { if (it.isEmpty()) "-" else it }
        )
    }

    /**
     * A null list is ignored. Otherwise items are appended one at a time, each through its own
     * addData call.
     */
    fun addAllData(list: List<Item>?) {
        list?.forEach {
            addData(it)
        }
    }

}
