/*
 * Holds one approval record: body text, creation time and remark, each nullable.
 */
package com.rendazo.android.saas.collect.data

data class ApprovalRecordData(
    val body: String?,
    val createTime: String?, // 时间
    val remark: String?,
)
