/*
 * Holds one assessment submission in a mutable data class where every property is nullable and
 * defaults to null, so callers can fill only what they have.
 */
package com.rendazo.android.saas.assess.data

import com.rendazo.android.saas.common.data.Item

/**
 * Data class equality and copy cover all thirteen properties, including the nested request objects
 * and brand lists.
 */
data class AssessSubmitData(
    var atvReq: AtvReq? = null,
    var businessAssessFlagStr:String? = null,
    var cityCode: String? = null,
    var cityName: String? = null,
    var collectShopReq: CollectShopReq? = null,
    var competeBrand: ArrayList<Item>? = null,
    var coordinatedBrand: ArrayList<Item>? = null,
    var gpsReq: GpsReq? = null,
    var industryReq: IndustryReq? = null,
    var investAssessFlagStr: String? = null,
    var name: String? = null,
    var shopAssessFlagStr: String? = null,
    var shopWeightReq: ShopWeightReq? = null
)
