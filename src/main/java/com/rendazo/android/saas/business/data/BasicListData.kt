/*
 * Holds one page of basic item records along with the total count.
 */
package com.rendazo.android.saas.business.data

data class BasicListData(
    val records: List<BasicsItemData>,
    val total: Int
)
