package com.rendazo.android.saas.common.data

/**
 * One page of customers (leagues) that can be linked, in the same page shape as RelevanceBunkData.
 */
data class RelevanceData(
    val countId: Any?,
    val current: Int,
    val hitCount: Boolean,
    val maxLimit: Any?,
    val optimizeCountSql: Boolean,
    val orders: List<Any>?,
    val pages: Int,
    val records: List<RelevanceItemData>?,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
