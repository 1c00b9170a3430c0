/*
 * Binds one row of a sectioned personnel list, with a letter header when the entry starts a
 * section. Below the header it shows the person's display name, their department and a checkbox
 * icon that follows isCheckedOption.
 */
package com.rendazo.android.saas.common.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.PersonnelSectionEntity

open class SelectPersonnelItemBinder(context: Context) :
    QuickItemBinder<PersonnelSectionEntity>() {

    private var lastSelectedPosition = -1

    /**
     * This setter gives the same two-row refresh as the city list: the new and previous positions
     * are rebound. Here, though, convert draws the checkbox from isCheckedOption rather than from
     * this position.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            adapter?.notifyItemChanged(field)
            adapter?.notifyItemChanged(lastSelectedPosition)
            lastSelectedPosition = value
        }

    override fun getLayoutId() = R.layout.ui_rv_item_personnel

    override fun convert(holder: BaseViewHolder, data: PersonnelSectionEntity) {
        holder.getView<TextView>(R.id.tv_personnel_name).run {
            holder.setGone(R.id.tv_header, !data.isHeader)
            if (data.isHeader) {
                holder.setText(R.id.tv_header, data.word)
                // The empty listener makes the header clickable, so taps on it stop at the header
                // instead of reaching the row.
                holder.getView<View>(R.id.tv_header).setOnClickListener {
                }
            }
            text = data.personnel?.displayText
            holder.setText(R.id.tv_dep, data.personnel?.deptNameText)
            // Inside run, context is the name TextView's context, because the constructor
            // parameter is not a property. The checkbox drawable is set as the view's background.
            holder.getView<ImageView>(R.id.iv_selected).setBackground(if (data.personnel.isCheckedOption ) context.getDrawable(com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_select_icon) else context.getDrawable(com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_un_select_icon))
        }
    }

}
