/*
 * Groups ApprovalRecordData entries under a title; the title and the list may be null.
 */
package com.rendazo.android.saas.collect.data

data class ApprovalRecordTabData(
    val title: String?,
    val auditDetailDataList: List<ApprovalRecordData>?
)
