/*
 * Reacts to a district search by taking the first returned district's center, emptying the POI
 * list and animating the map camera to that point.
 */
package com.rendazo.android.saas.collect.ui.map

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.district.DistrictResult

/**
 * 行政区搜索回调 - DistrictSuccess
 */
internal class MapDistrictResultHandler(
    private val activity: MapActivity,
) : (DistrictResult?) -> Unit {
    override fun invoke(result: DistrictResult?) {
        //取第一个行政区的中心点，清空 POI 列表并移动地图
        result?.district?.firstOrNull()?.center?.let {
            // This block runs only when a center exists; a null result, an empty district list or
            // a missing center leaves the list and the camera unchanged.
            activity.poiAdapter.data.clear()
            activity.poiAdapter.notifyDataSetChanged()
            activity.mapDragged = true
            activity.aMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
        }
    }
}
