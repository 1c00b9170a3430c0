/*
 * Holds one menu entry whose icon, name and point list may each be null.
 */
package com.rendazo.android.saas.home.data

data class HomeMapMenuData(
    val icon: String?,
    val name: String?,
    val mapItemPoiList: List<HomeMapPoiData>?,
)
