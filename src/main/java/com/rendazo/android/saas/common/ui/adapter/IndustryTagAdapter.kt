/*
 * Shows selected industry tags as deletable chips: each row displays the tag name and forwards
 * taps on its delete icon to one listener set from outside, which receives the adapter, the row
 * position and the tapped view.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ZLMultiLevelData

class IndustryTagAdapter(list: MutableList<ZLMultiLevelData>) : BaseQuickAdapter<ZLMultiLevelData, BaseViewHolder>(R.layout.ui_rv_item_condition_input_multi_tag,list){
    private var deleteListener: OnDeleteButtonClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ZLMultiLevelData) {
        holder.setText(R.id.tv_name,item.name)
        // anti-shake click so repeated taps don't fire several deletes
        holder.getView<View>(R.id.iv_delete).setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // The position is read when the tap happens, not at bind time, so it follows later
                // inserts and removals; with no listener set, the tap does nothing.
                deleteListener?.onClick(this@IndustryTagAdapter, holder.adapterPosition, v)
            }
        })
    }

    fun setOnDeleteButtonClickListener(listener: OnDeleteButtonClickListener?) {
        deleteListener = listener
    }
    interface OnDeleteButtonClickListener {
        fun onClick(adapter: IndustryTagAdapter, position: Int, view: View)
    }

}
