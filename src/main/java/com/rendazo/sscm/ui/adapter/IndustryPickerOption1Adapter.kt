/*
 * Binds rows of a picker column and highlights one selected row. Assigning selectedPosition
 * rebinds the newly selected row and the previously selected one. convert then compares each
 * holder's adapter position with selectedPosition: a match gets bold text in the primary colour,
 * and every other row gets normal text in the main text colour.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.views.SWPickerView
import com.rendazo.android.saas.base.utils.DrawableHelper

class IndustryPickerOption1Adapter constructor() :
    BaseQuickAdapter<SWPickerView.PickerViewData, BaseViewHolder>(R.layout.lib_base_rv_item_picker_option1) {

    /**
     * Resolved from the adapter's context on first use and reused for every later row.
     */
    private val mMainTextColor by lazy {
        DrawableHelper.getColor(context, R.color.lib_base_text_color)
    }
    private val mAppColor by lazy {
        DrawableHelper.getColor(context, R.color.lib_base_colorPrimary)
    }
    private val mGrayColor by lazy {
        Color.parseColor("#F8F8F9")
    }
    /**
     * Position highlighted before the latest change, so its row can be redrawn as unselected; -1
     * means none.
     */
    private var lastSelectedPosition = -1
    var selectedPosition = -1
        set(value) {
            // Assigning the current value again causes no redraw.
            if (value == field) {
                return
            }
            field = value
            // Moving the selection from 2 to 5 rebinds row 5, then row 2, and then records 5 as
            // the last position.
            notifyItemChanged(value)
            notifyItemChanged(lastSelectedPosition)
            lastSelectedPosition = value
        }

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerViewData) {
        holder.run {
            setText(R.id.tv_name, item.text)
            // Bold type marks the selected row, alongside the primary colour set below.
            getView<TextView>(R.id.tv_name).typeface =
                if (selectedPosition == holder.adapterPosition) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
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
