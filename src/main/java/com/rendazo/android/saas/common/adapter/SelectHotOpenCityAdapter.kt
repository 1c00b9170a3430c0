/*
 * Simple list adapter for hot cities: each MultiLevelData item shows its name in the given row
 * layout, which has to contain a view with the id tv_name.
 */
package com.rendazo.android.saas.common.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.MultiLevelData

class SelectHotOpenCityAdapter(@LayoutRes val res: Int) :
    BaseQuickAdapter<MultiLevelData, BaseViewHolder>(res) {

    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        holder.setText(R.id.tv_name, item.name)
    }

}
