/*
 * Holds one customer bunk record for the business search list: address and coordinates, province,
 * city and region names with numeric codes, the person in charge, status, distance text and a
 * link.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

/**
 * Extends BaseBusinessSearchData so it can travel as the item data of a search entity. The adapter
 * shows "-" for null or empty text fields.
 */
data class CustomerBunkItemData(
    val address: String,
    val chargePersonId: Long?,
    val chargePersonName: String?,
    val status: Int?,
    val statusName: String?,
    val city: String,
    val cityCode: Int,
    val coverPicture: String?,
    val deptName: String?,
    val distance: String?,
    val distancePre: String,
    val distanceTitle: String,
    val followUpTime: String?,
    val gmtCreate: String?,
    val id: Long,
    val lat: Double,
    val leagueId: Int?,
    val leagueName: String?,
    val link: Link,
    val lon: Double,
    val name: String?,
    val owningRegion: String,
    val province: String,
    val provinceCode: Int,
    val region: String,
    val regionCode: Int
): BaseBusinessSearchData()
