/*
 * Describes one alliance record: creation time, address, person in charge, distance, coordinates,
 * league name and source, link, merchant id and phone.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

/**
 * Text fields such as distance and gmtCreate are nullable, lat and lon are non-null doubles, and
 * userId and userName are typed Any.
 */
data class AllianceItemData(
    val gmtCreateStr: String?,
    val address: String?,
    val chargePersonId: Int,
    val chargePersonName: String?,
    val chargePersonNameTitle: String,
    val gmtCreateTimeTitle: String,
    val distance: String?,
    val distanceTitle: String?,
    val gmtCreate: String?,
    val distancePre: String?,
    val id: Int,
    val lat: Double,
    val leagueName: String,
    val leagueSource: Int,
    val leagueSourceText: String,
    val link: Link,
    val lon: Double,
    val merchantId: Int,
    val phone: String,
    val userId: Any,
    val userName: Any,
) : BaseBusinessSearchData()
