/*
 * Holds a page title and its optional list of inspection categories.
 */
package com.rendazo.android.saas.collect.data

data class InspectionListPageData(
    val title: String?,
    val columnList: List<InspectionCategoryData>?
)
