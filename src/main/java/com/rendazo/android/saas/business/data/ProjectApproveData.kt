/*
 * Immutable holder pairing a nullable message string with a nullable Boolean result.
 */
package com.rendazo.android.saas.business.data

data class ProjectApproveData(
    val msg: String?,
    val result: Boolean?,
)
