/*
 * Carries one project's detail as an immutable value: shop and project fields (several paired with
 * a Pre field), a button type and text, columns and audit records.
 */
package com.rendazo.android.saas.business.data

/**
 * Every property, and each element of both lists, may be null, so readers must check before use.
 */
data class ProjectDetailData(
    val shopAuditRecordResp: List<ShopAuditRecordResp?>?,
    val buttonType: Int?,
    val buttonText: String?,
    val collectionTemplateId: Int?,
    val columnList: List<ProjectDetailColumn?>?,
    val mchShopTemplateId: Int?,
    val projectName: String?,
    val shopAddress: String?,
    val shopAddressPre: String?,
    val shopAuditStatus: Int?,
    val projectCreateBy: String?,
    val projectCreateByPre: String?,
    val projectCreateTime: String?,
    val projectCreateTimePre: String?,
    val shopDoor: String?,
    val shopId: Int?,
    val shopLogo: String?,
    val projectLogo: String?,
    val shopName: String?,
    val shopNamePre: String?,
    val shopStatus: Int?,
    val shopStatusText: String?
)
