/*
 * Location listener that answers a web bridge callback with the phone's position. On failure it
 * hides the loading dialog and replies with isLocationAuth false. On success it moves to the UI
 * thread, and every branch hides the dialog and replies with isLocationAuth true, address, lat and
 * lon. When the longitude is non-zero and the address is empty, it first reverse-geocodes the
 * point. All keys are put into the JSON object held in a Ref shared with the caller, so anything
 * already in that object is sent along too.
 */
package com.rendazo.android.saas.webView.ui.survey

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
    private val fragment: SurveyMapWebFragment,
    private val jsonObject: Ref.ObjectRef<JSONObject>,
    private val callBack: CallBackFunction,
) : AmapLocationUtil.LocationListener {

    override fun onLocationFailed(msg: String?) {
        BaseLog.e("ELBS 高德 -- onLocationFailed --  msg=$msg")
        fragment.dismissLoadingDialog()
        jsonObject.element.put("isLocationAuth", false)
        callBack.onCallBack(jsonObject.element.toString())
    }

    override fun onLocationSuc(aMapLocation: AMapLocation?) {
        // A null location leads to neither a reply nor a dismissed dialog from this listener.
        aMapLocation?.apply {
            ThreadUtils.runOnUiThread {
                onLocationSuc(this, this)
            }
        }
    }

    /**
     * Both parameters and the receiver are the same location object.
     */
    private fun AMapLocation.onLocationSuc(
        l: AMapLocation, aMapLocation: AMapLocation
    ) {
        // A longitude of exactly 0.0 skips geocoding and replies with the location's own address,
        // which may be empty.
        if (l.longitude != 0.toDouble()) { // 经度
            if (l.address.isNullOrEmpty()) { //逆地理编码
                // The reply is sent from the asynchronous geocode result; when the result is null,
                // the address value put is null.
                LocateViewModel().geoSearch(LatLng(l.latitude, l.longitude)) { result, error ->
                    BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${result?.regeocodeAddress?.pois}")
                    fragment.dismissLoadingDialog()
                    jsonObject.element.put("isLocationAuth", true)
                    jsonObject.element.put("address", result?.regeocodeAddress?.formatAddress)
                    jsonObject.element.put("lat", l.latitude)
                    jsonObject.element.put("lon", l.longitude)
                    callBack.onCallBack(jsonObject.element.toString())
                }
            } else {
                BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=$aMapLocation")
                fragment.dismissLoadingDialog()
                jsonObject.element.put("isLocationAuth", true)
                jsonObject.element.put("address", l.address)
                jsonObject.element.put("lat", l.latitude)
                jsonObject.element.put("lon", l.longitude)
                callBack.onCallBack(jsonObject.element.toString())
            }
        } else {
            BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=$aMapLocation")
            fragment.dismissLoadingDialog()
            jsonObject.element.put("isLocationAuth", true)
            jsonObject.element.put("address", l.address)
            jsonObject.element.put("lat", l.latitude)
            jsonObject.element.put("lon", l.longitude)
            callBack.onCallBack(jsonObject.element.toString())
        }
    }
}
