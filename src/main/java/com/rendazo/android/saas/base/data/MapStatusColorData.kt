package com.rendazo.android.saas.base.data

/**
 * 地图状态颜色
 */
data class MapStatusColorData(
    val argbTv: Int?,
    val argbRound: Int?
)
