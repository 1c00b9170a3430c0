/*
 * Groups a list of RelevanceBunkItemData records with paging counts such as current, size, pages
 * and total, plus count and query flags.
 */
package com.rendazo.android.saas.common.data

data class RelevanceBunkData(
    val countId: Any,
    val current: Int,
    val hitCount: Boolean,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<RelevanceBunkItemData>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
