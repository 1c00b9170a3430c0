/*
 * Fills a clue list row that supports load more. Name, person and region fall back to "-" when
 * null or empty, and the creation time falls back to an empty string. The clue type tag appears
 * only when clueTypeStr has text.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ClueItemData

class ClueListAdapter :
    BaseQuickAdapter<ClueItemData, BaseViewHolder>(R.layout.business_item_clue_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ClueItemData) {
        holder.setText(R.id.name_tv, if (item.clueName.isNullOrEmpty()) "-" else item.clueName)
        holder.setText(
            R.id.person_value_tv,
            if (item.chargePersonName.isNullOrEmpty()) "-" else item.chargePersonName
        )
        holder.setText(R.id.time_value_tv, item.gmtCreate ?: "")
        holder.setText(
            R.id.address_value_tv,
            if (item.owningRegion.isNullOrEmpty()) {
                "-"
            } else {
                item.owningRegion
            }
        )
        val clueTypeTv = holder.getView<TextView>(R.id.clue_type_tv)
        // Visibility is reset on every bind so a recycled row does not keep the previous clue's
        // tag state, and the text is set even when the tag is hidden.
        clueTypeTv.visibility = if (item.clueTypeStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        clueTypeTv.text = item.clueTypeStr
    }
}
