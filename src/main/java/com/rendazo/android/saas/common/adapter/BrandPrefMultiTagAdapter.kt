/*
 * Lists BrandData entries as name tags with a delete icon. Taps on the icon are forwarded to the
 * listener registered through setOnDeleteButtonClickListener, together with the adapter, the row
 * position and the tapped view.
 */
package com.rendazo.android.saas.common.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.BrandData

class BrandPrefMultiTagAdapter : BaseQuickAdapter<BrandData, BaseViewHolder>(
    R.layout.ui_brand_intro_rv_item_condition_input_multi_tag) {

    interface OnDeleteButtonClickListener{
        fun onClick(adapter: BrandPrefMultiTagAdapter,position: Int,view: View)
    }

    private var deleteListener:OnDeleteButtonClickListener? = null

    fun setOnDeleteButtonClickListener(listener:OnDeleteButtonClickListener?){
        deleteListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: BrandData) {
        // Items whose code equals "0000" get no delete icon.
        holder.setGone(R.id.iv_delete, item.code == "0000")
        holder.setText(R.id.tv_name, item.name)
        holder.getView<View>(R.id.iv_delete).setOnClickListener(object : OnAntiShakeClickListener{
            override fun onViewClick(v: View) {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays current after earlier rows are removed; with no listener set, the tap does
                // nothing.
                deleteListener?.onClick(this@BrandPrefMultiTagAdapter,holder.adapterPosition,v)
            }
        })
    }
}
