/*
 * Holds one non-null keyed text entry with its merchant and share-config ids.
 */
package com.rendazo.android.saas.base.data

data class BusinessHiddenDataItem(
    val dataKey: String,
    val dataText: String,
    val id: Int,
    val merchantId: Int,
    val shareConfigId: Int
)
