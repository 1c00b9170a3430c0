/*
 * Pairs a report id, which may be null, with its integer status.
 */
package com.rendazo.android.saas.assess.data

data class ReportPollStatus(
    val reportId: Long?,
    val reportStatus: Int
)
