package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

/**
 * distance is the only mutable field, and it is nullable; the adapter hides the distance view when
 * it is null or empty.
 */
data class BasicsItemData(
    val gmtCreateStr: String?,//上传时间
    val coverPicture: String?,//封面图地址
    val address: String,//地址
    val auditStatus: Int,//审核状态
    val auditStatusTitle: String,//状态名称
    val chargePersonName: String,//负责人名称
    val chargePersonNameTitle: String,//负责人名称
    val gmtCreate: String,//上传时间
    val gmtCreateTimeTitle: String,//上传时间
    val distancePre: String,//前缀
    var distance: String?,//距离
    val id: Long,//档口编码
    val name: String,//档口名称
    val shopText: String,//档口名称
    val status: Int,
    val link: Link
) : BaseBusinessSearchData()
