/*
 * Highlights the map overlays of a selected POI result on the home map fragment and then opens its
 * details view. The overlay bundle for the result is looked up in mMapPoiMap, and the previous
 * selection is cleared before the new one is styled. Circle and polygon shapes get a 2dp outline
 * in their line colour and a partly transparent fill. For each type, the point marker gets the
 * selected-size icon, which is loaded through Glide and blocks until the image arrives. The result
 * and its bundle are then stored in mSelectMarkerResultData and mSelectMarkerValueData, and the
 * next call compares against and clears these.
 */
package com.rendazo.android.saas.home.ui.main

import android.graphics.Color
import android.graphics.drawable.Drawable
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
import me.rosuh.filepicker.utils.getDp

internal fun HomeMapFragment.onAutoSelectMarkerOnMap(result: PoiResult) {
    //如果选中数据等于当前数据，则无需重复绘制
    if (result == mSelectMarkerResultData) {
        // Selecting the current result again skips the details view as well as the redraw.
        return
    }

    // If the result has no entry, no branch below matches, so the old selection is cleared and the
    // details view still opens.
    val data = mMapPoiMap[result]

    //先将上次选中的marker置为未选中
    clearMarkerSelectStatus()

    //然后选中当前marker
    val iconDrawablePure: Drawable? = null
    when (data?.type) {
        MapPoiType.Circle.value -> {
            data.circleBaseOverlay?.let {
                (it as Circle).apply {
                    strokeWidth = getDp(2).toFloat()
                    setStrokeDottedLineType(-1)
                    // The outline is fully opaque. Color.parseColor throws if the colour string
                    // cannot be parsed. When lineColor is null, the not-started colour is used.
                    strokeColor = ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            result.lineColor
                                ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        ),
                        1.0f
                    )
                    // The fill keeps 60% alpha, so 0.6f becomes an alpha byte of 153 out of 255.
                    // The map beneath stays visible through the shape.
                    fillColor = ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            result.fillColor
                                ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        ),
                        0.6f
                    )
                }
            }
            val logoCode = result.logoCode
            // The icon stays null when logoCode has no path in mMapIconMap.
            var iconDrawableCircle = iconDrawablePure
            val logoDrawablePath = mMapIconMap[logoCode]
            if (logoDrawablePath != null) {
                // The selected-size suffix is appended to the stored icon path, so the selected
                // marker loads a different image from the one used when unselected.
                val actualPath = "$logoDrawablePath${HomeMapIconValue.MAP_SELECT_SIZE.size}"
                // submit().get() waits for Glide to finish loading. The marker icon is set only
                // after that returns.
                iconDrawableCircle = Glide
                    .with(this)
                    .load(actualPath)
                    .submit()
                    .get()
            }

            (data.pointBaseOverlay as Marker)
                .setIcon(
                    BitmapDescriptorFactory
                        .fromBitmap(
                            ImageUtils.drawable2Bitmap(iconDrawableCircle)
                        )
                )
            // Any selection fields still set are cleared again just before the new selection is
            // recorded.
            if (mSelectMarkerResultData != null || mSelectMarkerValueData != null) {
                //将当前选中的各个属性置空
                clearMarkerSelectStatus()
            }
            //记录当前点击的结果数据信息
            mSelectMarkerResultData = result
            // These two fields drive the early return at the top and tell clearMarkerSelectStatus
            // what to reset on the next selection.
            mSelectMarkerValueData = data
        }

        // Polygons are styled like circles, except that no dotted-line type is set.
        MapPoiType.Polygon.value -> {

            data.polygonBaseOverlay?.let {
                (it as Polygon).apply {
                    strokeWidth = getDp(2).toFloat()
                    strokeColor = ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            result.lineColor
                                ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        ),
                        1.0f
                    )
                    fillColor = ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            result.fillColor
                                ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        ),
                        0.6f
                    )
                }
            }

            val logoCode = result.logoCode
            var iconDrawablePolygon = iconDrawablePure
            val logoDrawablePath = mMapIconMap[logoCode]
            if (logoDrawablePath != null) {
                val actualPath = "$logoDrawablePath${HomeMapIconValue.MAP_SELECT_SIZE.size}"
                iconDrawablePolygon = Glide
                    .with(this)
                    .load(actualPath)
                    .submit()
                    .get()
            }

            (data.pointBaseOverlay as Marker)
                .setIcon(
                    BitmapDescriptorFactory
                        .fromBitmap(
                            ImageUtils.drawable2Bitmap(iconDrawablePolygon)
                        )
                )
            if (mSelectMarkerResultData != null || mSelectMarkerValueData != null) {
                //将当前选中的各个属性置空
                clearMarkerSelectStatus()
            }
            //记录当前点击的结果数据信息
            mSelectMarkerResultData = result
            mSelectMarkerValueData = data
        }

        // Plain points have no shape overlay, so only the marker icon changes.
        MapPoiType.Point.value -> {

            val logoCode = result.logoCode
            var iconDrawablePoint = iconDrawablePure
            val logoDrawablePath = mMapIconMap[logoCode]
            if (logoDrawablePath != null) {
                val actualPath = "$logoDrawablePath${HomeMapIconValue.MAP_SELECT_SIZE.size}"
                iconDrawablePoint = Glide
                    .with(this)
                    .load(actualPath)
                    .submit()
                    .get()
            }

            (data.pointBaseOverlay as Marker)
                .setIcon(
                    BitmapDescriptorFactory
                        .fromBitmap(
                            ImageUtils.drawable2Bitmap(iconDrawablePoint)
                        )
                )
            if (mSelectMarkerResultData != null || mSelectMarkerValueData != null) {
                //将当前选中的各个属性置空
                clearMarkerSelectStatus()
            }
            //记录当前点击的结果数据信息
            mSelectMarkerResultData = result
            mSelectMarkerValueData = data
        }
    }
    //展示poi详信息
    onShowPoiTaskDetailsView()
}
