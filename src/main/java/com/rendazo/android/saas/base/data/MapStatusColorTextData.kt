/*
 * Bundles an optional string with two nullable Int values, compared field by field.
 */
package com.rendazo.android.saas.base.data

data class MapStatusColorTextData(
    val textValue: String?,
    val argbTv: Int?,
    val argbRound: Int?
)
