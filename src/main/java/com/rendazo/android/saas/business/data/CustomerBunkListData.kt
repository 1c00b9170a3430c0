/*
 * Pairs a list of customer bunk records with an integer total.
 */
package com.rendazo.android.saas.business.data

data class CustomerBunkListData(
    val records: List<CustomerBunkItemData>,
    val total: Int
)
