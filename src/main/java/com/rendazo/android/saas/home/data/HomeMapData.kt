/*
 * Bundles a nullable icon with nullable menu, survey and survey-point lists, each of which may be
 * absent.
 */
package com.rendazo.android.saas.home.data

data class HomeMapData(
    val homeIcon: String?,
    val data: List<HomeMapMenuData>?,
    val surveyDatas: List<HomeMapSurveyData>?,
    val surveyPoint: List<HomeMapFenceData>?,
)
