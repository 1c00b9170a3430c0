/*
 * Couples an optional AMap LatLng with two nullable Int fields, all compared by value.
 */
package com.rendazo.android.saas.base.data

import com.amap.api.maps.model.LatLng

data class PointAreaTaskData(
    val centerLatLng: LatLng?,
    val projectId: Int?,
    val surveyId: Int?
)
