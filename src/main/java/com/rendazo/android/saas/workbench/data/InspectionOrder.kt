/*
 * Pairs a column name with an ascending flag, the same shape as Order.
 */
package com.rendazo.android.saas.workbench.data

data class InspectionOrder(
    val asc: Boolean,
    val column: String
)
