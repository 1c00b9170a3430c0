package com.rendazo.android.saas.collect.data

/**
 * 调查列表数据集合
 */
data class InspectionResultData(
    val records: List<InspectionData>?,
)
