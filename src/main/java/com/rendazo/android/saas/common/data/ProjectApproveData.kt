/*
 * Holds a nullable message and a nullable boolean result for a project approval.
 */
package com.rendazo.android.saas.common.data

data class ProjectApproveData(
    val msg: String?,
    val result: Boolean?,
)
