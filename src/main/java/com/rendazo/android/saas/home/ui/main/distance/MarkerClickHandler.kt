/*
 * Handles a tap on a map marker by branching on the object attached to it. A PoiResult selects
 * that survey POI. Its circle or polygon is recoloured by task status and its icon is swapped for
 * the selected-size image. The handler then sets the activity's isClickMove flag, refreshes the
 * previous selection, stores the new one, moves the camera and shows the task details. A LatLng
 * selects a distance point instead: the task details are hidden and the point and its marker are
 * stored. All state is shared through activity fields, and handle() is the single entry point.
 */
package com.rendazo.android.saas.home.ui.main.distance

import android.graphics.Color
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.rendazo.android.saas.home.data.HomeMapIconValue
import com.rendazo.android.saas.home.data.MapPoiSelectTaskFillColors
import com.rendazo.android.saas.home.data.MapPoiSelectTaskStrokeColors
import com.rendazo.android.saas.home.data.MapPoiType
import com.rendazo.android.saas.home.data.MapTaskType
import com.rendazo.android.saas.home.data.PoiResult
import me.rosuh.filepicker.utils.getDp

internal class MarkerClickHandler(
    private val marker: Marker,
    private val activity: DisMeasureMapActivity
) {
    /**
     * Markers with no attached object are ignored. Both move flags are reset first, so any branch
     * below that does not set them leaves them false.
     */
    fun handle() {
        marker.`object`?.let { obj ->
            activity.isClickMove = false
            activity.isDisClickMove = false

            if (obj is PoiResult) { // POI点---
                activity.isClickMove = false

                // Tapping the POI that is already selected does nothing more. Nothing is
                // recoloured and the camera does not move.
                if (obj != activity.poiResult) {
                    val thisPoiResult = obj as PoiResult
                    // If the POI has no entry in poiValueMap, type is null and no branch below
                    // matches. The camera move, the details and the bottom UI still run
                    // afterwards.
                    val poiMapValue = activity.poiValueMap[thisPoiResult]
                    val type = poiMapValue?.type

                    if (type == MapPoiType.Circle.value) {
                        // The status picks the stroke colour. A status equal to UnderWayType.value
                        // takes the under-way colour, and any unknown status falls back to the
                        // not-started colour.
                        val strokeColors = when (obj.status) {
                            MapTaskType.NotStartType.value -> MapPoiSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                            MapTaskType.UnderWayType.value -> MapPoiSelectTaskStrokeColors.TYPE_UNDER_WAY_COLORS.color
                            MapTaskType.CompletedType.value -> MapPoiSelectTaskStrokeColors.TYPE_COMPLETED_COLORS.color
                            else -> MapPoiSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        }
                        val fillColors = when (obj.status) {
                            MapTaskType.NotStartType.value -> MapPoiSelectTaskFillColors.TYPE_NOT_START_COLORS.color
                            MapTaskType.UnderWayType.value -> MapPoiSelectTaskFillColors.TYPE_UNDER_WAY_COLORS.color
                            MapTaskType.CompletedType.value -> MapPoiSelectTaskFillColors.TYPE_COMPLETED_COLORS.color
                            else -> MapPoiSelectTaskFillColors.TYPE_NOT_START_COLORS.color
                        }
                        if (poiMapValue?.circleBaseOverlay != null) {
                            (poiMapValue.circleBaseOverlay as Circle).apply {
                                // The 3 dp width is converted to pixels by getDp before being set
                                // as a float.
                                strokeWidth = getDp(3).toFloat()
                                // Color.parseColor expects strings such as "#RRGGBB" or
                                // "#AARRGGBB". It throws IllegalArgumentException on anything it
                                // cannot parse.
                                strokeColor = Color.parseColor(strokeColors)
                                fillColor = Color.parseColor(fillColors)
                            }
                        }
                        // The icon URL is the entry for this POI's logoCode with the selected-size
                        // suffix appended.
                        val markerUrl = activity.mapIconMap[obj.logoCode] + HomeMapIconValue.MAP_SELECT_SIZE.size
                        // submit().get() waits on the calling thread until Glide finishes loading.
                        // It throws if the load fails.
                        val taskDrawable = Glide.with(activity).load(markerUrl).submit().get()
                        (poiMapValue?.pointBaseOverlay as Marker).setIcon(
                            BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(taskDrawable))
                        )
                        // When a distance point is selected, isClickMove is true only if this
                        // POI's marker lies at a different position from that point. For example,
                        // a POI at the selected point gives false.
                        if (activity.selectDistancePoiLatLng != null) {
                            activity.isClickMove = ((poiMapValue.pointBaseOverlay) as Marker).position != activity.selectDistancePoiLatLng
                        } else {
                            // With no distance point selected, the move counts unless the POI sits
                            // at the same position as the previously selected POI's marker.
                            activity.isClickMove = true
                            if (activity.poiMapValue?.pointBaseOverlay is Marker) {
                                if (((poiMapValue.pointBaseOverlay) as Marker).position == (activity.poiMapValue?.pointBaseOverlay as Marker).position) {
                                    activity.isClickMove = false
                                }
                            }
                        }
                        // The refresh runs before poiResult and poiMapValue are overwritten, so
                        // the activity still holds the previous selection. It is skipped on the
                        // first selection, when both are null.
                        if (activity.poiResult != null || activity.poiMapValue != null) {
                            activity.refreshPoiOverlay()
                        }

                        activity.poiResult = thisPoiResult
                        activity.poiMapValue = poiMapValue
                    } else if (type == MapPoiType.Polygon.value) {
                        val strokeColors = when (obj.status) {
                            MapTaskType.NotStartType.value -> MapPoiSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                            MapTaskType.UnderWayType.value -> MapPoiSelectTaskStrokeColors.TYPE_UNDER_WAY_COLORS.color
                            MapTaskType.CompletedType.value -> MapPoiSelectTaskStrokeColors.TYPE_COMPLETED_COLORS.color
                            else -> MapPoiSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        }
                        val fillColors = when (obj.status) {
                            MapTaskType.NotStartType.value -> MapPoiSelectTaskFillColors.TYPE_NOT_START_COLORS.color
                            MapTaskType.UnderWayType.value -> MapPoiSelectTaskFillColors.TYPE_UNDER_WAY_COLORS.color
                            MapTaskType.CompletedType.value -> MapPoiSelectTaskFillColors.TYPE_COMPLETED_COLORS.color
                            else -> MapPoiSelectTaskFillColors.TYPE_NOT_START_COLORS.color
                        }
                        if (poiMapValue?.polygonBaseOverlay != null) {
                            (poiMapValue.polygonBaseOverlay as Polygon).apply {
                                strokeWidth = getDp(3).toFloat()
                                strokeColor = Color.parseColor(strokeColors)
                                fillColor = Color.parseColor(fillColors)
                            }
                        }
                        val markerUrl = activity.mapIconMap[obj.logoCode] + HomeMapIconValue.MAP_SELECT_SIZE.size
                        val taskDrawable = Glide.with(activity).load(markerUrl).submit().get()
                        (poiMapValue?.pointBaseOverlay as Marker).setIcon(
                            BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(taskDrawable))
                        )
                        if (activity.selectDistancePoiLatLng != null) {
                            activity.isClickMove = ((poiMapValue.pointBaseOverlay) as Marker).position != activity.selectDistancePoiLatLng
                        } else {
                            activity.isClickMove = true
                            if (activity.poiMapValue?.pointBaseOverlay is Marker) {
                                if (((poiMapValue.pointBaseOverlay) as Marker).position == (activity.poiMapValue?.pointBaseOverlay as Marker).position) {
                                    activity.isClickMove = false
                                }
                            }
                        }
                        if (activity.poiResult != null || activity.poiMapValue != null) {
                            activity.refreshPoiOverlay()
                        }

                        activity.poiResult = thisPoiResult
                        activity.poiMapValue = poiMapValue
                    } else if (type == MapPoiType.Point.value) {
                        val markerUrl = activity.mapIconMap[obj.logoCode] + HomeMapIconValue.MAP_SELECT_SIZE.size
                        val taskDrawable = Glide.with(activity).load(markerUrl).submit().get()
                        (poiMapValue?.pointBaseOverlay as Marker).setIcon(
                            BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(taskDrawable))
                        )
                        if (activity.selectDistancePoiLatLng != null) {
                            activity.isClickMove = ((poiMapValue.pointBaseOverlay) as Marker).position != activity.selectDistancePoiLatLng
                        } else {
                            activity.isClickMove = true
                            if (activity.poiMapValue?.pointBaseOverlay is Marker) {
                                if (((poiMapValue.pointBaseOverlay) as Marker).position == (activity.poiMapValue?.pointBaseOverlay as Marker).position) {
                                    activity.isClickMove = false
                                }
                            }
                        }
                        if (activity.poiResult != null || activity.poiMapValue != null) {
                            activity.refreshPoiOverlay()
                        }

                        activity.poiResult = thisPoiResult
                        activity.poiMapValue = poiMapValue
                    }

                    // These calls run for any POI that was not already selected, whichever type
                    // branch matched.
                    activity.moveToLatLng(marker.position)
                    activity.showPoiTaskDetails()
                    activity.updateBottomUi()
                }
            } else if (obj is LatLng) { // 点点---
                // The task details are hidden on every distance-point tap, including a repeat tap
                // on the same point.
                activity.hidePoiTaskDetails()

                val thisPoi = marker.`object` as LatLng
                if (thisPoi != activity.selectDistancePoiLatLng) {
                    // isDisClickMove is false only when the selected POI's marker sits exactly at
                    // this point. Without a selected POI, or when its overlay is not a Marker, it
                    // is true.
                    activity.isDisClickMove = if (activity.poiMapValue != null) {
                        if (activity.poiMapValue?.pointBaseOverlay is Marker) {
                            thisPoi != (activity.poiMapValue?.pointBaseOverlay as Marker).position
                        } else true
                    } else true

                    activity.selectDistancePoiLatLng = thisPoi
                    // poiResult and poiMapValue are left unchanged here, so a POI selection
                    // survives selecting a distance point.
                    activity.selectedOverlay = marker
                    activity.moveToLatLng(marker.position)
                    activity.updateBottomUi()
                }
            }
        }
    }
}
