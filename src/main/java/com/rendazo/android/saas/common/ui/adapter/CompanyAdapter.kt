/*
 * Binds company rows to CompanyItemData, coloring the title by selection and showing the right
 * arrow only on unselected rows.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.CompanyItemData

class CompanyAdapter : BaseQuickAdapter<CompanyItemData, BaseViewHolder>(R.layout.ui_item_company_layout) {
    override fun convert(holder: BaseViewHolder, item: CompanyItemData) {
        holder.setTextColor(R.id.tv_title, Color.parseColor(
            if (item.isSelected) {
                "#FF347FFF"
            } else {
                "#FF1D2233"
            }
        ))
        // setGone with true hides the arrow, so a selected row has no arrow while the others keep
        // it.
        holder.setGone(R.id.arrow_right_img,item.isSelected)
        holder.setText(R.id.tv_title,item.name)
    }
}
