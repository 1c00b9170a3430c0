/*
 * Describes one contract with its charge person, department, dates and approval state, as a
 * BaseBusinessSearchData.
 */
package com.rendazo.android.saas.business.data

/**
 * Only the changed approval status and its description are var, so they can be set after creation
 * while the original audit fields stay fixed.
 */
data class ContractItemData(
    val chargePersonId: Int,
    val chargePersonName: String,
    val deptId: Int,
    val deptName: String,
    val endTime: String?,
    val fileId: Int,
    val gmtCreate: String,
    val gmtCreateBy: String?,
    val gmtCreateUid: Int,
    val gmtModified: String,
    val id: Long,
    val merchantId: Int,
    val name: String?,
    val signTime: String,
    val startTime: String?,
    val auditStatus: Int,//审批状态
    val auditStatusDesc: String?,//审核状态描述
    val templateId: Int,
    var changeAuditStatus: Int?,//修改后的审批状态
    var changeAuditStatusDesc: String?//修改后的审核状态描述
) : BaseBusinessSearchData()
