/*
 * Value holder with nullable id, ids list, max and min, maxEq and minEq flags, and onlyNumber.
 */
package com.rendazo.android.saas.collect.data

data class CollectModuleContentStandardData(
    val id: String?,
    val ids: List<String>?,
    val max: Double?,
    val min: Double?,
    val maxEq: Boolean?,
    val minEq: Boolean?,
    val onlyNumber: String?,
)
