/*
 * Holds a survey project's details; every field is nullable except latitude, so no instance can be
 * built without one.
 */
package com.rendazo.android.saas.collect.data

data class SurveyProjectDetail(
    val address: String?,
    val finishTime: String?,
    val finishTimePre: String?,
    val projectName: String?,
    val projectId: Int?,
    val route: Int?,
    val routeText: String?,
    val routeTextPre: String?,
    val surveyWay: Int?,
    val longitude: Double?,
    val latitude: Double
)
