/*
 * Draws the rows of a single-choice industry picker. The selected row gets the theme color and a
 * check icon on its right, and every other row gets the main text color and no icon.
 * `setSelectedPosition` stores the new selection and redraws only the new and the previous row.
 * `convert` then reads that shared selection state for each row it binds.
 */
package com.rendazo.android.saas.base.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.views.SWPickerView
import com.rendazo.android.saas.base.utils.DrawableHelper
import me.rosuh.filepicker.utils.getDp

/**
 * 行业选择器 选项3
 */
class IndustryPickerOption3Adapter :
    BaseQuickAdapter<SWPickerView.PickerViewData, BaseViewHolder>(R.layout.lib_base_rv_item_picker_option3) {

    /**
     * -1 means nothing is selected, because no adapter position equals it, so no row is
     * highlighted until the setter is called.
     */
    private var selectedPosition = -1
    /**
     * Keeps the row that was highlighted before, so the setter can clear it without refreshing the
     * whole list.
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

    //选中后的 drawable
    private val selectedDrawable: Drawable by lazy {
        // setCompoundDrawables draws with the bounds the drawable already has, so the fixed 10×7
        // dp bounds must be set here or the icon would have no size.
        DrawableHelper.getDrawable(context, R.drawable.lib_base_ic_selected_yes).apply {
            setBounds(0, 0, 10.getDp(), 7.getDp())
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }


    fun setSelectedPosition(position: Int) {
        // Selecting the same position again does nothing and triggers no redraw.
        if (position == selectedPosition) return
        selectedPosition = position
        // Example: moving from row 2 to row 5 redraws row 5 and then row 2. Neither position is
        // range-checked here.
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerViewData) {
        holder.setText(R.id.tv_name, item.text)
        // Selection is matched by the holder's current position, not by the item, so it stays with
        // the position if the data changes.
        if (selectedPosition == holder.adapterPosition) {
            holder.getView<TextView>(R.id.tv_name)
                .setCompoundDrawables(null, null, selectedDrawable, null)
        } else {
            holder.getView<TextView>(R.id.tv_name).setCompoundDrawables(null, null, null, null)
        }
        holder.setTextColor(
            R.id.tv_name,
            if (selectedPosition == holder.adapterPosition) appColor else
                mainTextColor
        )
    }
}
