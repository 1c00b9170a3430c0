/*
 * Carries one point of interest: nullable coordinates, an optional polygon list, icon fields and
 * optional line and fill colors.
 */
package com.rendazo.android.saas.collect.data

data class SurveyObjectPoiResp(
    val id: Long,
    val lat: Double?,
    val lng: Double?,
    val polygon: List<Polygon>?,
    val rang: Double?,
    val shopName: String,
    val surveySource: Int,
    val poiType: Int,
    val icon: String,
    val lineColor: String?,
    val fillColor: String?,
    val iconSuffix: String
)
