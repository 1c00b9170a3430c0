/*
 * Binds point-of-interest options, showing a type label and a name for each row.
 */
package com.rendazo.android.saas.base.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.listener.PoiSelectableOption

class PoiItemAdapter<T : PoiSelectableOption> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.lib_base_item_poi_layout) {

    override fun convert(holder: BaseViewHolder, item: T) {
        // A null or empty type shows "-".
        holder.setText(R.id.type_tv, item.getItemTypeValue().takeIf { it.isNullOrEmpty().not() } ?: "-")
        holder.setText(R.id.name_tv, item.getItemName())
    }

}
