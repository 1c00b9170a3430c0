/*
 * Immutable record for one approval entry, holding its audit status and state name, business id
 * and type, creation time with display text, overdue and processed flags, and a Link.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

/**
 * isMyApply is 0 when not supplied, and businessName and approvalId are the only fields that may
 * be null.
 */
data class ApproveItemList(
    val applyAuditUser: String,
    val applyAuditUserText: String,
    val auditStateName: String,
    val auditStatus: Int,
    val businessId: Int,
    val businessType: Int,
    val configId: Int,
    val gmtCreate: String,
    val gmtCreateText: String,
    val isOverdue: Boolean,
    val link: Link,
    val name: String,
    val triggerAudits: String,
    val triggerAuditsText: String,
    val businessName: String?,//商户名称
    val isPocessed: Boolean,

    /**
     * 是否是本次审批需要审批人
     */
    val isMyApply: Int = 0,
    val approvalId: Long? //此次申请审批的ID
)
