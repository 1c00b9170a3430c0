/*
 * Keeps the latest watermark location in one shared LiveData and refreshes it from an AMap
 * location request. onInitWaterMarkPicture sets a placeholder first. setWaterMarkPicture then
 * replaces it with the location fix, with a reverse-geocoded address, or with a failure
 * placeholder. getWaterMarkPicture reads the current value. dataTime and personalName are left
 * null by every write here.
 */
package com.rendazo.android.saas.base.data

import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.vm.LocateViewModel

object WaterMarkManager {

    /**
     * Written only with setValue, which must run on the main thread.
     */
    private val userLiveData = MutableLiveData<WaterMarkPictureData>()

    @JvmStatic
    fun getWaterMarkPicture(): WaterMarkPictureData? {
        return userLiveData.value
    }

    @JvmStatic
    fun onInitWaterMarkPicture() {
        userLiveData.setValue(
            WaterMarkPictureData(
                longitude = 0.0,
                latitude = 0.0,
                address = "正在定位~",
                dataTime = null,
                personalName = null,
            )
        )
    }

    @JvmStatic
    fun setWaterMarkPicture() {
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(location: AMapLocation?) {
               // A null location leaves the previous value in place.
               location?.run {
                   // Moves to the UI thread, because setValue must not be called from a location
                   // callback thread.
                   ThreadUtils.runOnUiThread{
                       // A fix with coordinates but no address is reverse-geocoded first
                       if (longitude != 0.0 && address.isNullOrEmpty()) {
                           val locateViewModel = LocateViewModel()
                           // If the geocode result is null, the stored address becomes null.
                           locateViewModel.geoSearch(LatLng(location.latitude, location.longitude)) { regeocodeResult, _ ->
                               userLiveData.setValue(
                                   WaterMarkPictureData(
                                       longitude = location.longitude,
                                       latitude = location.latitude,
                                       address = regeocodeResult?.regeocodeAddress?.formatAddress,
                                       dataTime = null,
                                       personalName = null,
                                   )
                               )
                           }
                       } else {
                           // Reached when the fix already has an address, or when its longitude is
                           // exactly 0.0; in that case an empty address is stored as it is.
                           BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=$location")
                           userLiveData.setValue(
                               WaterMarkPictureData(
                                   longitude = longitude,
                                   latitude = latitude,
                                   address = address,
                                   dataTime = null,
                                   personalName = null,
                               )
                           )
                       }
                   }
               }
            }

            override fun onLocationFailed(msg: String?) {
                BaseLog.e("ELBS 高德 -- onLocationFailed --  msg=$msg")
                // Overwrites any earlier successful fix with zero coordinates.
                userLiveData.setValue(
                    WaterMarkPictureData(
                        longitude = 0.0,
                        latitude = 0.0,
                        address = "定位失败~",
                        dataTime = null,
                        personalName = null,
                    )
                )
            }
        })
    }
}
