/*
 * Produces marker options for single survey POIs that the overlay diff leaves out. The icon comes
 * from a logo-code table and is fetched through Glide, and callers add nothing when the result is
 * null.
 */
package com.rendazo.android.saas.home.ui.main

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.rendazo.android.saas.home.data.HomeMapIconValue
import com.rendazo.android.saas.home.data.MapBusinessType
import com.rendazo.android.saas.home.data.MapPoiType
import com.rendazo.android.saas.home.data.PoiMapValueData
import com.rendazo.android.saas.home.data.PoiResult

/**
 * Marker options for the POIs of a survey result that are drawn as plain markers beside the
 * overlays kept in the POI map: the suspended-point montage entries.
 */
object HomeMapMarkerDataUtils {

    /**
     * Returns null for a POI that is not a montage entry, for one that the diff draws (a point,
     * circle or polygon), for one already in poiMap and for one
     * whose logo code has no icon URL; operationMode, the result's drawing mode, does not change
     * the options. Loads the icon blocking through Glide, so it runs off the main thread.
     */
    fun getPoiMapBitmap(
        operationMode: Int?,
        poiResult: PoiResult?,
        iconMap: Map<String, String>,
        poiMap: Map<PoiResult, PoiMapValueData>
    ): MarkerOptions? {
        poiResult ?: return null
        if (poiResult.businessType != MapBusinessType.TYPE_SUSPEND_POINT_MONTAGE.value) return null
        // A point, circle or polygon gets its marker from onCreateSurveyPois (the diff), which
        // may not have recorded it in poiMap yet: a second marker here would double it.
        if (poiResult.poiType in listOf(MapPoiType.Point.value, MapPoiType.Circle.value, MapPoiType.Polygon.value)) return null
        if (poiMap.containsKey(poiResult)) return null
        // The request URL is the table entry with the default size appended as a suffix.
        val iconUrl = iconMap[poiResult.logoCode] ?: return null
        // get() blocks until the load ends. A failed load comes out as an exception from it, not
        // as a null return.
        val drawable = Glide.with(Utils.getApp())
            .load("$iconUrl${HomeMapIconValue.MAP_DEFAULT_SIZE.size}")
            .submit().get()
        // LatLng takes latitude, then longitude. Only icon and position are set, so every other
        // marker setting keeps the library default.
        return MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(drawable)))
            .position(LatLng(poiResult.lat, poiResult.lon))
    }
}
