/*
 * Groups a survey's map shapes as circle, point and polygon lists, with a nullable type number.
 */
package com.rendazo.android.saas.home.data

data class HomeMapSurveyCollectionData(
    val type: Int?, // 1/2/3
    val circlePoiList: List<HomeMapPoiData>?,
    val mapItemPoiList: List<HomeMapPoiData>?,
    val polygonPoiList: List<HomeMapPolygonData>?
) {
    companion object {
        /**
         * Maps the raw type number to a shape, so 2 means Polygon.
         */
        enum class Type(val value: Int) {
            Circle(1),
            Polygon(2),
            Point(3)
        }
    }
}
