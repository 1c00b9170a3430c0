/*
 * Immutable record of a shared item's ids, type codes, title and text; gmtCreate accepts a value
 * of any type.
 */
package com.rendazo.android.saas.base.data

data class ShareCustomData(
    val bizId: Int,
    val bizType: Int,
    val content: String,
    val gmtCreate: Any,
    val gmtCreateUid: Int,
    val id: Int,
    val merchantId: Int,
    val shareUserId: Int,
    val shareUserType: Int,
    val title: String
)
