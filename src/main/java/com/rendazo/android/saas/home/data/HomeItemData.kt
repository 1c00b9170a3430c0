/*
 * Holds one item whose title, icon, value and link may each be null.
 */
package com.rendazo.android.saas.home.data

import com.rendazo.android.saas.base.entities.Link

data class HomeItemData(
    val title: String?,
    val icon: String?,
    val value: String?,
    val link: Link?
) {
    companion object {
        /**
         * SurveyType codes are 1, 2 and 4, not consecutive, so match on type rather than on
         * ordinal.
         */
        enum class SurveyType(val type: Int) {
            SurveyNewStore(1),
            SurveyCompetitionStore(2),
            SurveySynergyStore(4)
        }
    }
}
