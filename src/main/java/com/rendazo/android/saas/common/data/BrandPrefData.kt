package com.rendazo.android.saas.common.data

/**
 * Every field is nullable, so readers must supply their own fallback for each.
 */
data class BrandPrefData(
    val pageTitle: String?, //标题
    val hint: String?,  //提示
    val buttonText: String?,    //按钮名称
    val desc: String?,  //描述
    val id: Long?,
    val maxNumber: Int?,    //最大数量
    val maxNumberDesc: String?, //最大数量描述
    val defaultBrand: BrandData?, //默认品牌
    val brandList: List<BrandCategoryData>?,    //品牌列表
)
