/*
 * Binds one row of an alphabetical city list, with a letter header when the entry starts a
 * section. A check icon marks the single selected row. Setting selectedPosition rebinds both the
 * new row and the previous one, so the check moves between them.
 */
package com.rendazo.android.saas.common.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.OpenCitySectionEntity

open class SelectOpenCityItemBinder : QuickItemBinder<OpenCitySectionEntity>() {

    private var lastSelectedPosition = -1

    var selectedPosition = -1
        set(value) {
            field = value
            // For example, going from 2 to 5 rebinds rows 5 and 2, and convert then shows the
            // check only on row 5, because it compares against the adapter position.
            adapter?.notifyItemChanged(field)
            adapter?.notifyItemChanged(lastSelectedPosition)
            lastSelectedPosition = value
        }

    override fun getLayoutId() = R.layout.ui_rv_item_open_city

    override fun convert(holder: BaseViewHolder, data: OpenCitySectionEntity) {
        holder.getView<TextView>(R.id.tv_city_name).run {
            holder.setGone(R.id.tv_header, !data.isHeader)
            if (data.isHeader) {
                holder.setText(R.id.tv_header, data.word)
                // The empty listener makes the header clickable, so taps on it are consumed by the
                // header instead of acting as a tap on the row.
                holder.getView<View>(R.id.tv_header).setOnClickListener {
                }
            }
            text = data.openCity.name
            holder.setVisible(R.id.iv_selected, selectedPosition == holder.adapterPosition)
        }
    }

}
