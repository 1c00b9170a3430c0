/*
 * Holds one customer-flow record: duration and unit, people count, shooting distance, address,
 * fast-video link with its file and template, responsible person and department, timing and
 * status. It extends BaseBusinessSearchData.
 */
package com.rendazo.android.saas.business.data

/**
 * Only the two change-audit fields are var, so they can be changed in place; data-class equality
 * includes them.
 */
data class CustomerFlowItemData(
    val durationUnit: String?,
    val duration: String?, //多少天
    val peopleNumber: String?,//几楼的客流
    val distance: String?, //拍摄范围(米)
    val address: String?,//客流点位
    val fastVideoUrl: String?,//快视频地址
    val chargePersonId: Int,//负责人ID
    val chargePersonName: String,//负责人姓名
    val deptId: Int,//deptId
    val deptName: String,//deptName
    val endTime: String?, //结束时间
    val fileId: Int,//快视频FileId
    val gmtCreate: String,
    val gmtCreateBy: String?,
    val gmtCreateUid: Int,
    val gmtModified: String,
    val id: Long,//客流ID
    val merchantId: Int,
    val name: String?,//客流名字
    val signTime: String,//签约时间
    val startTime: String?,// 开始时间
    val status: Int?,
    val statusDesc: String?, //状态
    val templateId: Int, //快视频对应的模板
    var changeAuditStatus: Int?,
    var changeAuditStatusDesc: String?,
): BaseBusinessSearchData()
