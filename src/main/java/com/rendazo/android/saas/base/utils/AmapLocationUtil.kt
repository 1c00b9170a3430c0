/*
 * Wraps one shared AMap location client so that callers can ask for a single location fix and be
 * told the result once. init must run first: it builds the client and attaches the shared
 * listener, and start or either request overload then restarts locating. Each result goes to every
 * one-shot listener added by request(listener), after which that list is cleared. It also goes to
 * the keyed listener of each type number queued by request(type), and the queue is drained.
 * getLocationData adds a permission prompt, a loading dialog, an error toast and optional reverse
 * geocoding, and reports a LatLng or null.
 */
package com.rendazo.android.saas.base.utils

import android.content.Context
import android.util.SparseArray
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

object AmapLocationUtil {

    /**
     * Stays null until init, so start, stop and release do nothing before then.
     */
    private var client: AMapLocationClient? = null

    /**
     * Only replaced on a successful fix, so after a failure it still holds the previous location.
     */
    var mCurrentLocation: AMapLocation? = null

    const val POI_QUERY_LOCATION = 1

    const val DEFAULT_LOCATION = 2

    /**
     * Keyed listeners stay registered across requests until cancelLocationListener removes them;
     * putting the same type again replaces the earlier listener.
     */
    private val locationListeners: SparseArray<LocationListener> by lazy {
        SparseArray()
    }

    /**
     * One-shot listeners, each notified for the next result only.
     */
    private val disposableListeners by lazy {
        CopyOnWriteArrayList<LocationListener>()
    }

    /**
     * Pending type numbers. The same type queued twice is notified twice, and a type with no
     * registered listener is polled and skipped.
     */
    private val requestQueue by lazy { ConcurrentLinkedQueue<Int>() }

    /**
     * An errorCode of 0 is the AMap success code. The client is stopped on every result, so each
     * start yields a single fix even though the option requests continuous locating. A null result
     * is reported with errorCode 0.
     */
    private var locationListener: AMapLocationListener? = AMapLocationListener { amapLocation ->
        if (amapLocation != null && amapLocation.errorCode == 0) {
            mCurrentLocation = amapLocation
            client?.stopLocation()
            disposableListeners.forEach {
                it.onLocationSuc(mCurrentLocation)
            }
            disposableListeners.clear()
            while (!requestQueue.isEmpty()) {
                val listener = locationListeners[requestQueue.poll()]
                listener?.onLocationSuc(mCurrentLocation)
            }
        } else {
            CrashReport.postCatchedException(Throwable("AmapLocationUtil with amapLocation=$amapLocation -- errorCode=${amapLocation?.errorCode ?: 0}-- errorInfo=${amapLocation?.errorInfo ?: ""}"))
            client?.stopLocation()
            disposableListeners.forEach {
                it.onLocationFailed(msg = "定位失败，请重试~")
            }
            disposableListeners.clear()
            while (!requestQueue.isEmpty()) {
                val listener = locationListeners[requestQueue.poll()]
                listener?.onLocationFailed(msg = "定位失败，请重试~")
            }
        }
    }

    /**
     * ll stays null unless a fix arrives, so denied permission, a failed fix or a thrown exception
     * all reach callBack with null.
     */
    fun getLocationData(context: Context, callBack: (latLng: LatLng?) -> Unit) {
        var ll: LatLng? = null
        try {
            PermissionHelper.showDialogLocationPermission(context) {
                if (it) {
                    if (context is BaseActivity) {
                        (context as BaseActivity).showLoadingDialog("正在获取定位数据...")
                    }
                    request(listener = object : LocationListener {
                        override fun onLocationFailed(msg: String?) {
                            BaseLog.e("ELBS 高德 -- onLocationFailed --  msg=$msg")
                            if (context is BaseActivity) {
                                (context as BaseActivity).dismissLoadingDialog()
                            }
                            CommonToast.toastError("定位失败，请重试~")
                            callBack(ll)
                        }

                        override fun onLocationSuc(amapLocation: AMapLocation?) {
                            amapLocation?.let {
                                // Moves to the UI thread before dismissing the loading dialog and
                                // calling back.
                                ThreadUtils.runOnUiThread {
                                    val lng = it.longitude
                                    //有经纬度但没有地址时，先逆地理编码再回调
                                    if (it.longitude != 0.0 && it.address.isNullOrEmpty()) {
                                        // The geocoding result is only logged; callBack still
                                        // receives the raw coordinates once the search returns.
                                        LocateViewModel().geoSearch(
                                            LatLng(it.latitude, it.longitude)
                                        ) { result, _ ->
                                            BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${result?.regeocodeAddress?.pois}")
                                            ll = LatLng(it.latitude, it.longitude)
                                            if (context is BaseActivity) {
                                                (context as BaseActivity).dismissLoadingDialog()
                                            }
                                            callBack(ll)
                                        }

                                    } else {
                                        ll = LatLng(it.latitude, it.longitude)
                                        if (context is BaseActivity) {
                                            (context as BaseActivity).dismissLoadingDialog()
                                        }
                                        callBack(ll)
                                        BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${amapLocation}")
                                    }
                                }
                            }
                        }
                    })
                } else {
                    callBack(ll)
                }
            }
        } catch (e: Throwable) {
            if (context is BaseActivity) {
                (context as BaseActivity).dismissLoadingDialog()
            }
            callBack(ll)
            CrashReport.postCatchedException(Throwable("WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)", e))
        }
    }

    fun init(context: Context) {
        // Calling init again makes a new client without destroying the old one.
        client = AMapLocationClient(context)
        client!!.setLocationListener(locationListener)
        val locationOption = AMapLocationClientOption()
        locationOption.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //高精度模式
        // Continuous mode, but the shared listener stops the client after the first result.
        locationOption.isOnceLocation = false
        // HTTP timeout in milliseconds, here 10 seconds.
        locationOption.setHttpTimeOut(10000)
        locationOption.isOnceLocationLatest = false
        // With the cache off, each request asks for a fresh fix instead of a cached one.
        locationOption.isLocationCacheEnable = false
        client?.setLocationOption(locationOption)
    }

    fun request(listener: LocationListener?) {
        if (listener != null) {
            disposableListeners.add(listener)
        }
        start()
    }

    fun start() {
        System.out.println("Amap start")
        // Stopping first restarts a run that is already in progress instead of leaving it running.
        client?.stopLocation()
        client?.startLocation()
    }

    fun stop() {
        client?.stopLocation()
    }

    /**
     * Only notifies the listener if one was registered for this type with addLocationListener; the
     * type stays queued until the next result arrives.
     */
    fun request(type: Int) {
        requestQueue.offer(type)
        start()
    }

    fun addLocationListener(type: Int, listener: LocationListener) {
        locationListeners.put(type, listener)
    }

    fun isExist(type: Int): Boolean {
        return locationListeners[type] != null
    }

    fun cancelLocationListener(type: Int) {
        locationListeners.remove(type)
    }

    /**
     * After this the shared listener is null, so a later init registers no listener and no results
     * are delivered.
     */
    fun release() {
        client?.stopLocation()
        client?.onDestroy()
        client?.unRegisterLocationListener(locationListener)
        locationListener = null
    }

    /**
     * onLocationSuc receives mCurrentLocation; onLocationFailed receives a fixed retry message.
     */
    interface LocationListener {
        fun onLocationSuc(amapLocation: AMapLocation?)

        fun onLocationFailed(msg: String?)
    }
}
