/*
 * Immutable record of nullable fields, most paired as a value and a matching field with the Pre
 * suffix, such as address and addressPre, plus an Int progress and an optional Link.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.entities.Link

data class InspectionData(
    val provinceInfoPre: String?,
    val provinceInfo: String?,
    val addressPre: String?,
    val address: String?,
    val shopName: String?,
    val progress: Int?,
    val progressPre: String?,
    val progressText: String?,
    val finishTimePre: String?,
    val finishTime: String?,
    val surveyWayTextPre: String?,
    val surveyWayText: String?,
    val taskProvinceInfoPre: String?,
    val taskProvinceInfo: String?,
    val link: Link?,
)
