/*
 * Draws a multi-choice list in which each row can be toggled independently. The set of selected
 * positions drives both the text color and the check icon that `convert` applies.
 */
package com.rendazo.android.saas.base.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R

class MultiPleDialogAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.lib_base_multiple_dialog_item) {

    /**
     * Holds no duplicates, because a toggle removes a position that is already present.
     */
    private val selectPositions = mutableListOf<Int>()

    /**
     * Returns the live list, not a copy, so any change a caller makes changes what is drawn.
     */
    fun getSelectPosition() = selectPositions

    fun setSelectPosition(i: Int) {
        if (i < 0) return
        if (selectPositions.contains(i)) {
            // This removes the value i, not the element at index i. Example: toggling 3 twice
            // gives [3] and then [].
            selectPositions.remove(i)
        } else {
            selectPositions.add(i)
        }
        // Redraws every row, although only row i changed.
        notifyDataSetChanged()
    }


    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
        if (selectPositions.contains(holder.adapterPosition)) {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.lib_base_sure_tv))
            holder.setBackgroundResource(R.id.select_img, R.drawable.lib_base_icon_multi_selected)
        } else {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.lib_base_title_text))
            holder.setBackgroundResource(R.id.select_img, R.drawable.lib_base_icon_multi_unselected)
        }
    }
}
