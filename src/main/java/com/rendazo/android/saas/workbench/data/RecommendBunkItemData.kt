package com.rendazo.android.saas.workbench.data

/**
 * 一个需求及为它推荐的铺位
 */
data class RecommendBunkItemData(
    val demandId: Int?,
    val demandName: String?,
    val shopList: List<ShopItemData>?
)
