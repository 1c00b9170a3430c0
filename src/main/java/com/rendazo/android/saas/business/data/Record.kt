/*
 * Holds one entry's shop, project and creator fields as a data class, so equals, hashCode and copy
 * are built from all of these properties; each one is nullable, so absent values stay null.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

/**
 * Several fields pair with a Pre-suffixed twin, such as shopName and shopNamePre, and nothing here
 * links the two.
 */
data class Record(
    val collectionTemplateId: String?,
    val gmtCreatePre: String?,
    val gmtCreate: String?,
    val gmtCreateByPre: String?,
    val gmtCreateBy: String?,
    val gmtCreateUid: String?,
    val mchShopTemplateId: String?,
    val merchantId: Int?,
    val projectId: Int?,
    val projectNamePre: String?,
    val projectName: String?,
    val shopAddressPre: String?,
    val shopAddress: String?,
    val shopAuditStatus: String?,
    val shopDoor: String?,
    val shopId: String?,
    val shopLogo: String?,
    val projectLogo: String?,
    val shopName: String?,
    val shopNamePre: String?,
    val shopStatus: Int?,
    val shopStatusText: String?,
    val link: Link?
)
