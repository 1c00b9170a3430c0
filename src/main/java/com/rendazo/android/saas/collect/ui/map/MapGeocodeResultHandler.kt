/*
 * Moves the map camera to the first geocoded address point, or shows a no-results toast when the
 * result, its list or the point is null.
 */
package com.rendazo.android.saas.collect.ui.map

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.geocoder.GeocodeResult
import com.rendazo.android.saas.base.ui.CommonToast
import com.tencent.bugly.crashreport.CrashReport

/**
 * 地理编码搜索回调 - GeocodeSuccess
 */
internal class MapGeocodeResultHandler(
    private val activity: MapActivity,
) : (GeocodeResult?, Int) -> Unit {
    override fun invoke(result: GeocodeResult?, rCode: Int) {
        try {
            // get(0) throws on an empty address list; the catch turns that into the same
            // no-results toast and sends the wrapped exception to the crash reporter.
            result?.geocodeAddressList?.get(0)?.latLonPoint?.let {
                activity.aMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
            } ?: CommonToast.toast("无搜索结果！")
        } catch (e: Throwable) {
            CommonToast.toast("无搜索结果！")
            CrashReport.postCatchedException(Throwable("onPoiItemClicked error", e))
        }
    }
}
