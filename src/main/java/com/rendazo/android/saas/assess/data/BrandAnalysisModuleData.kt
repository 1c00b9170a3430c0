/*
 * Holds mutable, nullable parameters for a brand analysis: brand codes, city and province, radius,
 * report name and user details.
 */
package com.rendazo.android.saas.assess.data

/**
 * brandCodeList starts as an empty list rather than null; every other property defaults to null.
 */
data class BrandAnalysisModuleData(

    var brandCodeList : List<String>? = arrayListOf(),

    var cityCode : String? = null,

    var cityName : String? = null,

    var merchantId : Int? = null,

    var provinceCode : String? = null,

    var provinceName : String? = null,

    var radius : String? = null,

    var reportName : String? = null,

    var userId : Int? = null,

    var userName : String? = null
)
