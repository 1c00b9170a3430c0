/*
 * Pairs a list of shop records with a total count.
 */
package com.rendazo.android.saas.business.data

data class BunkListData(val records: List<BunkItemData>, val total: Int)
