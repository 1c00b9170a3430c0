/*
 * Holds province, region and city code-name pairs, all nullable and reassignable.
 */
package com.rendazo.android.saas.assess.data

data class HttpCityData(
    var provinceCode: String?,
    var provinceName: String?,
    var regionCode: String?,
    var regionName: String?,
    var cityCode: String?,
    var cityName: String?,
)
