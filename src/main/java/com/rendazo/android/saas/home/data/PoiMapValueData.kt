/*
 * Groups an optional type code with optional point, polygon and circle overlays from the AMap SDK.
 */
package com.rendazo.android.saas.home.data

import com.amap.api.maps.model.BaseOverlay

data class PoiMapValueData(
        var type : Int? = null,
        var pointBaseOverlay: BaseOverlay? = null,
        var polygonBaseOverlay: BaseOverlay? = null,
        var circleBaseOverlay: BaseOverlay? = null
)
