/*
 * Lists key-value options and marks at most one row, the one at selectedPosition, with the
 * selected icon. The position starts at 0, and changing it redraws only the old and new rows.
 */
package com.rendazo.android.saas.collect.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectModuleKeyValueData

/**
 * 单选
 */
class SingleOptionAdapter : BaseQuickAdapter<CollectModuleKeyValueData, BaseViewHolder>(R.layout.collect_rv_item_content_input_single_option) {

    /**
     * Remembers the last selected row so the setter can redraw it as unselected.
     */
    private var previousPosition = 0

    var selectedPosition = 0
        set(value) {
            if (value == field) return
            field = value
            notifyItemChanged(value)
            notifyItemChanged(previousPosition)
            previousPosition = value
        }

    /**
     * Yields null when the position falls outside the list, for example -1, or 0 on an empty list,
     * where itemCount - 1 is -1.
     */
    val selectedItem: CollectModuleKeyValueData?
        get() = if (selectedPosition >= 0 && selectedPosition <= itemCount - 1) getItem(selectedPosition) else null

    override fun convert(holder: BaseViewHolder, item: CollectModuleKeyValueData) {
        holder.setText(R.id.tv_name, item.value)
        holder.setImageResource(R.id.iv_state, if (selectedPosition == holder.adapterPosition) R.drawable.collect_icon_single_selected else R.drawable.collect_icon_single_unselected)
    }

}
