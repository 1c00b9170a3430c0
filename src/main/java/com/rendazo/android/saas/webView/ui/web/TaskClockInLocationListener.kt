/*
 * Turns a map location fix into a JSON reply for a web page callback. On success it writes status,
 * address, lat and lon into the caller's JSON object and passes its string to the callback. When
 * the fix has no address, it first runs reverse geocoding and replies from that result instead. On
 * failure it sets status to false only. Both reply paths dismiss the activity's loading dialog
 * before calling back.
 */
package com.rendazo.android.saas.webView.ui.web

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.webView.utils.CallBackFunction
import org.json.JSONObject

class TaskClockInLocationListener(private val activity: WebActivity, private val jsonObject: JSONObject, private val callBack: CallBackFunction) : AmapLocationUtil.LocationListener {

    override fun onLocationSuc(aMapLocation: AMapLocation?) {
        // A null fix produces no reply and leaves the loading dialog as it is.
        if (aMapLocation == null) {
            return
        }

        ThreadUtils.runOnUiThread {
            // Geocoding runs only when longitude is non-zero and the address is null or empty. For
            // example, longitude 0.0 with no address falls through to the direct reply below.
            if (aMapLocation.longitude != 0.0 && aMapLocation.address.isNullOrEmpty()) {
                // 定位结果没有地址时，通过逆地理编码获取地址
                LocateViewModel().geoSearch(LatLng(aMapLocation.latitude, aMapLocation.longitude)) { result, _ ->
                    BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${result?.regeocodeAddress?.pois}")
                    activity.dismissLoadingDialog()
                    // Keys are written into the caller's own object, so any fields the caller put
                    // there beforehand are sent back with the reply.
                    jsonObject.put("status", true)
                    // If the geocode result or its address is null, org.json treats putting a null
                    // value as removing the "address" key.
                    jsonObject.put("address", result?.regeocodeAddress?.formatAddress)
                    jsonObject.put("lat", aMapLocation.latitude)
                    jsonObject.put("lon", aMapLocation.longitude)
                    callBack.onCallBack(jsonObject.toString())
                }
                // Returning here keeps the direct reply below from also firing, so the geocode
                // callback sends the only reply for this fix.
                return@runOnUiThread
            }
            BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=$aMapLocation")
            activity.dismissLoadingDialog()
            jsonObject.put("status", true)
            jsonObject.put("address", aMapLocation.address)
            jsonObject.put("lat", aMapLocation.latitude)
            jsonObject.put("lon", aMapLocation.longitude)
            callBack.onCallBack(jsonObject.toString())
        }
    }

    override fun onLocationFailed(msg: String?) {
        BaseLog.e("ELBS 高德 -- onLocationFailed --  msg=$msg")
        activity.dismissLoadingDialog()
        jsonObject.put("status", false)
        callBack.onCallBack(jsonObject.toString())
    }
}
