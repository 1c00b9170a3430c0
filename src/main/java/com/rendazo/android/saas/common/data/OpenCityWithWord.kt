package com.rendazo.android.saas.common.data

/**
 * 开放城市
 */
data class OpenCityWithWord(
    val word: String?,
    val list: List<MultiLevelData>?,
)
