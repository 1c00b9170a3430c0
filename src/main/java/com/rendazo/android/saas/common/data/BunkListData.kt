/*
 * Holds a list of Record entries together with a separate total count.
 */
package com.rendazo.android.saas.common.data

data class BunkListData(
    val records: List<Record>,
    val total: Int
)
