/*
 * Lists map POI search results with load-more paging and a single selected row. selectedPosition
 * is the shared state: its setter redraws the old and new rows, and convert shows the check mark
 * only on the row whose layout position matches it. getSelectedItem reads the same index back.
 */
package com.rendazo.android.saas.home.ui.adapter

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.home.R

/**
 * Description: POI列表Adapter
 */
class HomeMapPoiAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.home_rv_item_map_poi),
    LoadMoreModule {

    private var previousPosition = -1
    /**
     * -1 means nothing is selected. Setting the same value again does nothing. For example, going
     * from 2 to 5 redraws rows 5 and 2, then stores 5 as the previous position for the next
     * change.
     */
    var selectedPosition: Int = -1
        set(value) {
            if (value == field) {
                return
            }
            field = value
            if (data.isNotEmpty()) {
                // Redraws happen only when there is data. The previous position is still updated
                // either way.
                notifyItemChanged(field)
                notifyItemChanged(previousPosition)
            }
            previousPosition = value
        }

    /**
     * Returns null for any negative index; otherwise it returns the item at the selected index.
     */
    fun getSelectedItem(): PoiItem? {
        return if (selectedPosition < 0) {
            null
        } else {
            getItem(selectedPosition)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        val position = holder.layoutPosition
        holder.setText(R.id.tv_name, item.title)
        // The divider is hidden on the first row only.
        holder.setVisible(R.id.v_line, position != 0)

        //计算距离和位置
        val distance = item.distance
        val province = if (item.provinceName == null) "" else item.provinceName
        val city = if (item.cityName == null) "" else item.cityName
        val street = item.snippet
        // A distance of -1 drops the distance prefix. For example, distance 120 with province A,
        // city B and snippet C gives "120m | ABC". A null province or city becomes an empty
        // string.
        val sence = ((if (distance == -1) "" else "$distance" + "m" + " | ") + province + city
                + street)
        holder.setText(R.id.tv_second, sence)
        //设置选中
        holder.setVisible(R.id.iv_status, position == selectedPosition)
    }
}
