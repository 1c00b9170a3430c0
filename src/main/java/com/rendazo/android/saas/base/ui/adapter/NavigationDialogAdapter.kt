/*
 * Adapter for the navigation dialog's option strings, one text row per option.
 */
package com.rendazo.android.saas.base.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R

/**
 * NavigationDialog的选项列表，最后一行不显示分割线
 */
class NavigationDialogAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.lib_base_navigation_dialog_item) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.title_tv, item)
        // Only the row at the last index hides its divider: with three options, position 2 hides
        // it and positions 0 and 1 show it.
        holder.setGone(R.id.view, holder.bindingAdapterPosition == data.size - 1)
    }
}
