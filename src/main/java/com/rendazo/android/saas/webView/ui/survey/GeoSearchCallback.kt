/*
 * Completes the reverse-geocoding branch of a location request, closing the loading dialog and
 * replying with status true, the looked-up address and the original fix's coordinates.
 */
package com.rendazo.android.saas.webView.ui.survey

import com.amap.api.location.AMapLocation
import com.amap.api.services.geocoder.RegeocodeResult
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.webView.utils.CallBackFunction
import org.json.JSONObject

internal class GeoSearchCallback(
    private val fragment: SurveyMapWebFragment,
    private val jsonObject: JSONObject,
    private val location: AMapLocation,
    private val callBack: CallBackFunction
) : (RegeocodeResult?, Int) -> Unit {
    override fun invoke(result: RegeocodeResult?, code: Int) {
        BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${result?.regeocodeAddress?.pois}")
        fragment.dismissLoadingDialog()
        jsonObject.put("status", true)
        // A null result or address makes put remove the key; the code argument is never checked.
        jsonObject.put("address", result?.regeocodeAddress?.formatAddress)
        jsonObject.put("lat", location.latitude)
        jsonObject.put("lon", location.longitude)
        callBack.onCallBack(jsonObject.toString())
    }
}
