/*
 * Gathers nested request objects, brand lists and flag strings into one mutable holder for a
 * single submission.
 */
package com.rendazo.android.saas.assess.data

import com.rendazo.android.saas.common.data.Item

/**
 * Every property is nullable and defaults to null, so an instance can start empty and be filled
 * field by field.
 */
data class FiveASubmitData(
    var atv: AtvReq? = null,
    var businessAssessFlagStr: String? = null,
    var cityCode: String? = null,
    var cityName: String? = null,
    var collectShopReq: CollectShopReq? = null,
    var competeBrand: java.util.ArrayList<Item>? = null,
    var coordinatedBrand: java.util.ArrayList<Item>? = null,
    var gps: GpsReq? = null,
    var industry: IndustryReq? = null,
    var investAssessFlagStr: String? = null,
    var reportName: String? = null,
    var shopAssessFlagStr: String? = null,
    var shopWeightReq: ShopWeightReq? = null
)
