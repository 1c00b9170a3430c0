/*
 * Immutable record describing one attached file (name, size, type and URL) plus its creation and
 * modification times and user ids.
 */
package com.rendazo.android.saas.business.data

data class Annex(
    val fileName: String,
    val fileSize: Int,
    val fileType: Int,
    val fileUrl: String,
    val gmtCreate: String,
    val gmtCreateBy: Any,
    val gmtCreateUid: Int,
    val gmtModified: String,
    val gmtModifiedBy: Any,
    val gmtModifiedUid: Int,
    val id: Int,
    val signContentId: Int
)
