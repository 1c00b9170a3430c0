/*
 * Pairs a list of clue records with a total count.
 */
package com.rendazo.android.saas.business.data

data class ClueListData(
    val records: List<ClueItemData>,
    val total: Int
)
