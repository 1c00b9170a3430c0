/*
 * Shows search-history strings as rows. A single flag controls the removal icon on every row, and
 * both public methods rebind all rows after they change state.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R

class SearchHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.business_item_search_history_layout) {

    private var showDelBtn = false

    @SuppressLint("NotifyDataSetChanged")
    fun addAllData(list: List<String>?){
        // A null or empty list returns early, so the rows already shown are kept rather than
        // cleared.
        if (list.isNullOrEmpty()) return
        data.clear()
        list.forEach {
            addData(it)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun upDateShowDelBtStatus(showDelBtn: Boolean){
        this.showDelBtn = showDelBtn
        notifyDataSetChanged()
    }


    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.value_tv,item)
        // The icon is removed from layout while the flag is false and shown once
        // upDateShowDelBtStatus(true) has rebound the rows.
        holder.setGone(R.id.remove_img,!showDelBtn)
    }

}
