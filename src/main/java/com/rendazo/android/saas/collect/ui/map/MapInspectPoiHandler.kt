/*
 * Passes a successful POI inspection result, which may be null, unchanged to the activity's
 * handleInspectPoiData.
 */
package com.rendazo.android.saas.collect.ui.map

import com.rendazo.android.saas.collect.data.MapInspectPoiData

/**
 * 地图 POI 检查结果处理（成功）
 */
internal class MapInspectPoiHandler(
    private val activity: MapActivity,
) : (MapInspectPoiData?) -> Unit {
    override fun invoke(result: MapInspectPoiData?) {
        activity.handleInspectPoiData(result)
    }
}
