/*
 * Carries one page of BunkItemData records with its paging counters: current page, page size,
 * total count and number of pages.
 */
package com.rendazo.android.saas.common.data

data class ScreenCustomBunkData(
    val countId: Any,
    val current: Int,
    val hitCount: Boolean,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<BunkItemData>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
