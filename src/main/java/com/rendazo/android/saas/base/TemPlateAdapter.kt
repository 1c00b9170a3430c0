/*
 * Lists templates and highlights the single selected row with a blue title and a visible round
 * marker. Other rows get a grey title and a hidden marker. Setting selectPosition redraws every
 * row.
 */
package com.rendazo.android.saas.base

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.TemPlateDataItem

class TemPlateAdapter :  BaseQuickAdapter<TemPlateDataItem, BaseViewHolder>(R.layout.lib_dialog_template_item){

    var selectPosition =0
        set(value) {
            // Values outside the current list range are ignored. With an empty list the range is
            // empty, so no value is accepted and the field stays 0.
            if(value in 0..itemCount-1){
                field = value
                notifyDataSetChanged()
            }
        }

    override fun convert(holder: BaseViewHolder, item: TemPlateDataItem) {
        // The selection check uses the holder's position at bind time, not the item itself.
        val bindingAdapterPosition = holder.bindingAdapterPosition
        if(selectPosition==bindingAdapterPosition){
            holder.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#347FFF"))
            holder.getView<View>(R.id.tv_round_bt).visibility = View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#333333"))
            holder.getView<View>(R.id.tv_round_bt).visibility = View.GONE
        }
        holder.setText(R.id.tv_title,item.displayText)

    }

}
