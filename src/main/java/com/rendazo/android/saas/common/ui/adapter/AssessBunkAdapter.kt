package com.rendazo.android.saas.common.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.AssessBunkItemData

class AssessBunkAdapter :
    BaseQuickAdapter<AssessBunkItemData, BaseViewHolder>(R.layout.ui_item_assess_bunk_layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AssessBunkItemData) {
        holder.setText(R.id.title_tv, item.displayText)
        holder.setText(R.id.address_tv, item.address)
        holder.setBackgroundResource(
            R.id.select_img,
            if (item.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_single_select_ic else com.rendazo.android.saas.base.R.drawable.lib_base_single_un_select_ic
        )
        // An empty or null distance hides the label so no blank row space is left; the text is set
        // either way.
        val disTv = holder.getView<TextView>(R.id.distance_tv)
        if (item.distance.isNullOrEmpty()) {
            disTv.visibility = View.GONE
        } else {
            disTv.visibility = View.VISIBLE
        }
        disTv.text = item.distance
    }
}
