/*
 * Holds a report's title and id, either of which may be null.
 */
package com.rendazo.android.saas.assess.data

data class ReportStatusData(
    val title: String?,
    val reportId: Long?
)
