/*
 * Wraps a page of gather records with its current, size and total counters.
 */
package com.rendazo.android.saas.business.data

data class GatherListData(
    val current: Int,
    val records: List<GatherItemData>,
    val size: Int,
    val total: Int
)
