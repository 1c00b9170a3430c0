/*
 * Turns a single location fix into a JSON reply for the web page's callback. A successful fix is
 * moved to the UI thread. If it has a nonzero longitude but no address, it goes to reverse
 * geocoding, and GeoSearchCallback sends the reply. Otherwise the reply is built here. Every path
 * closes the fragment's loading dialog and writes into the same caller-supplied JSONObject before
 * serializing it.
 */
package com.rendazo.android.saas.webView.ui.survey

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.webView.utils.CallBackFunction
import org.json.JSONObject

internal class ClockInLocationListener(
    private val fragment: SurveyMapWebFragment,
    private val jsonObject: JSONObject,
    private val callBack: CallBackFunction
) : AmapLocationUtil.LocationListener {

    /**
     * Both location parameters receive the same object from onLocationSuc. A longitude of exactly
     * 0.0 skips the lookup, so the locator's own address is sent even when it is empty.
     */
    private fun handleLocation(
        location: AMapLocation,
        originalLocation: AMapLocation,
        fragment: SurveyMapWebFragment,
        jsonObject: JSONObject,
        callBack: CallBackFunction
    ) {
        // No address from the locator: resolve it by reverse geocoding
        if (location.longitude != 0.0 && location.address.isNullOrEmpty()) {
            LocateViewModel().geoSearch(
                LatLng(location.latitude, location.longitude),
                GeoSearchCallback(fragment, jsonObject, location, callBack)
            )
            return
        }
        BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${originalLocation}")
        fragment.dismissLoadingDialog()
        jsonObject.put("status", true)
        jsonObject.put("address", location.address)
        jsonObject.put("lat", location.latitude)
        jsonObject.put("lon", location.longitude)
        callBack.onCallBack(jsonObject.toString())
    }

    /**
     * Only status is set here; lat, lon and address are not added on failure.
     */
    override fun onLocationFailed(msg: String?) {
        BaseLog.e("ELBS 高德 -- onLocationFailed --  msg=${msg}")
        fragment.dismissLoadingDialog()
        jsonObject.put("status", false)
        callBack.onCallBack(jsonObject.toString())
    }

    override fun onLocationSuc(location: AMapLocation?) {
        location?.let {
            ThreadUtils.runOnUiThread {
                handleLocation(location, it, fragment, jsonObject, callBack)
            }
        }
    }
}
