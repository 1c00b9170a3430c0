/*
 * Lists city search results, binding each MultiLevelData's name into the row's tv_name.
 */
package com.rendazo.android.saas.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.MultiLevelData

/**
 * Search results of the open-city picker: one city name per row.
 */
class OpenCitySearchAdapter :
    BaseQuickAdapter<MultiLevelData, BaseViewHolder>(R.layout.ui_rv_item_open_city_search) {

    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        // Only the name is bound, so every other view in the row keeps the layout's own content.
        holder.setText(R.id.tv_name, item.name)
    }
}
