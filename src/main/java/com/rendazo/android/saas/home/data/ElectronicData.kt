/*
 * Holds one district node, whose optional districts list nests further nodes of this same type.
 */
package com.rendazo.android.saas.home.data

data class ElectronicData(
    val center: String,
    val districtCode: String,
    val districts: List<ElectronicData>?,
    val level: Int,
    val districtName: String,
    val polygonList: List<List<PolygonX>>?
)
