/*
 * Wraps an audit list page, where both the count and the list of approval items may be absent.
 */
package com.rendazo.android.saas.business.data

data class AuditListData(
    val count: Int?,
    val list: List<ApproveItemList>?
)
