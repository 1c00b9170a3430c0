/*
 * Template picker list in which each row shows the template name and a single-choice icon chosen
 * by isSelect. Since the icon depends only on isSelect, moving the selection means updating the
 * items and rebinding their rows.
 */
package com.rendazo.android.saas.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.TemplateItem

class TemPlateItemAdapter :
    BaseQuickAdapter<TemplateItem, BaseViewHolder>(R.layout.ui_item_template_layout) {

    override fun convert(
        holder: BaseViewHolder,
        item: TemplateItem
    ) {
        holder.setText(R.id.title_tv, item.name)
        holder.setBackgroundResource(
            R.id.select_img,
            if (item.isSelect) com.rendazo.android.saas.base.R.drawable.lib_base_single_select_ic else com.rendazo.android.saas.base.R.drawable.lib_base_single_un_select_ic
        )
    }
}
