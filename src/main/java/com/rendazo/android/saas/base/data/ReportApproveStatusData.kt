/*
 * Pairs a nullable Int with a nullable Int named drawable, with value-based equality.
 */
package com.rendazo.android.saas.base.data

data class ReportApproveStatusData(
    val argbTv: Int?,
    val drawable: Int?
)
