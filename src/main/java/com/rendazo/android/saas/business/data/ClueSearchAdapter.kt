/*
 * Binds clue entries in the business search list to the clue item layout. The provider claims the
 * CLUE view type and casts each entry's data to ClueItemData. It then fills the name, person, time
 * and region fields, showing a dash for blank ones.
 */
package com.rendazo.android.saas.business.data

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R

class ClueSearchAdapter : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {
    override val itemViewType: Int get() {
        return BusinessSourceType.CLUE.type
    }

    override val layoutId: Int get() {
        return R.layout.business_item_clue_layout
    }

    override fun convert(helper: BaseViewHolder, item: BusinessSearchMultiEntity<BaseBusinessSearchData>) {
        // Entries routed here must carry ClueItemData, or this cast throws.
        val clue = item.itemData as ClueItemData
        helper.setText(R.id.name_tv, clue.clueName.takeIf { !it.isNullOrEmpty() }?:"-")
        helper.setText(R.id.person_value_tv, clue.chargePersonName.takeIf { it.isNotEmpty() }?:"-")
        helper.setText(R.id.time_value_tv, clue.gmtCreate)
        helper.setText(R.id.address_value_tv, clue.owningRegion.takeIf { !it.isNullOrEmpty() }?:"-")
        val clueTypeTv = helper.getView<TextView>(R.id.clue_type_tv)
        // The type label is hidden entirely when there is no type string, instead of showing a
        // dash.
        clueTypeTv.visibility = if (clue.clueTypeStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        clueTypeTv.text = clue.clueTypeStr
    }
}
