/*
 * Check-in flags; any field missing from the data stays null.
 */
package com.rendazo.android.saas.common.data

data class CheckInData(
    val requiredFlag: Boolean?,//是否需要上班签到（true：需要，false：不需要）
    val clockFlag: Boolean?,
    val targetStatus: Int?,
    val isApproval: Boolean?,//是否需要审批
)
