/*
 * Holds one entry with nullable coordinates, count and polygons, plus a non-null Long value.
 */
package com.rendazo.android.saas.home.data

data class HeatingData(
    val count: Double?,
    val lat: Double?,
    val lon: Double?,
    val polygonList: List<HeatPolygon>?,
    val value: Long
)
