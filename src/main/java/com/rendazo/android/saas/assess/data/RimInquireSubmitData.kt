/*
 * Holds mutable, nullable inputs for a submission; each field defaults to null, so any subset may
 * be set.
 */
package com.rendazo.android.saas.assess.data

data class RimInquireSubmitData(
    var attrCodeList: List<Int>? = null,
    var gps: GpsReq? = null,
    var polygonReq: PolygonReq? = null,
    var cityName: String? = null,
    var cityCode: String? = null,
    var industryReq: IndustryReq? = null,

    var wmIndustryReq: IndustryReq? = null,

    var cityRes: HttpCityData? = null
)
