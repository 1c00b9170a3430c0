package com.rendazo.android.saas.workbench.data

/**
 * 推荐铺位分页数据，每条记录是一个需求及为它推荐的铺位
 */
data class RecommendBunkData(
    val current: Int,
    val pages: Int,
    val records: List<RecommendBunkItemData>?,
    val size: Int,
    val total: Int
)
