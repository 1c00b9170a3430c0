/*
 * Draws map overlays on the MapActivity for survey-object POIs and picks the shape from poiType:
 * point, polygon or circle. Each recognised POI first gets a marker through addSurveyMarker. Drawn
 * shapes go into overlayPoiMap, keyed by the overlay object, which links each overlay to its POI
 * response. surveyConfig decides whether extra relation-range circles appear. After the loop,
 * refreshConfirmState runs once, even for a null or empty list.
 */
package com.rendazo.android.saas.collect.ui.map

import android.graphics.Color
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.blankj.utilcode.util.ColorUtils
import com.rendazo.android.saas.base.data.MapPoiStatus
import com.rendazo.android.saas.base.data.MapPoiStrokeColors
import com.rendazo.android.saas.collect.data.SurveyObjectPoiResp
import me.rosuh.filepicker.utils.getDp

/**
 * 为调查对象 POI 创建地图覆盖物
 */
internal fun MapActivity.createSurveyPois(poiLists: List<SurveyObjectPoiResp>?) {
    // A null list skips the loop; an entry whose poiType matches no branch adds nothing.
    poiLists?.forEach { poiResp ->
        when (poiResp.poiType) {
            MapPoiStatus.Point.value -> {
                addSurveyMarker(poiResp)
                // A point POI gets a circle only when relationEnableStatus is 1; otherwise the
                // marker is its only overlay and nothing goes into overlayPoiMap.
                if (surveyConfig?.relationEnableStatus == 1) {
                    // The radius is relationRange, or 0.0 when the config or range is null, and a
                    // null lat or lng puts the center at 0.0. The stroke is opaque and the fill
                    // has 0.3 alpha. A null color falls back to the not-started color, and
                    // Color.parseColor throws on an unparseable color string.
                    aMap.addCircle(
                        CircleOptions().radius(surveyConfig?.relationRange ?: 0.0)
                            .center(LatLng(poiResp?.lat ?: 0.0, poiResp?.lng ?: 0.0))
                            .strokeWidth(getDp(2).toFloat()).setStrokeDottedLineType(0)
                            .strokeColor(
                                ColorUtils.setAlphaComponent(
                                    Color.parseColor(
                                        poiResp?.lineColor
                                            ?: MapPoiStrokeColors.TYPE_NOT_START_COLORS.color
                                    ), 1f
                                )
                            )
                            .fillColor(
                                ColorUtils.setAlphaComponent(
                                    Color.parseColor(
                                        poiResp?.fillColor
                                            ?: MapPoiStrokeColors.TYPE_NOT_START_COLORS.color
                                    ), 0.3f
                                )
                            )
                    ).apply {
                        overlayPoiMap[this] = poiResp
                    }
                }
            }

            MapPoiStatus.Polygon.value -> {
                addSurveyMarker(poiResp)
                val lists = mutableListOf<LatLng>()
                // A vertex with either coordinate exactly 0.0 is dropped: for example, (30.5, 0.0)
                // is skipped while (30.5, 120.1) is kept.
                poiResp.polygon?.forEach { poly ->
                    if (poly.lat != 0.0 && poly.lon != 0.0) {
                        lists.add(LatLng(poly.lat, poly.lon))
                    }
                }
                // An empty vertex list skips only this POI, and its marker has already been added;
                // return@forEach moves on to the next item, so refreshConfirmState still runs.
                if (lists.isEmpty()) return@forEach
                // Uses the same color rules as the point circle: an opaque stroke, a 0.3-alpha
                // fill and the not-started color when a color is null.
                aMap.addPolygon(
                    PolygonOptions().strokeWidth(getDp(2).toFloat())
                        .strokeColor(
                            ColorUtils.setAlphaComponent(
                                Color.parseColor(
                                    poiResp?.lineColor
                                        ?: MapPoiStrokeColors.TYPE_NOT_START_COLORS.color
                                ), 1f
                            )
                        )
                        .fillColor(
                            ColorUtils.setAlphaComponent(
                                Color.parseColor(
                                    poiResp?.fillColor
                                        ?: MapPoiStrokeColors.TYPE_NOT_START_COLORS.color
                                ), 0.3f
                            )
                        )
                        .addAll(lists)
                ).apply {
                    overlayPoiMap[this] = poiResp
                }
            }

            MapPoiStatus.Circle.value -> {
                addSurveyMarker(poiResp)
                // The base circle takes rang as its radius, or 0.0 when rang is null, and uses
                // dotted line type -1, unlike the relation circles, which use type 0.
                val myCircle = aMap.addCircle(
                    CircleOptions().radius(poiResp.rang ?: 0.0)
                        .center(LatLng(poiResp?.lat ?: 0.0, poiResp?.lng ?: 0.0))
                        .strokeWidth(getDp(2).toFloat()).setStrokeDottedLineType(-1)
                        .strokeColor(
                            ColorUtils.setAlphaComponent(
                                Color.parseColor(
                                    poiResp?.lineColor
                                        ?: MapPoiStrokeColors.TYPE_NOT_START_COLORS.color
                                ), 1f
                            )
                        )
                        .fillColor(
                            ColorUtils.setAlphaComponent(
                                Color.parseColor(
                                    poiResp?.fillColor
                                        ?: MapPoiStrokeColors.TYPE_NOT_START_COLORS.color
                                ), 0.3f
                            )
                        )
                )
                // When relation is enabled and regionRelationType is 2, an outer circle is drawn
                // and only that circle is registered in overlayPoiMap; otherwise the base circle
                // is registered.
                if (surveyConfig?.relationEnableStatus == 1 && surveyConfig?.regionRelationType == 2) {
                    // The outer radius is rang plus regionRelationRange, so a rang of 100 with a
                    // range of 50 gives 150. A null range adds 0.0, and a null rang gives a radius
                    // of 0.0. The fill alpha here is 0.2.
                    aMap.addCircle(
                        CircleOptions().radius(poiResp.rang?.plus(surveyConfig?.regionRelationRange ?: 0.0) ?: 0.0)
                            .center(LatLng(poiResp?.lat ?: 0.0, poiResp?.lng ?: 0.0))
                            .strokeWidth(getDp(2).toFloat()).setStrokeDottedLineType(0)
                            .strokeColor(
                                ColorUtils.setAlphaComponent(
                                    Color.parseColor(
                                        poiResp?.lineColor
                                            ?: MapPoiStrokeColors.TYPE_NOT_START_COLORS.color
                                    ), 1f
                                )
                            )
                            .fillColor(
                                ColorUtils.setAlphaComponent(
                                    Color.parseColor(
                                        poiResp?.fillColor
                                            ?: MapPoiStrokeColors.TYPE_NOT_START_COLORS.color
                                    ), 0.2f
                                )
                            )
                    ).apply {
                        overlayPoiMap[this] = poiResp
                    }
                } else {
                    overlayPoiMap[myCircle] = poiResp
                }
            }
        }
    }
    refreshConfirmState()
}
