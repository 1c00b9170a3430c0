/*
 * Pairs a list of customer records with a separate total count.
 */
package com.rendazo.android.saas.business.data

data class CustomerListData(
    val records: List<CustomerItemData>,
    val total: Int
)
