/*
 * Holds two nullable Int fields; generated equals treats instances with matching fields as equal.
 */
package com.rendazo.android.saas.base.data

data class ProjectApproveStatusData(
    val argbTv: Int?,
    val argbRound: Int?
)
