package com.rendazo.android.saas.home.data

/**
 * 配置API数据
 */
data class ConfigData(
    val antiCheatFlag: Boolean,
    val range: Double,
    val cameraSwitch: Boolean,
    val layerLevel: Float,
    val attachmentSize: Int,
    val videoDuration: Int,
    val unReadCount: Int,
    val shootAntiCheatFlag:Boolean
)
