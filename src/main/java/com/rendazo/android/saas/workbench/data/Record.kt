/*
 * Holds one record's fields as an immutable data class: creator and creation time, type,
 * department, owner and link, plus optional files, attachments, comment counts, base entries and
 * address.
 */
package com.rendazo.android.saas.workbench.data

import com.rendazo.android.saas.base.entities.Link

/**
 * Status, files, attachmentFiles, commentNumResp, dynamicBaseResp and dynamicAddressResp are
 * nullable, so readers must handle their absence; generated equals, hashCode and copy cover every
 * constructor field.
 */
data class Record(
    val status: Int?,
    val deptId: Int,
    val deptName: String,
    val dynamicInfo: String,
    val dynamicType: Int,
    val dynamicTypeDesc: String,
    val ownerName: String,
    val files: List<File>?,
    val attachmentFiles: List<AttachFileData>?,
    val gmtCreate: String,
    val gmtCreateBy: String,
    val gmtCreateDesc: String,
    val gmtCreateUid: Int,
    val id: Long,
    val link: Link,
    val merchantId: Int,
    val ownerType: Int,
    val ownerId: Long,//详情id
    val ownerTypeTitle: String,
    val dataPermission: Boolean,
    val commentNumResp: CommentNumRespData?,
    val dynamicBaseResp: List<DynamicBaseRespData>?,
    val dynamicAddressResp:DynamicAddressData?,
)
