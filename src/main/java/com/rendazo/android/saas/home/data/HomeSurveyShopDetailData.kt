/*
 * Holds one survey shop's detail, with every field nullable, and nests enums that name the integer
 * codes used by surveyProgress and surveyWay.
 */
package com.rendazo.android.saas.home.data

data class HomeSurveyShopDetailData(
    val completedSurveyShop: Int?,
    val finishTime: String?,
    val projectId: Int?,
    val projectName: String?,
    val shopName: String?,
    val surveyProgress: Int?,//查勘进度，0-未采集，1-已采集，2-已提交
    val totalSurveyShop: Int?,
    val surveyWay: Int?,//调研方式，1-定点，2-片区
    val surveyId: Int?
) {
    companion object {
        /**
         * 查勘调研走访点
         */
        enum class ProgressType(val value: Int) {
            /**
             * Values 0, 1 and 2 match the surveyProgress codes for not collected, collected and
             * submitted.
             */
            TYPE_NOT_COLL(0), TYPE_COLL(1), TYPE_SUBMISSION(2)
        }

        /**
         * 查勘调研方式
         */
        enum class ItemType(val value: Int) {
            /**
             * Values 1 and 2 match the surveyWay codes for fixed point and area.
             */
            TYPE_POINT(1), TYPE_AREA(2)
        }

    }
}
