/*
 * Shows map points of interest with their title and a line made of the distance followed by the
 * address snippet. LoadMoreModule adds the library's paged loading to the list.
 */
package com.rendazo.android.saas.common.adapter

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.format
import com.rendazo.android.saas.common.R

class PoiSearchAdapter: BaseQuickAdapter<PoiItem,BaseViewHolder>(
    R.layout.ui_item_poi_search_layout),LoadMoreModule {

    /**
     * Must be set through setLatLng before any item reporting distance -1 is bound; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mLatlon:LatLng

    fun setLatLng(mLatlng: LatLng) {
        mLatlon = mLatlng
    }

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        holder.setText(R.id.tv_name,item.title)
        var distanceStr = ""
        // For -1 the straight-line distance from mLatlon is computed. For example, 850.7 gives
        // "850m |", and 2345 is divided by 1000 to 2.345 and then formatted with the pattern #.#
        // in kilometres.
        if (item.distance == -1){
            val distance = AMapUtils.calculateLineDistance(mLatlon, LatLng(item.latLonPoint.latitude,item.latLonPoint.longitude))
            if (distance < 1000) distanceStr = "${distance.toInt()}m |"
            else distanceStr = "${(distance/1000).format("#.#")}km |"
        }else{
            distanceStr = "${item.distance}m | "
        }
        val province = item.provinceName ?: ""
        val city = item.cityName ?: ""
        val address = item.snippet
        holder.setText(R.id.tv_address,distanceStr+address)
    }
}
