/*
 * Binds first-column picker entries as plain text, with highlighted entries shown in a different
 * text colour and background.
 */
package com.rendazo.android.saas.common.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ZLPickerViewData

class MultiIndustryPickerOption1Adapter():BaseQuickAdapter<ZLPickerViewData,BaseViewHolder>(R.layout.ui_rv_item_picker_option1) {

    override fun convert(holder: BaseViewHolder, item: ZLPickerViewData) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.text
        // Both branches set the text colour and the background, because recycled holders would
        // otherwise keep the colours of a previously bound row.
        if (item.isHighlight) {
            tvName.setTextColor(0xFF347FFF.toInt())
            tvName.setBackgroundColor(0xFFF7F7F7.toInt())
        } else {
            tvName.setBackgroundColor(0xFFEEEEEE.toInt())
            tvName.setTextColor(0xFF333333.toInt())
        }
    }
}
