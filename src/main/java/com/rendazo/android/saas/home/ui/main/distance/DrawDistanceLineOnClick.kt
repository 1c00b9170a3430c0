/*
 * Click handler that forwards straight to the activity's drawDistanceLine.
 */
package com.rendazo.android.saas.home.ui.main.distance

internal fun drawDistanceLineOnClick(activity: DisMeasureMapActivity) {
    activity.drawDistanceLine()
}
