/*
 * Called with the result of a location-permission check, this handler reads lat and lon from the
 * link's JSON params. It either opens the navigation-app chooser for that point or shows an error
 * toast.
 */
package com.rendazo.android.saas.webView.ui.web

import com.amap.api.maps.model.LatLng
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.NavigationUtils
import org.json.JSONObject

/**
 * 导航
 * @param link 跳转参数
 * */
internal class NavigationToMapHandler(
    private val link: Link,
    private val activity: WebActivity
) : (Boolean) -> Unit {

    override fun invoke(hasLocationPermission: Boolean) {
        navigateToMapIfValid(hasLocationPermission)
    }

    fun navigateToMapIfValid(hasLocationPermission: Boolean) {
        // When permission is missing, nothing happens at all, not even a toast.
        if (hasLocationPermission) {
            val json = JSONObject(link.params)
            val lat = json.optDouble("lat")
            val lon = json.optDouble("lon")
            // Either coordinate equal to exactly 0.0 counts as invalid. For example, params
            // {"lat":31.2,"lon":0} lead to the error toast instead of the chooser.
            if (lat != 0.0 && lon != 0.0) {
                NavigationUtils.showChooseNavigation(
                    activity, activity.supportFragmentManager,
                    LatLng(lat, lon)
                )
            } else {
                CommonToast.toastError("地址位置有误，请重新确认！")
            }
        }
    }
}
