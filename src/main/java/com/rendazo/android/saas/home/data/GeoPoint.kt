package com.rendazo.android.saas.home.data

/**
 * One vertex of a POI's outline (PoiResult.geoPointList); a vertex at 0.0 is skipped when drawn.
 */
data class GeoPoint(
    val lat: Double,
    val lon: Double
)
