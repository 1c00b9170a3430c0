/*
 * Reads device facts for the app: OS version and name, brand and model, manufacturer checks, and
 * the bottom navigation bar height. Several lookups reach hidden platform APIs through reflection
 * and fall back to a default when that fails; getBottomStatusHeight combines hasNavigationBar,
 * getRealScreenHeight and getScreenHeight.
 */
package com.rendazo.android.saas.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.URLEncoder

object DeviceUtils {
    fun getOsVersion(): String? {
        return Build.VERSION.RELEASE
    }

    fun getOperationSystem(context: Context?): String? {
        try {
            // Calls the hidden SystemProperties.get through reflection, first for ro.os.name and
            // then for net.bt.name if that is empty.
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            get.isAccessible = true
            var result = get.invoke(null, "ro.os.name") as String
            if (TextUtils.isEmpty(result)) {
                result = get.invoke(null, "net.bt.name") as String
            }
            if (!TextUtils.isEmpty(result)) {
                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when both properties are empty or when any reflection step or cast throws, for
        // example on a missing class.
        return "Android"
    }

    /**
     * 获取设备 - 品牌
     *
     * @return 品牌
     */
    fun getDeviceBrand(): String? {
        var result = Build.BRAND
        // Only names containing a space are URL-encoded, so a brand like "Foo Bar" becomes
        // "Foo+Bar" while "Foo" is returned unchanged.
        if (result.contains(" ")) {
            try {
                result = URLEncoder.encode(result, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                result = URLEncoder.encode(result)
            }
        }
        return result
    }

    @SuppressLint("ObsoleteSdkInt")
    fun getDeviceModel(): String? {
        var result = Build.MODEL
        if (result.contains(" ")) {
            try {
                result = URLEncoder.encode(result, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // The fallback uses the deprecated platform-default encoding overload.
                result = URLEncoder.encode(result)
            }
        }
        return result
    }

    @SuppressLint("PrivateApi", "ObsoleteSdkInt")
    private fun hasNavigationBar(context: Context): Boolean {
        val res = context.resources
        val resourceId =
            res.getIdentifier("config_showNavigationBar", "bool", "android")
        // Starts from the framework's config_showNavigationBar flag, which is false when that
        // resource is absent.
        var point: Boolean = if (resourceId > 0) {
            res.getBoolean(resourceId)
        } else {
            false
        }
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m = systemPropertiesClass.getMethod("get", String::class.java)
            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            val isMinS = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Settings.System.getInt(context.contentResolver, "navigationbar_is_min", 0)
            } else {
                Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", 0)
            }
            // Overrides: qemu.hw.mainkeys of "1" or navigationbar_is_min of 1 forces false, "0"
            // forces true, and any other value keeps the resource flag; an exception here also
            // keeps it.
            if ("1" == navBarOverride || 1 == isMinS) {
                point = false
            } else if ("0" == navBarOverride) {
                point = true
            }
        } catch (e: Exception) {
        }
        return point
    }

    private fun getRealScreenHeight(context: Context): Int {
        var realHeight = 0
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics =
            DisplayMetrics()
        try {
            // Invokes Display.getRealMetrics reflectively, which fills in the full physical height
            // including system bars; on failure the height stays 0.
            val displayClass: Class<*> = Class.forName("android.view.Display")
            val getRealMetrics: Method = displayClass.getMethod(
                "getRealMetrics",
                DisplayMetrics::class.java
            )
            getRealMetrics.invoke(display, displayMetrics)
            realHeight = displayMetrics.heightPixels
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return realHeight
    }

    fun getBottomStatusHeight(context: Context): Int {
        if (hasNavigationBar(context)) {
            val totalHeight = getRealScreenHeight(context)
            val contentHeight = getScreenHeight(context)
            // Real height minus the app-visible height, e.g. 2400 - 2280 = 120 pixels; the result
            // is 0 when no navigation bar is detected.
            return totalHeight - contentHeight
        }
        return 0
    }

    fun getScreenHeight(context: Context): Int {
        // Comes from the resources' display metrics, which getBottomStatusHeight treats as the
        // content area.
        val dm = context.resources.displayMetrics
        return dm.heightPixels
    }

    /**
     * These checks compare Build.MANUFACTURER case-insensitively against one exact name, so a
     * different spelling or extra words do not match.
     */
    fun isHuaweiDevice(): Boolean {
        return Build.MANUFACTURER.equals("huawei", ignoreCase = true)
    }

    fun isXiaomiDevice(): Boolean {
        return Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
    }

    fun isOppoDevice(): Boolean {
        return Build.MANUFACTURER.equals("oppo", ignoreCase = true)
    }

    fun isVivoDevice(): Boolean {
        return Build.MANUFACTURER.equals("vivo", ignoreCase = true)
    }

    fun isRealmeDevice(): Boolean {
        return Build.MANUFACTURER.equals("realme", ignoreCase = true)
    }

    fun isOnePlusDevice(): Boolean {
        return Build.MANUFACTURER.equals("oneplus", ignoreCase = true)
    }

    fun isHonorDevice(): Boolean {
        return Build.MANUFACTURER.equals("honor", ignoreCase = true)
    }
}
