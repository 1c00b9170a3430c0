/*
 * Binds filter options into tiles whose text colour and rounded background both switch on
 * isCheckedOption. Toggling that flag and rebinding the row is all it takes to restyle it.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenKeyValueData
import me.rosuh.filepicker.utils.getDp

/**
 * Option tiles of a filter group. A checked option is drawn blue on a light blue tile, the others
 * grey on a grey tile.
 */
class ScreenListAdapter : BaseQuickAdapter<ScreenKeyValueData, BaseViewHolder>(R.layout.ui_item_screen_list_layout) {
    override fun convert(holder: BaseViewHolder, item: ScreenKeyValueData) {
        holder.setText(R.id.value_tv, item.displayText)
        // Both branches set a colour, so a recycled row never keeps the previous item's checked
        // look.
        holder.setTextColor(
            R.id.value_tv, Color.parseColor(
                if (item.isCheckedOption) "#FF347FFF" else "#FF666666"
            )
        )
        // A fresh drawable is built on every bind, with a corner radius of 4 passed through getDp.
        holder.itemView.background =
            DrawableCreator.Builder().setCornersRadius(4.getDp())
                .setSolidColor(Color.parseColor(if (item.isCheckedOption) "#FFEDF4FF" else "#FFF7F8FA")).build()
    }
}
