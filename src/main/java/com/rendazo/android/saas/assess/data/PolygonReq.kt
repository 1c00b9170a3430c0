/*
 * Describes a polygon by area, center and point list; every field defaults to null.
 */
package com.rendazo.android.saas.assess.data

data class PolygonReq(
    var area: Int? = null,
    var center: Center? = null,
    var points: List<Point>? = null
)
