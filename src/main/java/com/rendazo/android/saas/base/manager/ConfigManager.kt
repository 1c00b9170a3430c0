/*
 * Holds process-wide mutable settings in one singleton: anti-cheat and watermark options, the map
 * cluster zoom level, capture size and duration limits, the bottom navigation permission list and
 * the current message data.
 */
package com.rendazo.android.saas.base.manager

import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.MeMessageData

object ConfigManager {
    var antiCheatFlag: Boolean = false // 拍照水印是否开启防作弊模式
    var range: Double = 200.0 // 拍照水印中的 日期信息距离
    var cameraSwitch: Boolean = false // 拍照水印 -- 判断摄像头的开关
    var shootAntiCheatFlag: Boolean = false // 拍摄界面合签- true:防作弊开关，false:防作弊关闭
    var layerLevel: Float = 16.5f //缩放到多少级后显示聚合标签
    var attachmentSize: Int = 200   // 防作弊的-- 摄像头拍摄的图片大小
    /**
     * Exposed to Java as a static getter and setter.
     */
    @JvmStatic
    var videoDuration: Int = 60   // 防作弊的-- 摄像头拍摄的时长
    var mBottomNavigationDataList: MutableList<AppMenuPermissionsDataItem> = mutableListOf()
    var mMessageData: MeMessageData? = null
}
