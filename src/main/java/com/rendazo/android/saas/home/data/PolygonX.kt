package com.rendazo.android.saas.home.data

/**
 * One point of a city or district outline (ElectronicData.polygonList).
 */
data class PolygonX(
    val lat: Double,
    val lon: Double
)
