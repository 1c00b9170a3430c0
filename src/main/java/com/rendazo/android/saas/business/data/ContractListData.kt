/*
 * Holds one page of contract search results, with its paging counters, sort orders and the
 * contract records on that page.
 */
package com.rendazo.android.saas.business.data

data class ContractListData(
    val countId: String,
    val current: Int,
    val hitCount: Boolean,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: List<ContractItemData>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
