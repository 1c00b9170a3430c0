/*
 * Draws the single-choice rows of a custom picker. The selected row gets a white background and
 * the theme-colored text, and every other row gets a light gray background and the main text
 * color. As in the other picker adapters, the setter stores the position and redraws only the old
 * and the new row.
 */
package com.rendazo.android.saas.base.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.views.SWPickerView
import com.rendazo.android.saas.base.utils.DrawableHelper

/**
 * 自定义 picker 选项
 */
class SWPickerOption1Adapter :
    BaseQuickAdapter<SWPickerView.PickerViewData, BaseViewHolder>(R.layout.lib_base_item_picker_option1) {

    /**
     * -1 means no selection, so every row starts gray.
     */
    private var selectedPosition = -1
    /**
     * The previous selection, which the setter redraws to clear it.
     */
    private var lastSelectedPosition = -1

    //主文字颜色
    private val mainTextColor by lazy {
        DrawableHelper.getColor(context, R.color.lib_base_text_color)
    }

    //app 主题颜色
    private val appColor by lazy {
        DrawableHelper.getColor(context, R.color.lib_base_colorPrimary)
    }

    //灰色
    private val grayColor by lazy {
        // A fixed literal color, not a resource, so it does not change with the app's color
        // resources.
        Color.parseColor("#F8F8F9")
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }


    fun setSelectedPosition(position: Int) {
        // A repeated position is ignored, so no redraw happens.
        if (position == selectedPosition) return
        selectedPosition = position
        // Example: moving from 1 to 4 redraws rows 4 and 1. The position is not range-checked.
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerViewData) {
        holder.setText(R.id.tv_name, item.text)
        holder.setBackgroundColor(
            R.id.cl_root,
            if (selectedPosition == holder.adapterPosition) Color.WHITE else grayColor,
        )
        holder.setTextColor(
            R.id.tv_name,
            if (selectedPosition == holder.adapterPosition) appColor else
                mainTextColor
        )
    }
}
