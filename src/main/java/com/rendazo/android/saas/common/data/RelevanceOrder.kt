/*
 * Sort instruction: which column to order by, and whether ascending.
 */
package com.rendazo.android.saas.common.data

data class RelevanceOrder(
    val asc: Boolean, val column: String
)
