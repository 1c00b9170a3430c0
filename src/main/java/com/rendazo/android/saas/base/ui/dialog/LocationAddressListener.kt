/*
 * Listens for AMap location results, logging failures and handling each non-null fix on the UI
 * thread, where a fix with a nonzero longitude but no address is passed to
 * LocateViewModel.geoSearch for reverse geocoding.
 */
package com.rendazo.android.saas.base.ui.dialog

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.vm.LocateViewModel

class LocationAddressListener : AmapLocationUtil.LocationListener {
    override fun onLocationFailed(msg: String?) {
        BaseLog.e("ELBS 高德 -- onLocationFailed --  msg=$msg")
    }

    override fun onLocationSuc(focusLocation: AMapLocation?) {
        if (focusLocation != null) {
            // Null fixes are dropped; the rest are posted to the main thread through ThreadUtils.
            ThreadUtils.runOnUiThread {
                handleLocation(focusLocation)
            }
        }
    }

    private fun handleLocation(focusLocation: AMapLocation) {
        // Only a valid position without an address is resolved by reverse geocoding
        if (focusLocation.longitude != 0.0 &&
            focusLocation.address.isNullOrEmpty()
        ) {
            // A new LocateViewModel is created for each such fix, and the fix's latitude and
            // longitude go into the LatLng in that order.
            LocateViewModel().geoSearch(LatLng(focusLocation.latitude, focusLocation.longitude)) { result, code ->
                focusLocation.longitude
                focusLocation.latitude
                result?.regeocodeAddress?.formatAddress
            }
        } else {
            focusLocation.longitude
            focusLocation.latitude
            focusLocation.address
        }
    }
}
