/*
 * Click handler that forwards straight to the activity's addDistanceMarker.
 */
package com.rendazo.android.saas.home.ui.main.distance

internal fun addDistanceMarkerOnClick(activity: DisMeasureMapActivity) {
    activity.addDistanceMarker()
}
