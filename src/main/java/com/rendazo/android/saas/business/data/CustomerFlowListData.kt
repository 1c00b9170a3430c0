/*
 * Pairs a nullable, mutable list of customer-flow records with a separate total count.
 */
package com.rendazo.android.saas.business.data

data class CustomerFlowListData(
    val records: MutableList<CustomerFlowItemData>?,
    val total: Int,
)
