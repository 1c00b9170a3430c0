/*
 * Builds a new PoiAdapter each time it is invoked.
 */
package com.rendazo.android.saas.collect.ui.map

import com.rendazo.android.saas.collect.ui.adapter.PoiAdapter

/**
 * 地图 POI 适配器懒加载 - PoiAdapter
 */
internal object MapPoiAdapterProvider : () -> PoiAdapter {
    override fun invoke() = PoiAdapter()
}
