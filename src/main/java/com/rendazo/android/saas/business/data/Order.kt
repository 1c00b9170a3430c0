/*
 * Pairs a non-null column name with an asc flag.
 */
package com.rendazo.android.saas.business.data

data class Order(
    val asc: Boolean,
    val column: String
)
