package com.rendazo.android.saas.workbench.data

/**
 * 工作圈动态分页数据
 */
data class PageData(
    val current: Int,
    val pages: Int,
    val records: List<Record>?,
    val size: Int,
    val total: Int
)
