/*
 * Lists search results for any PersonalSelectableOption, showing its display text and department,
 * with a selection mark drawn from the base module's checked or unchecked grid icon.
 */
package com.rendazo.android.saas.common.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.ui.listener.PersonalSelectableOption
import com.rendazo.android.saas.common.R

class PersonnelSearchAdapter<T : PersonalSelectableOption>(private val mContext: Context) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.ui_rv_item_personnel_search) {
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv_personnel_name, item.displayText)
        holder.setText(R.id.tv_dep, item.deptNameText)
        // The icon is set as the view's background rather than its image, and it is chosen again
        // on every bind from isCheckedOption.
        holder.getView<ImageView>(R.id.iv_search_selected)
            .background = if (item.isCheckedOption) mContext.getDrawable(com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_select_icon)
        else mContext.getDrawable(com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_un_select_icon)
    }
}
