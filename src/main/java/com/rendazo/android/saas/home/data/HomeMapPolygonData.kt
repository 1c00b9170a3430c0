/*
 * A polygon built from a list of map points, tagged with its project and survey ids.
 */
package com.rendazo.android.saas.home.data

data class HomeMapPolygonData(
    val mapItemPoiList: List<HomeMapPoiData>?,
    val projectId: Int?,
    val surveyId: Int?
)
