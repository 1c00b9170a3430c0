/*
 * Shows a list of PoiItem search results, each row with the title, a line made of distance,
 * district and address, a divider hidden on the first row and a check icon on the selected row.
 * When an item carries a distance of -1, the distance is computed as a straight line from the
 * point passed to setLatLng, so setLatLng must run before such rows are bound. Selection is kept
 * as a position: setting selectedPosition redraws the newly selected row and the previous one, and
 * getSelectedItem reads the item at that position.
 */
package com.rendazo.android.saas.collect.ui.adapter

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.format
import com.rendazo.android.saas.collect.R

/**
 * POI地址类型的Adapter
 */
class PoiAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(
    R.layout.collect_rv_item_poi
), LoadMoreModule {

    // 选中状态
    var mSelectedPosition = -1

    /**
     * Last value set through selectedPosition, so the row losing selection can be redrawn on the
     * next change; starts at -1.
     */
    private var previousPosition = -1

    /**
     * Reference point for computed distances; binding a row that needs it before setLatLng throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLatlon: LatLng

    fun setLatLng(mLatlng: LatLng) {
        mLatlon = mLatlng
    }

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        val adapterPosition = holder.layoutPosition
        holder.setText(R.id.tv_name, item.title)

        holder.setVisible(R.id.v_line, adapterPosition != 0).let {
            // Computed distances under 1000 m are truncated to whole metres (850.6 → "850m |");
            // longer ones are divided by 1000 and shown with the "#.#" pattern (2345 m → 2.345
            // before formatting).
            val distance = if (item.distance == -1) {
                val distance = AMapUtils.calculateLineDistance(
                    mLatlon,
                    LatLng(
                        item.latLonPoint.latitude,
                        item.latLonPoint.longitude
                    )
                )
                if (distance < 1000) {
                    distance.toInt().toString() + "m |"
                } else {
                    val distanceFormat = distance / 1000
                    distanceFormat.format("#.#") + "km |"
                }
            } else {
                "${item.distance}m | "
            }
            val cityAdCode = item.provinceName ?: ""
            val cityName = item.cityName ?: ""
            val adCode = item.adName ?: ""
            val address = item.snippet
            val location = distance + adCode + address
            holder.setText(R.id.tv_second, location)
            // The check icon appears only on the row whose layout position equals
            // mSelectedPosition.
            holder.setVisible(R.id.iv_status, adapterPosition == mSelectedPosition)
        }
    }

    var selectedPosition: Int
        get() = mSelectedPosition
        set(value) {
            // Setting the current value again does nothing and triggers no redraw.
            if (value == mSelectedPosition) {
                return
            }
            mSelectedPosition = value
            // With no data no rows are notified, but previousPosition is still updated below.
            if (data.isNotEmpty()) {
                notifyItemChanged(mSelectedPosition)
                notifyItemChanged(previousPosition)
            }
            previousPosition = value
        }

    fun getSelectedItem(): PoiItem? {
        // Any negative position means nothing is selected and gives null.
        return if (mSelectedPosition < 0) {
            null
        } else getItem(mSelectedPosition)
    }

}
