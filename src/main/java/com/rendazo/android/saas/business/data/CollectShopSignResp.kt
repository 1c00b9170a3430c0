/*
 * Response data for a collected shop sign file; every field is nullable, so callers must handle
 * missing values.
 */
package com.rendazo.android.saas.business.data

data class CollectShopSignResp(
    val body: String?,
    val createTime: String?,
    val fileName: String?,
    val fileUrl: String?,
    val gmtCreate: String?,
    val rentDate: String?,
    val title: String?,
    val fileType: Int?
)
