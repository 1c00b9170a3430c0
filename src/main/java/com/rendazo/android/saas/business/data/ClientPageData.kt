/*
 * Holds one page of client records, with nullable paging counters.
 */
package com.rendazo.android.saas.business.data

data class ClientPageData(
    val current: Long?,
    val pages: Long?,
    val records: List<ClientPageItemData>,
    val size: Long?,
    val total: Long?
)
