package com.rendazo.android.saas.common.data

/**
 * 排序信息依赖数据
 * 用于看板列表排序依赖数据
 */
data class Order(
    val asc: Boolean,
    val column: String
)
