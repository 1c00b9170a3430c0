/*
 * Finds which of three known map apps are installed and hands a destination, or a start and a
 * destination, to the one the user picks as a deep-link URI. The package names in mapDisplayNames
 * drive everything: isMapInstalled turns them into NavigationData rows, and the two
 * showChooseNavigation overloads show those rows in a NavigationDialog. Each dialog pick is routed
 * by package name to toGaoDeRoute, toBaiDuDirection or toTenCent. Each of those builds a query
 * string, adding only the non-empty optional parameters, and starts an Activity with the parsed
 * URI. When no listed app is installed, a toast is shown instead of the dialog.
 */
package com.rendazo.android.saas.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.Utils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.dialog.NavigationDialog

/**
 * Note:导航工具
 * 可导航的包名
 **/
object NavigationUtils {
    //第三方包名
    private val mapDisplayNames = mutableMapOf(
        MapStatus.MINI_MAP.value to "高德地图",
        MapStatus.BAIDU_MAP.value to "百度地图",
        MapStatus.TENCENT_MAP.value to "腾讯地图"
    )

    //包名 与 地图名称
    val mapHashMap: Map<String, String>
        get() = mapDisplayNames

    /**
     * 判断第三方是否安装 apk
     */
    fun isInstalled(context: Context): List<NavigationData> {
        // Scans every installed application and keeps those whose package name is a key of
        // mapDisplayNames, so the result follows the device's app order rather than the map's
        // order.
        val mapAppsPackageName: MutableList<NavigationData> = ArrayList() //已安装的apk包名
        val packageInfoList =
            context.packageManager.getInstalledApplications(0)
        for (info in packageInfoList) {
            val packageName = info.packageName
            Log.v("第三方包名 ---- ", "$packageName\n")
            // Each installed package is compared with all keys; a package matches at most one key,
            // so it is added at most once.
            for ((key, value) in mapDisplayNames) {
                if (packageName == key) mapAppsPackageName.add(NavigationData(key, value, false))
            }
        }
        return mapAppsPackageName
    }

