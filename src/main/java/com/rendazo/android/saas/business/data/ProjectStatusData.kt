package com.rendazo.android.saas.business.data

/**
 * 项目文字颜色
 */
data class ProjectStatusData(
    val argbTv: Int?,
    val argbBt: Int?
)
