package com.rendazo.android.saas.workbench.data

/**
 * Description: 编辑动态 地址信息
 *
 */
data class DynamicAddressData(
    val address: String?,
    val city: String?,
    val cityCode: String?,
    val lat: Double?,
    val lon: Double?,
    val province: String?,
    val provinceCode: String?,
    val region: String?,
    val regionCode: String?
)
