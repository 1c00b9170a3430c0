/*
 * Holds one page of inspection results with its paging counts and sort orders; records may be
 * null.
 */
package com.rendazo.android.saas.workbench.data

data class Data(
    val countId: String,
    val current: Int,
    val hitCount: Boolean,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val orders: List<InspectionOrder>,
    val pages: Int,
    val records: List<InspectionRecord>?,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
