package com.rendazo.android.saas.home.data

/**
 * One corner of a heat-map grid cell (HeatingData.polygonList).
 */
data class HeatPolygon(
    val lat: Double,
    val lon: Double
)
