/*
 * Pairs a group key with the brands listed under it.
 */
package com.rendazo.android.saas.common.data

data class BrandGroupData(
    val key: String?,
    val brandLists: MutableList<BrandData>?
)
