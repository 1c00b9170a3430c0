/*
 * A map menu entry: an icon, a name and its nullable list of points.
 */
package com.rendazo.android.saas.collect.data

data class CollectMapMenuData(
    val icon: String?,
    val name: String?,
    val mapItemPoiList: List<CollectMapPoiData>?
)
