/*
 * Plain key/value pair, not Parcelable, compared by both fields as a data class.
 */
package com.rendazo.android.saas.home.data

data class SideItemSelectData(
    val key: String,
    val value: String
)
