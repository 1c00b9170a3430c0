/*
 * Groups a category's name and code with its nullable list of brand groups.
 */
package com.rendazo.android.saas.common.data

data class BrandCategoryData(
    val categoryName: String?,
    val categoryCode: String?,
    val brands: List<BrandGroupData>?
)
