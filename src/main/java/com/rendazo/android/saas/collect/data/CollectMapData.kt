/*
 * The root of the map data: a home icon and a nullable list of menu entries.
 */
package com.rendazo.android.saas.collect.data

data class CollectMapData(
    val homeIcon: String?,
    val data: List<CollectMapMenuData>?
)
