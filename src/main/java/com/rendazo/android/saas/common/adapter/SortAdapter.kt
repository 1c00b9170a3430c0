/*
 * Generic list of sort options in which each option shows its display text, in one color when
 * checked and another otherwise. addAllData replaces the whole list.
 */
package com.rendazo.android.saas.common.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import com.rendazo.android.saas.common.R

class SortAdapter<T : SelectableOption> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.ui_item_sort_layout) {

    fun  addAllData(data: List<T>){
        setList(data)
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseViewHolder,
        item: T
    ) {
        holder.setText(R.id.value_tv, item.displayText)
        // The colors are parsed from ARGB hex strings with full alpha, and the choice depends only
        // on isCheckedOption.
        holder.setTextColor(
            R.id.value_tv, Color.parseColor(
                if (item.isCheckedOption) "#FF347FFF" else "#FF666666"
            )
        )
    }
}
