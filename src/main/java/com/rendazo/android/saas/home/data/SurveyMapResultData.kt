package com.rendazo.android.saas.home.data

/**
 * poiResult may be null, which callers must handle apart from an empty list.
 */
data class SurveyMapResultData(
    val changeCityFlag: Int,
    val cityCode: Int,
    val cityName: String,
    val poiResult: List<PoiResult>?,
    val provinceCode: Int,
    val provinceName: String,
    val toolbar: ToolBarData
)
