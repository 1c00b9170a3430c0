/*
 * Provides AMap helpers for geodesic distance from a point to a polyline of vertices, for a small
 * square polygon sized from the visible map, and for turning the device location or a given
 * coordinate into a PoiItem. The location flow first checks permission through PermissionHelper,
 * then calls AmapLocationUtil. When the fix carries no address, it reverse-geocodes through a
 * fresh LocateViewModel. Every PoiItem result reaches callers through one (PoiItem?, String?)
 * callback, which the other overloads adapt to simpler callback shapes.
 */
package com.rendazo.android.saas.base.utils.map

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.tencent.bugly.crashreport.CrashReport
import java.math.BigDecimal
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object GAMapUtils {

    /**
     * 计算一个点到另一个点的距离
     * @param lng1 lat=纬度，lng=经度
     * @param lng2 lat=纬度，lng=经度
     * @return 返回的是距离值，单位：米m
     */
    private fun haversineDistance(lng1: LatLng, lng2: LatLng): BigDecimal {
        val r = BigDecimal("6378137") // 地球半径（单位：米）

        val lat1 = Math.toRadians(lng1.latitude)
        val lon1 = Math.toRadians(lng1.longitude)
        val lat2 = Math.toRadians(lng2.latitude)
        val lon2 = Math.toRadians(lng2.longitude)

        val dLat = lat2 - lat1
        val dLon = lon2 - lon1

        // This is the haversine term a; the central angle below is 2·atan2(√a, √(1−a)). For
        // example, two equator points 1° of longitude apart give a ≈ 7.615e-5, c ≈ 0.017453 rad,
        // and a result of about 111319 m.
        val haversine = sin(dLat / 2).pow(2) +
                cos(lat1) * cos(lat2) *
                sin(dLon / 2).pow(2)
        val centralAngle = 2 * atan2(sqrt(haversine), sqrt(1 - haversine))

        // The Double angle is converted once here, so only the final multiplication is done in
        // BigDecimal.
        return r * centralAngle.toBigDecimal()
    }

    /**
     * 计算一个点到一个多边形的距离，取最短的一个
     * 首先需要遍历连接多边形每个顶点之间的线段，然后一一计算点到该线段的最短距离
     * （如果点到一条线段的最短距离是一个垂线距离，则垂点一定在该线段上，否则取两个端点中距离更短的一个点来计算距离）
     */
    fun calculateDistanceToPolygon(
        point: LatLng,
        polygon: List<LatLng>
    ): BigDecimal {
        // This sentinel is returned unchanged when the list has fewer than two vertices, because
        // the loop then never runs.
        var minDistance = BigDecimal.valueOf(Double.MAX_VALUE)
        // Only consecutive pairs (i, i+1) are measured, so the edge from the last vertex back to
        // the first counts only if the list repeats its first vertex at the end.
        for (i in 0 until polygon.size - 1) {
            val distance = distanceToSegment(point, polygon[i], polygon[i + 1])
            minDistance = minOf(minDistance, distance)
        }
        return minDistance
    }

    /**
     * 计算一个点到一条线段的距离，如果存在垂点，距离是垂线距离，垂点是指以当前点画一条垂直线，交线段于某一点
     */
    private fun distanceToSegment(p: LatLng, s1: LatLng, s2: LatLng): BigDecimal {
        // The projection works on raw degree differences as if they were planar coordinates; only
        // the final distance to the chosen foot point is geodesic.
        val v = LatLng(s2.latitude - s1.latitude, s2.longitude - s1.longitude)
        val w = LatLng(p.latitude - s1.latitude, p.longitude - s1.longitude)
        val dotProduct = w.latitude * v.latitude + w.longitude * v.longitude
        val lengthSquared = v.latitude * v.latitude + v.longitude * v.longitude
        // Coincident endpoints would make the ratio below divide by zero, so the distance to that
        // single point is used instead.
        if (lengthSquared == 0.0) return haversineDistance(p, s1) // 线段的长度为0的情况
        // 投影比例限制在线段范围内
        val se = (dotProduct / lengthSquared).coerceIn(0.0, 1.0)
        // For example, with s1=(0,0), s2=(0,2) and p=(1,3): dot=6 and length²=4, so the ratio 1.5
        // is clamped to 1 and the distance is measured to s2.
        return haversineDistance(
            p,
            LatLng(
                s1.latitude + v.latitude * se,
                s1.longitude + se * v.longitude
            )
        )
    }

    /**
     * 创建四个点，构成一个区域，用于地图串标
     * 该区域的范围为当前视图的30分之1
     */
    fun doCreatePolygonOptions(aMap: AMap, latitude: Double, longitude: Double): PolygonOptions {
        // Each visibleRegion corner is read from a fresh projection query; the four values are
        // only logged.
        val farLeft = aMap.projection.visibleRegion.farLeft
        val farRight = aMap.projection.visibleRegion.farRight
        val nearLeft = aMap.projection.visibleRegion.nearLeft
        val nearRight = aMap.projection.visibleRegion.nearRight
        Log.v(
            "GAMapUtils",
            "farLeft = $farLeft\n " +
                "farRight = $farRight\n " +
                "nearLeft = $nearLeft\n " +
                "nearRight = $nearRight"
        )
        val left = farLeft.latitude
        val top = nearRight.latitude
        // The visible width in degrees of longitude, from the far-left corner to the near-right
        // corner.
        val longitudeH = nearRight.longitude - farLeft.longitude
        val singleHorizontal = longitudeH / 30   //根据此数值设置标线水平方向的单位长度

        // The square is centred on the given point with a half-side of width/30 degrees on both
        // axes; a 0.3° wide view gives corners at latitude ±0.01 and longitude ±0.01.
        return PolygonOptions().addAll(mutableListOf(    //逆时针，构成一个四边形
            LatLng(latitude + singleHorizontal, longitude + singleHorizontal),
            LatLng(latitude + singleHorizontal, longitude - singleHorizontal),
            LatLng(latitude - singleHorizontal, longitude - singleHorizontal),
            LatLng(latitude - singleHorizontal, longitude + singleHorizontal),
        ))
    }

    /**
     * The callback receives (poi, null) on success and (null, code) when the location request
     * fails. It is not called at all when permission is denied or when the success callback
     * delivers a null location.
     */
    fun getMapLocationPoiItem(mContext: Context, callBack: (PoiItem?, String?) -> Unit) {
        try {
            // The context is cast to BaseActivity in each branch, so it must be one for the
            // loading dialog to show and dismiss.
            PermissionHelper.showDialogLocationPermission(mContext) { success ->
                if (success) {
                    (mContext as BaseActivity).showLoadingDialog("正在获取定位数据...")
                    /** [AmapLocationUtil] 定位使用高德实现 */
                    AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
                        // The error code is passed to the caller before the dialog is dismissed
                        // and the toast is shown.
                        override fun onLocationFailed(code: String?) {
                            callBack(null, code)
                            BaseLog.e("ELBS 高德 -- onLocationFailed --  msg=$code")
                            (mContext as BaseActivity).dismissLoadingDialog()
                            CommonToast.toastError("定位失败，请重试~")
                        }

                        // The loading dialog is dismissed before the null check, so it closes even
                        // when no location arrives.
                        override fun onLocationSuc(aMapLocation: AMapLocation?) {
                            (mContext as BaseActivity).dismissLoadingDialog()
                            aMapLocation?.let {
                                //主线程
                                ThreadUtils.runOnUiThread {
                                    // Reverse geocoding runs only for a non-zero longitude with an
                                    // empty address. A fix at longitude 0.0 falls to the else
                                    // branch and uses its own, possibly empty, address fields.
                                    if (it.longitude != 0.0 && it.address.isNullOrEmpty()) {
                                        val latLngs = LatLng(it.latitude, it.longitude)
                                        val locateViewModel = LocateViewModel()
                                        locateViewModel.geoSearch(latLngs) { address, point ->
                                            BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${address?.regeocodeAddress?.pois}")
                                            // The PoiItem title keeps the fix's poiName, while the
                                            // snippet comes from the geocoder. A missing geocode
                                            // result turns the snippet into the text "null"
                                            // through Kotlin's nullable toString.
                                            val pois =
                                                PoiItem(
                                                    it.poiName.toString(),
                                                    LatLonPoint(
                                                        it.latitude,
                                                        it.longitude
                                                    ),
                                                    "",
                                                    address?.regeocodeAddress?.formatAddress.toString()
                                                ).apply {
                                                    provinceName = address?.regeocodeAddress?.province
                                                    cityName = address?.regeocodeAddress?.city
                                                    adName = address?.regeocodeAddress?.district
                                                }
                                            callBack(pois, null)
                                        }
                                    } else {
                                        // Province, city and district come straight from the
                                        // location fix instead of a geocode lookup.
                                        val pois =
                                            PoiItem(
                                                it.poiName.toString(),
                                                LatLonPoint(it.latitude, it.longitude),
                                                "",
                                                it.address.toString()
                                            ).apply {
                                                provinceName = it.province
                                                cityName = it.city
                                                adName = it.district
                                            }
                                        callBack(pois, null)
                                        BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=$aMapLocation")
                                    }
                                }
                            }
                        }
                    })
                }
            }
        } catch (e: Throwable) {
            (mContext as BaseActivity).dismissLoadingDialog()
            // Only exceptions thrown while this try block is executing reach here. Callbacks that
            // run after the method returns are outside it.
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }
    /**
     * Reverse-geocodes a coordinate the caller already has, without a permission check or a
     * location request. Both the PoiItem title and its snippet are the formatted address.
     */
    fun getMapLocationPoiItemForLatlng(latLng: LatLng,callBack: (PoiItem?, String?) -> Unit){
        // A zero on either axis counts as an invalid fix, reports the fixed message as the error,
        // and skips the geocode lookup.
        if (latLng.latitude == 0.0 || latLng.longitude == 0.0) {
            callBack(null, "定位失败，请重试~")
            CommonToast.toastError("定位失败，请重试~")
            return
        }
        val locateViewModel = LocateViewModel()
        // The error argument is always null on this path, even when the geocoder returns no
        // address.
        locateViewModel.geoSearch(latLng) { address, point ->
            BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${address?.regeocodeAddress?.pois}")
            val pois =
                PoiItem(
                    address?.regeocodeAddress?.formatAddress.toString(),
                    LatLonPoint(
                        latLng.latitude,
                        latLng.longitude
                    ),
                    "",
                    address?.regeocodeAddress?.formatAddress.toString()
                ).apply {
                    provinceName = address?.regeocodeAddress?.province
                    cityName = address?.regeocodeAddress?.city
                    adName = address?.regeocodeAddress?.district
                }
            callBack(pois, null)
        }
    }

    /**
     * 定位结果回调：经度、纬度及定位点的PoiItem，定位失败时都为null
     */
    interface GAMapResultCallback {
        fun onPoiSearchResult(gaLong: Double?, gaLat: Double?, poiItem: PoiItem?)
    }

    /**
     * The error code is dropped, so callers can tell failure only by the null PoiItem.
     */
    fun getMapLocationPoiItem(mContext: Context, callBack: (PoiItem?) -> Unit) {
        getMapLocationPoiItem(mContext) { poiItem, _ -> callBack(poiItem) }
    }

    /**
     * The success flag is simply whether a PoiItem was produced.
     */
    fun getMapLocationPoiItem(mContext: Context, listener: OnMapGetLocationPoiItemListener) {
        getMapLocationPoiItem(mContext) { poiItem, _ -> listener.doGetMapPoiItem(poiItem != null, poiItem) }
    }

    /**
     * Longitude is passed before latitude; both are null when the location lookup fails.
     */
    fun getMapLocationPoiItem(mContext: Context, callback: GAMapResultCallback) {
        getMapLocationPoiItem(mContext) { poiItem, _ ->
            callback.onPoiSearchResult(poiItem?.latLonPoint?.longitude, poiItem?.latLonPoint?.latitude, poiItem)
        }
    }

    /**
     * 定位失败时提示前往设置页开启定位权限
     */
    fun doShowOpenMapLocationPermissionDialog(activity: Activity) {
        // The layout is inflated without a parent, and only its title text is replaced before it
        // is handed to DialogHelper.
        val view = LayoutInflater.from(activity).inflate(R.layout.lib_base_dialog_base_hint, null)
        view.findViewById<TextView>(R.id.tv_title).text = "定位失败，请前往设置开启定位权限后重试"
        val dialog = DialogHelper.getDoubleBtDialog(
            activity,
            view,
            "取消",
            "去设置",
            object : DialogHelper.DoubleClickListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    // The dialog is dismissed before leaving for the system settings page, so it
                    // is not shown again on return.
                    PermissionHelper.goIntentSetting()
                }
            })
        // Touching outside does not close the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
