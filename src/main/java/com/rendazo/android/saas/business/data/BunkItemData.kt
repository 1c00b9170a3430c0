/*
 * Holds one shop record as shown by the search list adapter. The distance and change-audit fields
 * are mutable, and several display fields are nullable.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

data class BunkItemData(
    val gmtCreateStr: String?,
    val coverPicture: String?,
    val address: String,
    val auditStatus: Int,
    val chargePersonName: String,
    val chargePersonNameTitle: String,
    val gmtCreate: String,
    val gmtCreateTimeTitle: String,
    val id: Long,
    val name: String,
    val shopText: String,
    val status: Int,
    val statusDesc: String?,
    val link: Link,
    val distancePre: String,
    var distance: String?,

    val auditStatusDesc: String?,
    var changeAuditStatus: Int?,
    var changeAuditStatusDesc: String?,
    val deleteTime: String?
) : BaseBusinessSearchData()
