/*
 * Company choice entry; merchantId may be null, but name cannot be.
 */
package com.rendazo.android.saas.common.data

data class CompanyItemData(
    val merchantId: Int?,
    val name: String,
    val isSelected: Boolean
)
