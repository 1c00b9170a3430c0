/*
 * Clears survey points from the map by passing each item's point, circle and polygon overlays to
 * the activity's removeSurveyPoi.
 */
package com.rendazo.android.saas.home.ui.main.distance

import com.rendazo.android.saas.home.data.PoiMapValueData

internal fun removeSurveyPois(datas: List<PoiMapValueData>, activity: DisMeasureMapActivity) {
    // An empty list does nothing, and each item's three overlays are checked separately, so a null
    // point overlay still lets its circle and polygon be removed.
    datas.forEach { data ->
        data.pointBaseOverlay?.let(activity::removeSurveyPoi)
        data.circleBaseOverlay?.let(activity::removeSurveyPoi)
        data.polygonBaseOverlay?.let(activity::removeSurveyPoi)
    }
}
