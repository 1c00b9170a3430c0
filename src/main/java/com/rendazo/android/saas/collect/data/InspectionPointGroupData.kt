/*
 * Groups inspection details under a title and an integer type; PointType names the codes 0 and 1.
 */
package com.rendazo.android.saas.collect.data

/**
 * 点位组合数据
 */
data class InspectionPointGroupData(
    val title: String?,
    val type: Int?,
    val surveyShopDetailRespList: List<InspectionDetailData>?
) {
    companion object {
        enum class PointType(val value: Int) {
            NotCollected(0),
            Collected(1)
        }
    }
}
