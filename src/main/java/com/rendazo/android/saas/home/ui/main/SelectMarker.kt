/*
 * Highlights the map POI behind a tapped marker. It looks up the POI's overlays, clears the
 * previous selection, restyles the circle or polygon outline and fill, swaps the point marker to a
 * selected-size icon, and stores the new selection on the fragment. The marker's attached
 * PoiResult is the key into mMapPoiMap, and mSelectMarkerResultData and mSelectMarkerValueData
 * hold the current selection, which clearMarkerSelectStatus undoes. Icon loading waits on a Glide
 * future, which blocks the calling thread, and Glide rejects that wait on the main thread.
 */
package com.rendazo.android.saas.home.ui.main

import android.graphics.Color
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.rendazo.android.saas.home.data.HomeMapIconValue
import com.rendazo.android.saas.home.data.MapPoiType
import com.rendazo.android.saas.home.data.MapPoiUnSelectTaskStrokeColors
import com.rendazo.android.saas.home.data.PoiResult
import me.rosuh.filepicker.utils.dp

fun HomeMapFragment.selectMarker(marker: Marker) {
    // Markers reaching here must carry a PoiResult or nothing, and null means there is no POI, so
    // all work is skipped.
    val resultData = marker.`object` as PoiResult?
    if (resultData != null && resultData != this.mSelectMarkerResultData) {
        // A POI missing from the map gives null, which matches no branch below, so only the old
        // selection is cleared before details are shown.
        val valueData = mMapPoiMap[resultData]
        // Clearing before restyling returns the previously selected POI to its normal look first.
        clearMarkerSelectStatus()
        when (valueData?.type) {
            MapPoiType.Circle.value -> {
                // The circle overlay is optional, and when it is absent only the point icon
                // changes.
                valueData!!.circleBaseOverlay?.let { circle ->
                    (circle as Circle).strokeWidth = 2.dp.toFloat()
                    circle.setStrokeDottedLineType(-1)
                    // The outline uses the POI's line color at full opacity and falls back to the
                    // not-started color when none is set; an unparseable color string makes
                    // parseColor throw.
                    circle.strokeColor = resultData.lineColor?.let {
                        ColorUtils.setAlphaComponent(
                            Color.parseColor(
                                it
                            ), 1F
                        )
                    }
                        ?: ColorUtils.setAlphaComponent(
                            Color.parseColor(
                                MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                            ), 1F
                        )
                    // The fill uses alpha 0.6, so a fill color of "#FF0000" becomes red with alpha
                    // 153 of 255.
                    circle.fillColor = resultData.fillColor?.let {
                        ColorUtils.setAlphaComponent(
                            Color.parseColor(
                                it
                            ), 0.6F
                        )
                    }
                        ?: ColorUtils.setAlphaComponent(
                            Color.parseColor(
                                MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                            ), 0.6F
                        )
                }
                // Icons are looked up by logo code, and the load target is the icon string
                // followed by the selected-size suffix.
                val icon = mMapIconMap[resultData.logoCode]
                val drawable = icon?.let {
                    // submit().get() waits until the image is fetched and decoded before the
                    // marker is updated.
                    Glide.with(this@selectMarker)
                        .load(icon + HomeMapIconValue.MAP_SELECT_SIZE.size)
                        .submit().get()
                }
                // The point overlay must be a Marker, and the cast throws if it is anything else,
                // null included.
                val pointMarker = valueData.pointBaseOverlay as Marker
                pointMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(drawable)))
                if (mSelectMarkerResultData != null || mSelectMarkerValueData != null) {
                    clearMarkerSelectStatus()
                }
                // Storing both the result and its overlays lets the next selection or clear call
                // restore this POI's look.
                this.mSelectMarkerResultData = resultData
                this.mSelectMarkerValueData = valueData
            }

            // This works like the circle branch, except that no dotted line type is set, so the
            // polygon keeps its default line pattern.
            MapPoiType.Polygon.value -> {
                valueData!!.polygonBaseOverlay?.let { polygon ->
                    (polygon as Polygon).strokeWidth = 2.dp.toFloat()
                    polygon.strokeColor = resultData.lineColor?.let {
                        ColorUtils.setAlphaComponent(
                            Color.parseColor(
                                it
                            ), 1F
                        )
                    }
                        ?: ColorUtils.setAlphaComponent(
                            Color.parseColor(
                                MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                            ), 1F
                        )
                    polygon.fillColor = resultData.fillColor?.let {
                        ColorUtils.setAlphaComponent(
                            Color.parseColor(
                                it
                            ), 0.6F
                        )
                    }
                        ?: ColorUtils.setAlphaComponent(
                            Color.parseColor(
                                MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                            ), 0.6F
                        )
                }
                val icon = mMapIconMap[resultData.logoCode]
                val drawable = icon?.let {
                    Glide.with(this@selectMarker)
                        .load(icon + HomeMapIconValue.MAP_SELECT_SIZE.size)
                        .submit().get()
                }

                val pointMarker = valueData.pointBaseOverlay as Marker
                pointMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(drawable)))
                if (mSelectMarkerResultData != null || mSelectMarkerValueData != null) {
                    clearMarkerSelectStatus()
                }
                this.mSelectMarkerResultData = resultData
                this.mSelectMarkerValueData = valueData
            }

            // Plain points have no shape overlay, so only the marker icon is swapped.
            MapPoiType.Point.value -> {
                val icon = mMapIconMap[resultData.logoCode]
                val drawable = icon?.let {
                    Glide.with(this@selectMarker)
                        .load(it + HomeMapIconValue.MAP_SELECT_SIZE.size)
                        .submit().get()
                }
                val pointMarker = valueData!!.pointBaseOverlay as Marker
                pointMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(drawable)))
                if (mSelectMarkerResultData != null || mSelectMarkerValueData != null) {
                    clearMarkerSelectStatus()
                }
                this.mSelectMarkerResultData = resultData
                this.mSelectMarkerValueData = valueData
            }
        }
        // This runs for every newly tapped non-null PoiResult, even one whose type matched no
        // branch.
        onShowPoiTaskDetailsView()
    }
}