    /**
     * 判断第三方是否安装 apk
     */
    fun isMapInstalled(context: Context): List<NavigationData> {
        // Probes each known package directly instead of listing all apps, so results follow the
        // map's insertion order, e.g. the first key first when all three are installed.
        val apps = mapHashMap
        val mapAppsPackageName: MutableList<NavigationData> = ArrayList() //已安装的apk包名
        for ((key, value) in apps) {
            var packageInfo: PackageInfo?
            packageInfo = try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed;
                // that case is mapped to null so the app is skipped.
                context.packageManager.getPackageInfo(key, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            // Every entry is created with its selection flag set to false.
            if (packageInfo != null) mapAppsPackageName.add(NavigationData(key, value, false))
        }
        return mapAppsPackageName
    }

    /**
     * @param context
     * @param lng     经纬度---- 目的经纬度
     */
    fun showChooseNavigation(
        context: Context,
        childFragmentManager: FragmentManager,
        lng: LatLng?
    ) {
        // An empty list means none of the three apps is installed, which selects the toast branch
        // below.
        val data = isMapInstalled(context)
        if (data.isNotEmpty()) {
            // Each pick is dispatched on data.pageName, which holds the package name the row was
            // built from.
            val dialog = NavigationDialog.getInstance(isMapInstalled(context))
            dialog.setOnItemSelectInter(object : NavigationDialog.OnItemSelectListener<NavigationData> {
                override fun onItemSelect(data: NavigationData?) {
                    if (data != null) {
                        when (data.pageName) {
                            // Only the destination is given, so the start is left to the map app;
                            // dlat and dlon come from lng, and a null lng gives the text null for
                            // both.
                            MapStatus.MINI_MAP.value -> toGaoDeRoute(
                                context, MapStatus.MINI_MAP.value, dlat = lng?.latitude.toString(), dlon = lng?.longitude.toString()
                            )
                            // Destination is formatted as latitude,longitude, e.g. 39.9 and 116.3
                            // become "39.9,116.3".
                            MapStatus.BAIDU_MAP.value -> toBaiDuDirection(
                                context,
                                destination = (
                                        lng?.latitude.toString() + ","
                                        + lng?.longitude.toString())
                            )
                            // Same latitude,longitude string as the branch above, passed as the
                            // destination coordinate.
                            MapStatus.TENCENT_MAP.value -> toTenCent(
                                context,
                                tocoord = (
                                        lng?.latitude.toString() + ","
                                        + lng?.longitude.toString())
                            )
                        }
                    }
                }
            })
            // Shown through the caller's child FragmentManager, so the dialog is tied to that
            // fragment.
            dialog.show(childFragmentManager, "")
        } else {
            // Reached only when no listed map app is installed.
            CommonToast.toast("当前手机无地图软件")
        }
    }

    //orgin：起点 起点、终点不能同时为空。
    //region：所在城市或区域
    //mode：导航类型
    //destination	终点---- 目的经纬度
    //destination_region	地理编码后的目的地所在城市
    fun toBaiDuDirection(
        context: Context,
        origin: String? = null,
        destination: String,
        mode: String? = "driving",
        region: String? = null,
        originRegion: String? = null,
        destinationRegion: String? = null,
        sy: String? = null,
        index: String? = null,
        target: String? = null,
        coordType: String? = "gcj02",
        packageName: String? = Utils.getApp().packageName
    ) {
        val uri = StringBuffer("baidumap://map/direction?mode=$mode")
        // These flags record whether a start and a destination were appended, for the check below.
        var isOrigin = false
        if (!TextUtils.isEmpty(origin)) {
            uri.append("&origin=$origin")
            isOrigin = true
        }
        var isDestination = false
        if (!TextUtils.isEmpty(destination)) {
            uri.append("&destination=$destination")
            isDestination = true
        }
        // Stops with a toast before any Intent is built when both the start and the destination
        // are empty.
        if (!isOrigin && !isDestination) {
            CommonToast.toast(" 请输入起点或目的地")
            return
        }
        if (!TextUtils.isEmpty(region)) {
            uri.append("&region=$region")
        }
        if (!TextUtils.isEmpty(originRegion)) {
            uri.append("&origin_region=$originRegion")
        }
        if (!TextUtils.isEmpty(destinationRegion)) {
            uri.append("&destination_region=$destinationRegion")
        }
        if (!TextUtils.isEmpty(sy)) {
            uri.append("&sy=$sy")
        }
        if (!TextUtils.isEmpty(index)) {
            uri.append("&index=$index")
        }
        if (!TextUtils.isEmpty(target)) {
            uri.append("&target=$target")
        }
        // coordType defaults to gcj02, so coord_type is sent unless the caller passes an empty
        // string or null.
        if (!TextUtils.isEmpty(coordType)) {
            uri.append("&coord_type=$coordType")
        }
        // The Intent has no explicit action; it carries only the URI as its data.
        val intent = Intent()
        intent.data = Uri.parse(uri.toString())
        context.startActivity(intent)
    }

    /**
     * sId	POI ID	用作起点
     * sLat
     * sLon	起点纬度、起点经度  sLat与sLon须同时存在否则都无效 起点 与 sId 不能同时存在
     * sName	名称（此名称将被显示）  sLat与sLon 起点 需要传名称否则不显示
     * did POI ID	不传，表明用户位置作为起点 途经点（即经过的点）与 起终点 同时存在时，高德地图只能进行步行路线规划，车路线规划会规划为起终点之间的路径。
     * dLat 目的点纬度、目的点经度  dlat与dlon同时存在否则都无效
     * dlon
     * dName	名称（此名称将被显示）
     * dev  dlat dlon 和起点sId 坐标系同时  0:输入的终点和起点为GPS坐标、或者由起点和终点的name在高德地图上获取的经纬度  1:输入的终点和起点为火星坐标  2:输入的终点和起点为百度地图坐标
     * x t 表2 交通方式 0	驾车 1	步行 2	公交
     */
    fun toGaoDeRoute(
        context: Context,
        sourceApplication: String?,
        sid: String? = null,
        slat: String? = null,
        slon: String? = null,
        sname: String? = null,
        did: String? = null,
        dlat: String?,
        dlon: String?,
        dname: String? = null,
        dev: String? = "0",
        time: String? = "0"
    ) {
        // sourceApplication is written as given, so a null value becomes the text null in the URI.
        val uri = StringBuffer("androidamap://route/plan?sourceApplication=$sourceApplication")
        if (!TextUtils.isEmpty(sid)) {
            uri.append("&sid=").append(sid)
        }
        if (!TextUtils.isEmpty(slat)) {
            uri.append("&slat=").append(slat)
        }
        if (!TextUtils.isEmpty(slat)) {
            uri.append("&slat=").append(slat)
        }
        if (!TextUtils.isEmpty(slon)) {
            uri.append("&slon=").append(slon)
        }
        if (!TextUtils.isEmpty(sname)) {
            uri.append("&sname=").append(sname)
        }
        if (!TextUtils.isEmpty(did)) {
            uri.append("&did=").append(did)
        }
        // Destination, dev and t are always appended without an emptiness check, so null values
        // appear as the text null; with the defaults dev=0 and t=0.
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dName=")
            .append(dname)
            .append("&dev=").append(dev).append("&t=").append(time)
        val intent = Intent()
        // ACTION_VIEW with the DEFAULT category lets the app registered for the URI scheme receive
        // it.
        intent.action = "android.intent.action.VIEW"
        intent.addCategory("android.intent.category.DEFAULT")
        val uria = Uri.parse(uri.toString())
        intent.data = uria
        context.startActivity(intent)
    }


    //type 导航类型 值为"drive"，"bus"，"walk"，"ride"，不传默认驾车
    //from	起点经纬度  示例 from=39.938001,116.384567
    //fromcoord	Coord    起点经纬度  from_coord=39.938001,116.384567
    //to	终点经纬度  to=40.038001,116.484567
    //tocoord	终点经纬度  tocoord=39.938001,116.384567
    // referer	开发者名称，默认为应用包名
    fun toTenCent(
        context: Context,
        type: String? = "drive",
        from: String? = null,
        fromCoord: String? = null,
        to: String? = null,
        tocoord: String,
        referer: String? = Utils.getApp().packageName
    ) {
        // type is required by the query, so it is always written first.
        val uri = StringBuffer("qqmap://map/routeplan?type=")
        // An empty or null type falls back to drive, matching the default value.
        uri.append(if (TextUtils.isEmpty(type)) "drive" else type)
        if (!TextUtils.isEmpty(from)) {
            uri.append("&from=$from")
        }
        if (!TextUtils.isEmpty(fromCoord)) {
            uri.append("&fromcoord=$fromCoord")
        }
        if (!TextUtils.isEmpty(to)) {
            uri.append("&to=$to")
        }
        // tocoord is a non-null parameter but can still be empty, in which case it is left out.
        if (!TextUtils.isEmpty(tocoord)) {
            uri.append("&tocoord=$tocoord")
        }
        if (!TextUtils.isEmpty(referer)) {
            uri.append("&referer=$referer")
        }
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.addCategory("android.intent.category.DEFAULT")
        intent.data = Uri.parse(uri.toString())
        context.startActivity(intent)
    }


    //Lat，Lng 原点经纬度
    //Lat，Lng 目的地经纬度
    fun showChooseNavigation(
        context: Context,
        childFragmentManager: FragmentManager,
        lng: LatLng?,
        lng1: LatLng?,
        s: String?
    ) {
        // Same flow as the one-point overload, but with a start point lng and an end point lng1.
        val data = isMapInstalled(context)
        if (data.isNotEmpty()) {
            // The extra text s is handed to the dialog together with the installed app list.
            val dialog = NavigationDialog.getInstance(isMapInstalled(context), s)
            dialog.setOnItemSelectInter(object : NavigationDialog.OnItemSelectListener<NavigationData> {
                override fun onItemSelect(data: NavigationData?) {
                    if (data != null) {
                        when (data.pageName) {
                            MapStatus.MINI_MAP.value -> {

                                // Start and end are sent as separate latitude and longitude
                                // values, each taken from its own LatLng.
                                toGaoDeRoute(
                                    context, MapStatus.MINI_MAP.value,
                                    slat = lng?.latitude.toString(), slon = lng?.longitude.toString(),
                                    dlat = lng1?.latitude.toString(), dlon = lng1?.longitude.toString()
                                )
                            }
                            MapStatus.BAIDU_MAP.value -> {
                                // Both points use the latitude,longitude format, e.g. origin
                                // "39.9,116.3" and destination "40.0,116.4".
                                toBaiDuDirection(
                                    context,
                                    origin = lng?.latitude.toString() + "," + lng?.longitude.toString(),
                                    destination = lng1?.latitude.toString() + "," + lng1?.longitude.toString())
                            }
                            MapStatus.TENCENT_MAP.value -> {
                                // The start goes into fromCoord rather than from; type and referer
                                // keep their defaults.
                                toTenCent(
                                    context,
                                    fromCoord = lng?.latitude.toString() + "," + lng?.longitude.toString(),
                                    tocoord = lng1?.latitude.toString() + "," + lng1?.longitude.toString())
                            }
                        }
                    }
                }
            })
            dialog.show(childFragmentManager, "")
        } else {
            CommonToast.toast("当前手机无地图软件")
        }
    }

}
