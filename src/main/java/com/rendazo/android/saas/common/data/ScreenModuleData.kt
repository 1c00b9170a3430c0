package com.rendazo.android.saas.common.data

import android.view.View

/**
 * 筛选的宿主抽象数据类
 *
 */
data class ScreenModuleData(
    val conditionList: List<ScreenKeyValueData>?,
    val dataKey: String?,
    val dataTitle: String?,
    val dataType: String?,
    val maxSelectNum: Int?,
    var value: String?,
    @Transient
    var attachedView: View?
)
