/*
 * Holds a conflict-check result; every field is nullable and may be absent.
 */
package com.rendazo.android.saas.collect.data

data class CheckCollectConflictData(
    val businessDataList: List<BusinessData>?,
    val coerciveSwitch: Boolean?,
    val conflictSwitch: Boolean?,
    val shopCount: Long?,
    val storeCount: Long?
)
