/*
 * Describes one sort instruction: the column to order by and whether that ordering is ascending.
 */
package com.rendazo.android.saas.me.data

data class Order(
    val asc: Boolean,
    val column: String
)
