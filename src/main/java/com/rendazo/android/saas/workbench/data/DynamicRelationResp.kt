/*
 * Holds one related record of an edit-dynamic response: coordinates, a link, and nullable
 * reference, status and deletion fields.
 */
package com.rendazo.android.saas.workbench.data

import com.rendazo.android.saas.base.entities.Link

data class DynamicRelationResp constructor(
    val address: Any,
    val id: Long,
    val lat: Double,
    val link: Link,
    val lon: Double,
    val name: String,
    val refType: Int?,
    val refId: Long?,
    val status: Int?,
    val isDeleted: Int?
)
