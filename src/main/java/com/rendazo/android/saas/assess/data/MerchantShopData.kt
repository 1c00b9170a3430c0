/*
 * Holds one shop's name, address, icon, coordinates, status and type, all nullable, so any may be
 * absent.
 */
package com.rendazo.android.saas.assess.data

data class MerchantShopData(
    val address: String?,
    val id: Long?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val shopIcon: String?,
    val status: Int?,
    val type: Int?
)
