/*
 * Holds a detail page's title, update flag, header, audit record and module list, all nullable.
 */
package com.rendazo.android.saas.collect.data

data class CollectDetailPageData(
    val pageTitle: String?,
    val updateAuth: Boolean?,
    val headData: CollectDetailPageHeadData?,
    val shopAuditData: ApprovalRecordTabData?,
    val itemConfigRespList: List<CollectModuleData>?
)
