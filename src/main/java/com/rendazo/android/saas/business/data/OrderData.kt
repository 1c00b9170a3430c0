/*
 * Pairs a column name with an asc flag, where either may be null.
 */
package com.rendazo.android.saas.business.data

data class OrderData(
    val asc: Boolean?,
    val column: String?
)
