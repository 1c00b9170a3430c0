/*
 * Immutable pair of nullable Int fields with value-based equals, hashCode and copy.
 */
package com.rendazo.android.saas.business.data

data class ProjectApproveStatusData(
    val argbTv: Int?,
    val argbRound: Int?,
)
