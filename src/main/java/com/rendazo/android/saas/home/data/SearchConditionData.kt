/*
 * Groups four condition lists by category with a string-to-string logo map, held as one plain
 * value.
 */
package com.rendazo.android.saas.home.data

data class SearchConditionData(
    val logoMap: Map<String, String>,
    val collectionCondition: List<SearchConditionItemData>,
    val storeCondition: List<SearchConditionItemData>,
    val taskCondition: List<SearchConditionItemData>,
    val gatherCondition: List<SearchConditionItemData>
)
