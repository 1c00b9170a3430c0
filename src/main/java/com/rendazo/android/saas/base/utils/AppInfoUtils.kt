/*
 * Gathers device, network, identity and app details, mostly as one-shot reads from Android system
 * services and settings. Identifiers that must stay stable are kept in the default MMKV store: a
 * generated UUID under "uuid" and the fetched OAID under "oaid". getCacheOaid only reads that key
 * back, so it returns "" until initializeOaid has stored a value. Several getters catch every
 * Throwable and return an empty string, and some of them also report the exception through
 * CrashReport, so callers get "" rather than an exception on those paths.
 */
package com.rendazo.android.saas.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.MetaDataUtils
import com.rendazo.android.saas.base.BaseApplication
import com.melvarex.x.h.b
import com.melvarex.x.h.d
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.UUID

object AppInfoUtils {
    fun getAndroidId(context: Context): String? {
        return try {
            Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (th: Throwable) {
            ""
        }
    }

    fun getCacheOaid(): String {
        return MMKV.defaultMMKV().decodeString("oaid")?:""
    }

    fun getCellularType(context: Context) :String?{
        // Without READ_PHONE_STATE on API 23+, this returns "" before TelephonyManager is touched.
        if (Build.VERSION.SDK_INT >= 23
            && context.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED
        ) {
            return ""
        }
        val networkType =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkType
        // Raw network type codes are grouped into generation labels. A code that is in no list
        // comes back as its number, so 19 gives "19".
        return when (networkType) {
            1, 2, 4, 7, 11, 16 -> "2G"
            3, 5, 6, 8, 9, 10, 12, 15, 17 -> "3G"
            13, 18 -> "4G"
            20 -> "5G"
            0 -> "wifi或则未知网络"
            else -> networkType.toString()
        }
    }

    fun getChannel(): String {
        return MetaDataUtils.getMetaDataInApp("CHANNEL_VALUE")
    }

    /**
     * The identifier depends on API level. From 29 it is ANDROID_ID. Below 29 it is "" without
     * READ_PHONE_STATE on 23+. Otherwise it is the IMEI (26+) or deviceId when the telephony
     * device id is non-null, and ANDROID_ID when that id is null.
     */
    @SuppressLint("MissingPermission")
    fun getDeviceId(context: Context): String? {
        val deviceId: String
        if (Build.VERSION.SDK_INT >= 29) {
            deviceId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val checkSelfPermission = Build.VERSION.SDK_INT >= 23
                    && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
            deviceId = if (checkSelfPermission) {
                ""
            } else {
                if (telephonyManager.deviceId != null) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        telephonyManager.imei
                    } else {
                        telephonyManager.deviceId
                    }
                } else {
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                }
            }

        }
        return deviceId
    }

    /**
     * Builds "brand-model" and adds the HarmonyOS value as a third dash-separated part when
     * getHarmonyOs is non-empty. On any failure the error is reported and "" is returned.
     */
    fun getDeviceUnitType(): String {
        try {
            val harmonyOs = HarmonyUtils.getHarmonyOs()
            return if (harmonyOs.isNullOrEmpty()) {
                "${DeviceUtils.getDeviceBrand()}-${DeviceUtils.getDeviceModel()}"
            } else {
                "${DeviceUtils.getDeviceBrand()}-${DeviceUtils.getDeviceModel()}-$harmonyOs"
            }
        }catch (e:Throwable){
            CrashReport.postCatchedException(Throwable("getPhoneType error",e))
        }
        return ""
    }

    /**
     * Returns the raw telephony device id with no permission check; any Throwable becomes "".
     */
    @SuppressLint("MissingPermission")
    fun getIMEI(context: Context): String? {

        return try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
        } catch (th: Throwable) {
            ""
        }

    }

    fun getNetType(info: NetworkInfo) {
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            info.subtype
        }
    }

    /**
     * The callback gets the string from the success override and null from the exception override.
     * It also gets null if starting the request throws, and in that case the error is reported as
     * well.
     */
    fun getOaid(context: Context, callBack: (id: String?) -> Unit) {
        try {
            b.a(context).a(object : d {
                override fun a(s: String) {
                    callBack.invoke(s)
                }

                override fun a(exc: Exception) {
                    callBack.invoke(null)
                }
            })
        } catch (e: Throwable) {
            callBack.invoke(null)
            CrashReport.postCatchedException(Throwable("getOaid error",e))
        }

    }

    /**
     * Creates an uppercase random UUID on first use and stores it under "uuid", so later calls
     * return the same value. If MMKV fails, the error is reported and "" is returned.
     */
    fun getOrCreateUUID(): String {
        return try {
            var uuid: String = MMKV.defaultMMKV().decodeString("uuid") ?: ""
            if (uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString().uppercase()
                MMKV.defaultMMKV().putString("uuid", uuid)
            }
            uuid
        }catch (e:Throwable){
            CrashReport.postCatchedException(Throwable("getOrCreateUUID error",e))
            ""
        }
    }

    fun getPhoneOverVersion() :String{
        return "${DeviceUtils.getOperationSystem(BaseApplication.appContext)}${DeviceUtils.getOsVersion()}"
    }

    fun getPhoneSystemBattery(context: Context): Int {
        return (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(
            BatteryManager.BATTERY_PROPERTY_CAPACITY
        )
    }
    /**
     * Same shape as getDeviceUnitType, with the OS name and version joined as one extra part:
     * brand-model-<os><version>, plus -harmony when present.
     */
    fun getPhoneType(): String {
        try {
            val harmonyOs = HarmonyUtils.getHarmonyOs()
            return if (harmonyOs.isNullOrEmpty()) {
                "${DeviceUtils.getDeviceBrand()}-${DeviceUtils.getDeviceModel()}-${DeviceUtils.getOperationSystem(BaseApplication.appContext)}${DeviceUtils.getOsVersion()}"
            } else {
                "${DeviceUtils.getDeviceBrand()}-${DeviceUtils.getDeviceModel()}-${DeviceUtils.getOperationSystem(BaseApplication.appContext)}${DeviceUtils.getOsVersion()}-$harmonyOs"
            }
        }catch (e:Throwable){
            CrashReport.postCatchedException(Throwable("getPhoneType error",e))
        }
        return ""
    }

    /**
     * Any URL configuration that lacks the fixed API base checked here yields DEV_SAAS.
     */
    fun getPushEnvironmentPrefix(): String {
        return if (AppEnvironment.getAppUrls().contains("https://api-saas.example/app/") == true) {
            "PRODUCT_SAAS"
        } else {
            "DEV_SAAS"
        }
    }

    /**
     * Returns the system brightness setting, or 125 when the setting is absent.
     * setAppScreenBrightness reads its input on the same scale by dividing by 255.
     */
    fun getScreenBrightness(context: Context): Int {
        return Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS, 125
        )
    }

    fun getSimOperatorName(context: Context): String? {
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperatorName
    }

    /**
     * Prefers the telephony device id and falls back to ANDROID_ID when that id is null or empty;
     * any Throwable gives "".
     */
    @SuppressLint("MissingPermission")
    fun getUniqueId(context: Context): String {
        return try {
            var phoneId =
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
            if (phoneId.isNullOrEmpty()) {
                phoneId = Settings.System.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            }
            phoneId ?: ""
        } catch (th: Throwable) {
            ""
        }
    }

    /**
     * 获取应用升级时下载的Apk的存储目录
     */
    fun getUpgradeDownloadDir(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * A stored OAID is handed back at once. Otherwise one is fetched through getOaid, passed to
     * the callback first, and then stored under "oaid" for the next call and for getCacheOaid. An
     * exception on this path is reported and the callback receives "".
     */
    fun initializeOaid(context: Context, callBack: (id: String?) -> Unit) {
       try {
           val oaid = MMKV.defaultMMKV().decodeString("oaid")
           if (!oaid.isNullOrEmpty()) {
               callBack.invoke(oaid)
           } else {
               getOaid(context) {
                   callBack.invoke(it)
                   MMKV.defaultMMKV().putString("oaid",it)
               }
           }
       }catch (th: Throwable){
           callBack.invoke("")
           CrashReport.postCatchedException(Throwable("initializeOaid error",th))
       }
    }

    fun isWifi(context: Context): Boolean {
        val networkInfo =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return networkInfo != null && networkInfo.type == 1
    }

    fun setAppScreenBrightness(i: Int, activity: Activity) {
        val window = activity.window
        val attributes = window.attributes
        // Window brightness is a 0..1 fraction, so i is divided by 255: 255 gives 1.0 and 51 gives
        // 0.2. Only this activity's window changes.
        attributes.screenBrightness = i / 255.0f
        window.setAttributes(attributes)
    }
}
