/*
 * Draws a single-choice dialog list in which only the selected row shows the sure color and the
 * round marker.
 */
package com.rendazo.android.saas.base.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R

class SingleDialogAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.lib_base_single_dialog_item) {

    private var selectedPosition = -1

    fun getSelectPosition() = selectedPosition

    /**
     * Null or negative input is ignored, so once a row is chosen the selection cannot be cleared
     * back to -1 through this method.
     */
    fun setSelectPosition(position: Int?) {
        if (position == null || position < 0) return
        selectedPosition = position
        // No previous position is stored, so the whole list is redrawn to clear the old highlight.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
        holder.setTextColor(
            R.id.tv_title,
            if (selectedPosition == holder.adapterPosition)
                ContextCompat.getColor(context, R.color.lib_base_sure_tv)
            else
                ContextCompat.getColor(context, R.color.lib_base_title_text)
        )
        // The round marker is visible only on the row whose position matches the selection.
        holder.setVisible(R.id.tv_round_bt, selectedPosition == holder.adapterPosition)
    }
}
