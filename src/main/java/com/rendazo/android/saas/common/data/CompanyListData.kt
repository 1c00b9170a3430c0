/*
 * Holds a titled company list whose item list may be null.
 */
package com.rendazo.android.saas.common.data

data class CompanyListData(
    val respList: List<CompanyItemData>?,
    val title: String
)
