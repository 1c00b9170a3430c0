/*
 * Carries report records with paging counters and sort orders; every field is nullable, so callers
 * must handle absent values.
 */
package com.rendazo.android.saas.business.data

data class ReportListData(
    val countId: String?,
    val current: Int?,
    val hitCount: Boolean?,
    val maxLimit: Int?,
    val optimizeCountSql: Boolean?,
    val orders: List<OrderData>?,
    val pages: Int?,
    val records: List<RecordData>?,
    val searchCount: Boolean?,
    val size: Int?,
    val total: Int?
)
