/*
 * Holds one merchant demand record for the business search list, extending BaseBusinessSearchData
 * so that it can share one multi-type list with the other kinds of result.
 */
package com.rendazo.android.saas.business.data

/**
 * Only id and name are nullable, so code that reads them, such as the name text in the adapter,
 * must handle null.
 */
data class DemandItemData(
    val bindFranchiseeCount: Int,//已关联加盟商数量
    val brandName: String,
    val city: String,
    val demandStatus: Int,//需求单状态
    val demandStatusDesc: String,//需求单状态描述
    val expectAreaMax: Int,//期望面积
    val expectAreaMin: Int,//期望面积
    val expectRentMax: Int,//期望租金
    val expectRentMin: Int,//期望租金
    val gmtCreate: String,
    val id: Int?,//需求记录id
    val merchantId: Int,//商户id
    val name: String?,//需求记录名称
    val region: List<Any>,
    val shopStatistics: ShopStatistics,
    val shopType: String,//业态
    val shopTypeDesc: List<Any>
): BaseBusinessSearchData()
