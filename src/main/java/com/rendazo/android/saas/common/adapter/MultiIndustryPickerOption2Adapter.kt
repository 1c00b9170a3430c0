/*
 * Binds second-column picker entries as plain text, with highlighted entries shown in a different
 * text colour and background.
 */
package com.rendazo.android.saas.common.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ZLPickerViewData

class MultiIndustryPickerOption2Adapter():BaseQuickAdapter<ZLPickerViewData,BaseViewHolder>(R.layout.ui_rv_item_picker_option2) {
    override fun convert(holder: BaseViewHolder, item: ZLPickerViewData) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.text
        // Both branches set the text colour and the background, so a recycled holder never keeps
        // the look of a previously bound row.
        if (item.isHighlight) {
            tvName.setTextColor(0xFF347FFF.toInt())
            tvName.setBackgroundColor(0xFFFFFFFF.toInt())
        } else {
            tvName.setTextColor(0xFF333333.toInt())
            tvName.setBackgroundColor(0xFFF7F7F7.toInt())
        }
    }
}
