/*
 * Describes one survey on the home map: its icon, name, an item type code and its shape
 * collections.
 */
package com.rendazo.android.saas.home.data

data class HomeMapSurveyData(
    val icon: String?, // 图标
    val name: String?, // 调研名称
    val itemType: Int?, // see ItemType
    val mapItemTypeList: List<HomeMapSurveyCollectionData>?,
) {
    companion object {
        /**
         * Codes 1 to 4 match itemType's raw number, so 4 means PointSelf.
         */
        enum class ItemType(val value: Int) {
            AreaOthers(1),
            AreaSelf(2),
            PointOthers(3),
            PointSelf(4)
        }
    }
}
