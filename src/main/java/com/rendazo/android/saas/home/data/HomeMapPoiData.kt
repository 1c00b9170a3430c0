/*
 * One nullable map point: longitude, latitude, a radius, plus project and survey ids.
 */
package com.rendazo.android.saas.home.data

data class HomeMapPoiData(
    val lng: Double?,
    val lat: Double?,
    val radius: Double?,
    val projectId: Int?,
    val surveyId: Int?,
)
