/*
 * Bundles one detail page: its title, project detail, top items and grouped shop entries.
 */
package com.rendazo.android.saas.collect.data

data class InspectionDetailPageData(
    val pageTitle: String?,
    val surveyProjectDetail: SurveyProjectDetail?,
    val itemList: List<InspectionDetailTopItemData>?,
    val detailItemList: List<InspectionDetailGroupData>?,
)
