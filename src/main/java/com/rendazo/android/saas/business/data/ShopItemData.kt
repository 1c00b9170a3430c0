/*
 * Holds one shop record as a data class extending BaseBusinessSearchData, with location, brand,
 * person-in-charge, audit and store-type fields; values come through the constructor, and only
 * distance and the two change-audit fields can be reassigned afterwards.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the var
 * ones, so reassigning distance or a change-audit field changes equality and hash.
 */
data class ShopItemData(
    val gmtCreateStr: String?,
    val gmtCreate: String?,
    val coverPicture: String?,
    val address: String,
    val auditStatus: Int,
    val belongBrand: String,
    val brandCode: String,
    val brandNameTitle: String,
    val brandName: String?,
    val chargePersonId: Int,
    val chargePersonName: String,
    val chargePersonNameTitle: String,
    val city: String,
    val cityCode: Int,
    val collectionShopId: Int,
    val id: Long?,
    val lat: Double,
    val link: Link,
    val lng: Double,
    val merchantId: Any,
    val province: String,
    val provinceCode: Int,
    val region: String,
    val regionCode: Int,
    val shopName: String,
    val shopNameTitle: String,
    val status: Int,
    val statusDesc: String?,
    val storeName: String,
    val storeType: Int,
    val storeTypeDesc: String?,
    val storeTypeTitle: String,
    val auditStatusDesc: String?,
    val distancePre: String,
    var distance: String?,
    var changeAuditStatus: Int?,
    var changeAuditStatusDesc: String?,
    val deleteTime: String?
) : BaseBusinessSearchData()
