/*
 * Pairs a column name with an ascending flag, the same shape as InspectionOrder.
 */
package com.rendazo.android.saas.workbench.data

data class Order(
    val asc: Boolean,
    val column: String
)
