package com.rendazo.android.saas.collect.data

/**
 * 点位页面数据（组合）
 */
data class InspectionPointPageData(
    val pageTitle: String?,
    val detailItemList: List<InspectionPointGroupData>?
)
