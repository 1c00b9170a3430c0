/*
 * Holds one task record in which every field is nullable, so callers must handle absent values.
 * The companion gives names to the integer codes for executor and audit status, and pairs each
 * executor status code with a ProjectStatusData color pair.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.data.ProjectStatusData
import com.rendazo.android.saas.base.entities.Link

data class TaskItemData(
    val address: String?,
    val addressTitle: String?,
    val auditStatus: Int?,
    val auditStatusName: String?,
    val blockingTime: String?,
    val blockingTimeTitle: String?,
    val chargePersonId: Int?,
    val chargePersonName: String?,
    val distanceTemp: Double?,
    val distributedDate: String?,
    val executorId: Int?,
    val executorName: String?,
    val executorStatus: Int?,
    val executorStatusName: String?,
    val id: Int?,
    val lat: Double?,
    val link: Link?,
    val lon: Double?,
    val name: String?,
    val remark: String?,
    val status: Int?,
    val statusName: String?,
    val surveyLateStatus: Int?,
    val surveyLateStatusName: String?,
    val surveyWay: Int?,
    val surveyWayName: String?,
    val surveyWayTitle: String?
) {
    companion object {
        /**
         * Gives names to the executorStatus integers; only the codes 0 through 2 are named.
         */
        enum class ExecutorStatusType(val type: Int) {
            TYPE_NOT_PUNCH_CLOCK(0),
            TYPE_UNDER_WAY(1),
            TYPE_COMPLETED(2)
        }

        /**
         * Audit codes start at 1, so an auditStatus of 0 or null matches none of these entries.
         */
        enum class AuditStatusType(val type: Int) {
            TYPE_AUDIT(1),
            TYPE_AUDIT_PASS(2),
            TYPE_AUDIT_REJECT(3)
        }

        /**
         * Keyed by ExecutorStatusType.type, so a lookup with an executorStatus outside 0..2, or a
         * null one, returns null and the caller needs a fallback.
         */
        val statusMapColors: Map<Int, ProjectStatusData> = mutableMapOf(
            ExecutorStatusType.TYPE_NOT_PUNCH_CLOCK.type to ProjectStatusData(0xFFFF7C89.toInt(), 0xFFFFEAEC.toInt()),
            ExecutorStatusType.TYPE_UNDER_WAY.type to ProjectStatusData(0xFF7E92FF.toInt(), 0xFFEAEDFF.toInt()),
            ExecutorStatusType.TYPE_COMPLETED.type to ProjectStatusData(0xFF22BBF6.toInt(), 0xFFDBF4FD.toInt())
        )
    }
}
