/*
 * Checks whether the GPS provider is on and opens the system location settings, both through the
 * application context.
 */
package com.rendazo.android.saas.base.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.blankj.utilcode.util.Utils

/**
 * description:系统定位(GPS)开关
 */
object LocationUtils {

    /**
     * GPS定位是否打开
     */
    fun isGpsEnabled(): Boolean {
        // A missing LocationManager reads as GPS off.
        val lm = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * 打开系统定位设置页
     */
    fun openGpsSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.getApp().startActivity(intent)
    }
}
