/*
 * Handles location results for ApproveTextImageActivity. A failure closes the loading dialog and
 * shows an error toast. A success is handled on the UI thread, reverse-geocoding first when the
 * fix has a non-zero longitude but no address. Both success paths need a stored activity location.
 * Approval pages then submit the audit when within range, or show an out-of-range dialog and
 * report the case. Clock-in pages check in with the coordinates and an address.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.common.data.BusinessType
import com.tencent.bugly.crashreport.CrashReport

class ApproveLocationListener(private val activity: ApproveTextImageActivity) :
    AmapLocationUtil.LocationListener {
    override fun onLocationFailed(msg: String?) {
        BaseLog.e("ELBS 高德 -- onLocationFailed --  msg=$msg")
        activity.dismissLoadingDialog()
        CommonToast.toastError("定位失败，请重试~")
    }

    override fun onLocationSuc(location: AMapLocation?) {
        // A null fix returns here without closing the loading dialog.
        if (location == null) return
        // Dialogs and activity calls below are made on the UI thread.
        ThreadUtils.runOnUiThread {
            activity.apply {
                // A valid fix without an address is resolved by reverse geocoding first
                if (location.longitude != 0.0 && location.address.isNullOrEmpty()) {

                    LocateViewModel().geoSearch(
                        LatLng(
                            location.latitude,
                            location.longitude,
                        )
                    ) { result, _ ->
                        BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${result?.regeocodeAddress?.pois}")
                        val offsetLocation = LatLng(
                            location.latitude,
                            location.longitude
                        )
                        activity.dismissLoadingDialog()
                        activity.location?.apply {
                            if (activity.pageTrackKey == BusinessType.TYPE_APPROVE.value) {
                                // The new fix is compared with the activity's stored location; the
                                // exception is only reported to Bugly, never thrown.
                                if (isBeyondDistance(offsetLocation, this)) {
                                    showOutOfRangeDialog()
                                    CrashReport.postCatchedException(Throwable("ApproveTextImageActivity --- with mLatLng=${activity.location} --- with latLng=$offsetLocation --- locationType=${location.locationType}"))
                                } else {
                                    submitAudit()
                                }
                            } else if (activity.pageTrackKey == BusinessType.TYPE_CLOCK_IN.value) {
                                // The address comes from the geocoding result, and a null
                                // formatAddress is sent as the text "null".
                                checkIn(
                                    location.latitude, location.longitude,
                                    result?.regeocodeAddress?.formatAddress.toString()
                                )
                            }
                        }
                    }
                    // Skips the direct path below, so the result is handled only once, inside the
                    // geocode callback.
                    return@apply
                }
                val offsetLocation = LatLng(
                    location.latitude,
                    location.longitude
                )
                activity.dismissLoadingDialog()
                activity.location?.apply {
                    if (activity.pageTrackKey == BusinessType.TYPE_APPROVE.value) {
                        if (isBeyondDistance(offsetLocation, this)) {
                            showOutOfRangeDialog()
                            CrashReport.postCatchedException(
                                Throwable(
                                    "ApproveTextImageActivity --- with mLatLng=${activity.location} --- with latLng=$offsetLocation --- locationType=${location.locationType}"
                                )
                            )
                        } else {
                            submitAudit()
                        }
                    } else if (activity.pageTrackKey == BusinessType.TYPE_CLOCK_IN.value) {
                        // Reached when an address exists or longitude is exactly 0.0; in the
                        // latter case a missing address is sent as "null".
                        checkIn(
                            location.latitude, location.longitude,
                            location.address.toString()
                        )
                    }
                }
                // Logged only on the direct path, after the result has been handled.
                BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${location}")
            }
        }
    }
}
