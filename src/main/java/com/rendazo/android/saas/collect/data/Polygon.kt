package com.rendazo.android.saas.collect.data

/**
 * One vertex of a survey object's outline (SurveyObjectPoiResp.polygon).
 */
data class Polygon(
    val lat: Double,
    val lon: Double
)
