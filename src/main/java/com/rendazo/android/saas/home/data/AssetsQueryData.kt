package com.rendazo.android.saas.home.data

/**
 * 请求过滤项API
 */
data class AssetsQueryData(
    val condition: List<Condition> ,
    val logoMap: MutableMap<String, String>
)
