/*
 * The callback contract for a lookup that resolves the current location to a single PoiItem.
 */
package com.rendazo.android.saas.base.utils.map

import com.amap.api.services.core.PoiItem

/**
 * 定位并取得PoiItem的回调：result为false时poiResult为null
 */
interface OnMapGetLocationPoiItemListener {
    fun doGetMapPoiItem(result: Boolean, poiResult: PoiItem?)
}
