/*
 * Holds the shop records of a list response with a separate total count.
 */
package com.rendazo.android.saas.business.data

data class ShopListData(
    val records: List<ShopItemData>,
    val total: Int
)
