/*
 * Holds one shop record as a fixed set of read-only values, with no behaviour beyond what a Kotlin
 * data class generates.
 */
package com.rendazo.android.saas.workbench.data

/**
 * Equality, hashCode, toString and copy use every constructor property. Fields typed with ? (such
 * as id, name and the lists) may be null, but all others must be given non-null values when an
 * instance is built.
 */
data class ShopItemData(
    val address: String,
    val agentShopId: Long?,
    val agentShopStatus: Int,
    val appointCount: Int,
    val area: String?,
    val areaText: String,
    val coverUrl: String,//封面图片
    val dealStatusText: String,
    val demandId: Int,
    val demandName: String,
    val guideCount: Int,
    val highlights: List<Any>?,
    val highlightsText: List<String>?,
    val id: Int?,
    val name: String?,
    val readCount: Int,//浏览
    val readStatus: Int,
    val readStatusText: String,
    val rentPrice: String,
    val rentPriceText: String?,
    val shopType: List<String>?,
    val shopTypeText: List<String>?,
    val status: Int,
    val statusText: String,
    val tag: String?,
    val transferFee: String,
    val transferFeeText: String?,
    val unFinishAppointCount: Int,
    val region: String?
)
