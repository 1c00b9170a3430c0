/*
 * Binds picker option rows as rounded chips, one of them selected. Assigning selectedPosition
 * rebinds the newly selected row and the previously selected one. In convert, the row whose
 * adapter position equals selectedPosition gets a blue rounded background with white text. Every
 * other row gets a light rounded background with the main text colour.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.views.SWPickerView
import com.rendazo.android.saas.base.utils.DrawableHelper

class SWPickerOption2Adapter constructor() :
    BaseQuickAdapter<SWPickerView.PickerViewData, BaseViewHolder>(R.layout.lib_base_item_picker_option2) {

    private val mMainTextColor by lazy {
        DrawableHelper.getColor(context, R.color.lib_base_text_color)
    }
    /**
     * Previously selected position, redrawn unselected on the next change; -1 means none.
     */
    private var lastSelectedPosition = -1
    var selectedPosition = -1
        set(value) {
            // A repeat of the same position returns early and redraws nothing.
            if (value == field) {
                return
            }
            field = value
            // Selecting 4 after 1 rebinds row 4, then row 1, and then stores 4 as the last
            // position.
            notifyItemChanged(value)
            notifyItemChanged(lastSelectedPosition)
            lastSelectedPosition = value
        }

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerViewData) {
        holder.run {
            setText(R.id.tv_name, item.text)
            setBackgroundResource(
                R.id.tv_name,
                if (selectedPosition == holder.adapterPosition) {
                    R.drawable.lib_base_bg_blue_round_5dp
                } else {
                    R.drawable.lib_base_bg_f8f8f9_round_5dp
                }
            )
            setTextColor(
                R.id.tv_name,
                if (selectedPosition == holder.adapterPosition) {
                    Color.WHITE
                } else {
                    mMainTextColor
                }
            )
        }
    }
}
