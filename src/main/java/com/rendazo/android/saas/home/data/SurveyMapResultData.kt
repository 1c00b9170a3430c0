/*
 * Holds a map query result: province and city, a toolbar, POI results and optional extra POI lists
 * and icons.
 */
package com.rendazo.android.saas.home.data

/**
 * The parameters from operationMode onward default to null, so callers can leave them out.
 */
data class SurveyMapResultData(
    val changeCityFlag: Int,
    val cityCode: Int,
    val cityName: String,
    val poiResult: List<PoiResult>?,
    val provinceCode: Int,
    val provinceName: String,
    val toolbar: ToolBarData,
    val operationMode: Int? = null,
    val mapIconMap: Map<String, String>? = null,
    val atlasList: List<PoiResult>? = null,
    val bigObjectList: List<PoiResult>? = null,
    val smallShopList: List<PoiResult>? = null,
    val taskList: List<PoiResult>? = null
)
