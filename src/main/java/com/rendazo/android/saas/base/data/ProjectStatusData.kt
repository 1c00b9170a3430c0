/*
 * Pairs two nullable Int fields; copy lets callers replace one field and keep the other.
 */
package com.rendazo.android.saas.base.data

data class ProjectStatusData(
    val argbTv: Int?,
    val argbBt: Int?
)
