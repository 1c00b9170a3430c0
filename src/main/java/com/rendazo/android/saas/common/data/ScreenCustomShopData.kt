/*
 * Carries one page of ShopItemData records with its paging counters. It has the same fields as the
 * bunk page, but countId, maxLimit and orders have concrete types.
 */
package com.rendazo.android.saas.common.data

data class ScreenCustomShopData(
    val countId: String,
    val current: Int,
    val hitCount: Boolean,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: List<ShopItemData>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
