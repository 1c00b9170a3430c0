/*
 * Lists multi-level industry search results as one hyphen-joined path of the three level names.
 * The check status comes from the third level only, drawn by bindStatus with the same checked,
 * disabled and default states the picker columns use.
 */
package com.rendazo.android.saas.common.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ZLPickIndustryEntity
import com.rendazo.android.saas.common.data.ZLPickerViewData

class MultiIndustrySearchAdapter: BaseQuickAdapter<ZLPickIndustryEntity, BaseViewHolder>(R.layout.ui_rv_item_multi_industry_search) {

    private fun bindStatus(holder: BaseViewHolder, data: ZLPickerViewData){
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val statusIv = holder.getView<ImageView>(R.id.status_iv)
        // Checked takes priority over disabled. Every branch sets both the colour and the icon
        // visibility, so a reused holder carries nothing over from a previously bound row.
        when{
            data.isChecked -> {
                tvName.setTextColor(0xFF347FFF.toInt())
                statusIv.visibility = View.VISIBLE
                statusIv.setImageResource(R.drawable.ui_pref_icon_brand_selected)
            }
            data.isDisabled -> {
                tvName.setTextColor(0xFFBDBDBD.toInt())
                statusIv.visibility = View.GONE
            }
            else -> {
                tvName.setTextColor(0xFF333333.toInt())
                statusIv.visibility = View.VISIBLE
                statusIv.setImageResource(R.drawable.ui_pref_icon_brand_unselected)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ZLPickIndustryEntity) {
        holder.setText(R.id.tv_name,"${item.level1?.name}-${item.level2?.name}-${item.level3?.name}")
        // The status is bound only when a third level exists; otherwise the colour and icon are
        // left untouched.
        item.level3?.let { bindStatus(holder, it) }
    }
}
