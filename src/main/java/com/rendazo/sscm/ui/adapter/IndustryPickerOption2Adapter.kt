/*
 * Binds rows of the second picker column and marks one selected row by text colour only. Assigning
 * selectedPosition rebinds the new row and the previous one. convert then gives the primary colour
 * to the row whose adapter position matches and the main text colour to all others.
 */
package com.rendazo.sscm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.views.SWPickerView
import com.rendazo.android.saas.base.utils.DrawableHelper

class IndustryPickerOption2Adapter constructor() :
    BaseQuickAdapter<SWPickerView.PickerViewData, BaseViewHolder>(R.layout.lib_base_rv_item_picker_option2) {

    private val mMainTextColor by lazy {
        DrawableHelper.getColor(context, R.color.lib_base_text_color)
    }
    private val mAppColor by lazy {
        DrawableHelper.getColor(context, R.color.lib_base_colorPrimary)
    }
    /**
     * Last highlighted position, kept so that row can be redrawn unselected when the selection
     * moves; -1 means none.
     */
    private var lastSelectedPosition = -1
    var selectedPosition = -1
        set(value) {
            // Repeating the current selection triggers no redraw.
            if (value == field) {
                return
            }
            field = value
            // Going from 0 to 3 rebinds row 3 and then row 0, and stores 3 as the last position.
            notifyItemChanged(value)
            notifyItemChanged(lastSelectedPosition)
            lastSelectedPosition = value
        }

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerViewData) {
        holder.run {
            setText(R.id.tv_name, item.text)
            setTextColor(
                R.id.tv_name,
                if (selectedPosition == holder.adapterPosition) {
                    mAppColor
                } else {
                    mMainTextColor
                }
            )
        }
    }
}
