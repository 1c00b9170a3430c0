/*
 * Shows key-value options as a multi-select list and keeps the chosen rows as adapter positions.
 * convert reads them to pick the marker image, and selectedItems maps them back to data.
 */
package com.rendazo.android.saas.collect.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectModuleKeyValueData

class MultiOptionsAdapter : BaseQuickAdapter<CollectModuleKeyValueData, BaseViewHolder>(
        R.layout.collect_rv_item_content_input_multi_option
) {

    val selectedPositions = mutableSetOf<Int>()
    /**
     * This is recomputed on each read. The set keeps insertion order, so clicking row 3 and then
     * row 1 yields item 3 before item 1.
     */
    val selectedItems get() = selectedPositions.map { getItem(it) }

    /**
     * This does not notify the adapter, so the shown markers change only after a refresh.
     */
    fun clearSelectedPositions() {
        selectedPositions.clear()
    }

    fun setClickedPosition(position: Int) {
        if (position < 0 || position > itemCount - 1) {
            return
        }
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: CollectModuleKeyValueData) {
        val selected = selectedPositions.contains(holder.adapterPosition)
        holder.setText(R.id.tv_name, item.value)
        holder.setImageResource(
                R.id.iv_state,
                if (selected) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )

    }
}
