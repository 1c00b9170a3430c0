/*
 * Receives AMap location results and completes a pending JavaScript callback with a JSON object
 * describing the outcome. The JSON is held in a Ref.ObjectRef, so the listener adds keys to
 * whatever object the creator placed there, and that object is serialized once per outcome. Both
 * the failure path and each success path close the activity's loading dialog before calling back.
 * If the fix has no address, a reverse geocode fills it in first.
 */
package com.rendazo.android.saas.webView.ui.web

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.webView.utils.CallBackFunction
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class PhoneLocationListener(
    private val activity: WebActivity, private val jsonObject: Ref.ObjectRef<JSONObject>,
    private val callBack: CallBackFunction,
) : AmapLocationUtil.LocationListener {

    override fun onLocationFailed(msg: String?) {
        BaseLog.e("ELBS 高德 -- onLocationFailed --  msg=$msg")
        activity.dismissLoadingDialog()
        // On failure, only isLocationAuth=false is added; any keys already in the shared object
        // are sent along with it.
        jsonObject.element.put("isLocationAuth", false)
        callBack.onCallBack(jsonObject.element.toString())
    }

    override fun onLocationSuc(location: AMapLocation?) {
        // A null location returns silently: the loading dialog stays open and the callback is
        // never invoked.
        location?.let {
            // The rest runs on the UI thread, so the dialog dismissal and the geocode start happen
            // there.
            ThreadUtils.runOnUiThread {
                // Reverse geocoding is used only when longitude is nonzero and the fix has no
                // address. For example, longitude 120.1 with an empty address goes to geoSearch,
                // while a fix that already has an address is sent as is.
                if (location.longitude != 0.0 && location.address.isNullOrEmpty()) {
                    //逆地理编码
                    LocateViewModel().geoSearch(
                        LatLng(
                            location.latitude,
                            location.longitude
                        )
                    ) { result, _ ->
                        BaseLog.e(
                            "ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${
                                result?.regeocodeAddress?.pois
                            }"
                        )
                        activity.dismissLoadingDialog()
                        jsonObject.element.put("isLocationAuth", true)
                        // If the geocode result or its address is null, org.json's put with a null
                        // value removes the address key instead of storing null.
                        jsonObject.element.put("address", result?.regeocodeAddress?.formatAddress)
                        jsonObject.element.put("lat", location.latitude)
                        jsonObject.element.put("lon", location.longitude)
                        callBack.onCallBack(jsonObject.element.toString())
                    }
                } else {
                    BaseLog.e(
                        "ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${location}"
                    )
                    activity.dismissLoadingDialog()
                    jsonObject.element.put("isLocationAuth", true)
                    // A null address here also leaves no address key in the JSON.
                    jsonObject.element.put("address", location.address)
                    jsonObject.element.put("lat", location.latitude)
                    jsonObject.element.put("lon", location.longitude)
                    callBack.onCallBack(jsonObject.element.toString())
                }
            }
        }
    }

}
