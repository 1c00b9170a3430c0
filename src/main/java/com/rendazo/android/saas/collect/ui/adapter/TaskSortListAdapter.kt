/*
 * Shows each sort choice's display text in one color when isChecked is true and another otherwise.
 * A row's color changes only when that row is bound again.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.SortTypeListData

class TaskSortListAdapter :
    BaseQuickAdapter<SortTypeListData, BaseViewHolder>(R.layout.collect_item_task_sort_layout) {


    override fun convert(holder: BaseViewHolder, item: SortTypeListData) {
        holder.setText(R.id.value_tv, item.displayText)

        // Color.parseColor reads these strings in #AARRGGBB form.
        holder.setTextColor(
            R.id.value_tv,
            Color.parseColor(
                if (item.isChecked)
                    "#FF347FFF"
                else
                    "#FF666666"
            )
        )
    }
}
