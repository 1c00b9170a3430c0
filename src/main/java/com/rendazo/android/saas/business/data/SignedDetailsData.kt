/*
 * Holds one signed record for a shop: amount, file and attachment list, rent date, sign time,
 * remark, and creation and modification fields.
 */
package com.rendazo.android.saas.business.data

data class SignedDetailsData(
    val amount: Double,
    val annexList: List<Annex>,
    val fileName: String,
    val fileUrl: String,
    val gmtCreate: String,
    val gmtCreateBy: Any,
    val gmtCreateUid: Int,
    val gmtModified: String,
    val gmtModifiedBy: Any,
    val gmtModifiedUid: Int,
    val id: Int,
    val remark: String,
    val rentDate: String,
    val shopId: Int,
    val signTime: String
)
