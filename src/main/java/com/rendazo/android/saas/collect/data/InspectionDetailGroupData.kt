/*
 * Holds one titled, typed group of shop inspection entries for a detail list.
 */
package com.rendazo.android.saas.collect.data

data class InspectionDetailGroupData(
    val title: String?,
    val type: Int?,
    val surveyShopDetailRespList: List<InspectionDetailData>?,
)
