/*
 * Declares map, location and search privacy consent to the AMap SDKs, then initializes the map SDK
 * and AmapLocationUtil.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.utils.initializer.IInitialize

class MapInitializer : IInitialize {

    override fun initialize(application: Application) {
        //地图更新隐私合规
        MapsInitializer.updatePrivacyShow(application, true, true)
        MapsInitializer.updatePrivacyAgree(application, true)
        //定位更新隐私合规
        AMapLocationClient.updatePrivacyShow(application, true, true)
        AMapLocationClient.updatePrivacyAgree(application, true)
        //搜索更新隐私合规
        ServiceSettings.updatePrivacyShow(application, true, true)
        ServiceSettings.updatePrivacyAgree(application, true)
        MapsInitializer.initialize(application)

        AmapLocationUtil.init(application)
    }
}
