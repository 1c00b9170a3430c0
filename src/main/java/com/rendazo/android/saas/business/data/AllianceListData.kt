/*
 * Holds a list of alliance records and a separately stored total count.
 */
package com.rendazo.android.saas.business.data

data class AllianceListData(
    val records: List<AllianceItemData>,
    val total: Int
)
