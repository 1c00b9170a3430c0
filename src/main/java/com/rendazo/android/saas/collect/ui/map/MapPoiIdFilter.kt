package com.rendazo.android.saas.collect.ui.map

import com.amap.api.services.core.PoiItem

/**
 * 地图 POI 过滤器 - 通过 POI ID 过滤
 */
internal class MapPoiIdFilter(private val items: List<PoiItem>) : (PoiItem) -> Boolean {
    /**
     * Matches by poiId only. The id list is rebuilt on every call, so the cost grows with items.
     */
    override fun invoke(it: PoiItem) = items.map { poi -> poi.poiId }.contains(it.poiId)
}
