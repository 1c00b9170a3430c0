/*
 * Binds the last picker column, where each entry shows its text plus a status icon reflecting
 * whether it is checked, disabled or neither.
 */
package com.rendazo.android.saas.common.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ZLPickerViewData

class MultiIndustryPickerOption3Adapter:BaseQuickAdapter<ZLPickerViewData,BaseViewHolder>(R.layout.ui_rv_item_picker_option3) {
    override fun convert(holder: BaseViewHolder, item: ZLPickerViewData) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val statusIv = holder.getView<ImageView>(R.id.status_iv)
        holder.setText(R.id.tv_name,item.text)
        // isChecked is tested first, so an entry that is both checked and disabled is shown as
        // selected. Each branch sets the colour and the icon visibility, which resets recycled
        // holders.
        when {
            item.isChecked -> {
                tvName.setTextColor(0xFF347FFF.toInt())
                statusIv.visibility = View.VISIBLE
                statusIv.setImageResource(R.drawable.ui_pref_icon_brand_selected)
            }
            item.isDisabled -> {
                tvName.setTextColor(0xFFBDBDBD.toInt())
                // Disabled entries hide the icon entirely, and GONE also releases the space it
                // took up.
                statusIv.visibility = View.GONE
            }
            else -> {
                tvName.setTextColor(0xFF333333.toInt())
                statusIv.visibility = View.VISIBLE
                statusIv.setImageResource(R.drawable.ui_pref_icon_brand_unselected)
            }
        }

    }

}
