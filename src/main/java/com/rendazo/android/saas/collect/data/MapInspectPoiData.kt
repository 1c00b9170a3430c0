/*
 * Pairs a survey object's basic config with its optional list of POI responses.
 */
package com.rendazo.android.saas.collect.data

data class MapInspectPoiData(
    val surveyObjectBasicConfig: SurveyObjectBasicConfig,
    val surveyObjectPoiRespList: List<SurveyObjectPoiResp>?,
)
