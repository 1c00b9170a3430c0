/*
 * Describes one gather point record, with display strings, titles, audit and status codes, a link
 * and a distance.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

/**
 * Extends BaseBusinessSearchData so it can sit in search results; distance is its only mutable
 * field.
 */
data class GatherItemData(
    val gmtCreateStr: String?,
    val gatherPointTypeStr: String?,
    val coverPicture: String?,
    val address: String,
    val auditStatus: Int,
    val chargePersonName: String,
    val chargePersonNameTitle: String,
    val gmtCreate: String,
    val gmtCreateTimeTitle: String,
    val id: Long,
    val link: Link,
    val name: String,
    val shopText: String,
    val status: Int,
    val distancePre: String,
    var distance: String?,
) : BaseBusinessSearchData()
