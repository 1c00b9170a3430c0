/*
 * Wraps AMap search services: reverse and forward geocoding, district lookup, input tips and paged
 * POI searches. District, geocode and tip requests each build a new search object and answer
 * through a callback or searchTipLiveData. Both POI searches share one PoiSearch and set
 * searchType first, which onPoiSearched uses to route results into rimPoiLiveData or
 * cityPoiLiveData as well as searchPoiLiveData. doGeocodeSearch chains reverse geocoding into a
 * district query by city code.
 */
package com.rendazo.android.saas.base.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.district.DistrictItem
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.tencent.bugly.crashreport.CrashReport
import java.lang.reflect.Modifier

open class LocateViewModel : ViewModel(), PoiSearch.OnPoiSearchListener {
    /**
     * One PoiSearch serves both searchPoi and searchPoiByCity, with this view model as its
     * listener, and each call replaces its bound and query before searching.
     */
    private var poiSearch = PoiSearch(Utils.getApp(), null).apply {
        setOnPoiSearchListener(this@LocateViewModel)
    }

    /**提示信息*/
    val searchTipLiveData = MutableLiveData<List<Tip>>()
    /**地址搜索*/
    val searchPoiLiveData = MutableLiveData<List<PoiItem>>()

    //搜索类型
    private var searchType = PoiSearchType.RIM_TYPE.value
    // 周边类型实时结果
    val rimPoiLiveData = MutableLiveData<List<PoiItem>>()
    // 城市类型实时结果
    val cityPoiLiveData = MutableLiveData<List<PoiItem>>()


    /**
     * 根据code搜索行政区域
     */
    fun searchDistrictQuery(keyWord: String, callback: (result: DistrictResult?) -> Unit) {
        val districtSearch = DistrictSearch(Utils.getApp())
        // The listener is attached before searchDistrictAsyn, so the asynchronous reply passes
        // through handleDistrictResult to the callback.
        districtSearch.setOnDistrictSearchListener {
            handleDistrictResult(callback, it)
        }
        val query = DistrictSearchQuery()
        query.keywords = keyWord
        query.setShowBoundary(true)
        districtSearch.query = query
        districtSearch.searchDistrictAsyn()
    }

    /**
     * 高德地图SDK反地址编码
     */
    fun geoSearch(latLng: LatLng, callback: (result: RegeocodeResult?, rCode: Int) -> Unit) {
        val geocoderSearch = GeocodeSearch(Utils.getApp())
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                callback.invoke(result, rCode)
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

            }
        })
        // Reverse geocodes within a radius of 1000 around the point in AMap coordinates; only
        // onRegeocodeSearched forwards to the callback, with rCode unchecked.
        geocoderSearch.getFromLocationAsyn(
            RegeocodeQuery(
                LatLonPoint(latLng.latitude, latLng.longitude),
                1000f,
                GeocodeSearch.AMAP
            )
        )
    }

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        // A null result, null pois or an empty list all count as no hits and clear all three
        // LiveData; otherwise searchPoiLiveData always gets the items and searchType picks one of
        // the other two.
        if (result?.pois != null && result.pois.isNotEmpty()) {
            Log.v("POIS", " = " + result.pois)
            searchPoiLiveData.postValue(result.pois)
            when (searchType) {
                PoiSearchType.RIM_TYPE.value -> {
                    rimPoiLiveData.postValue(result.pois)
                }
                PoiSearchType.CITY_TYPE.value -> {
                    cityPoiLiveData.postValue(result.pois)
                }
            }
        } else {
            searchPoiLiveData.postValue(emptyList())
            rimPoiLiveData.postValue(emptyList())
            cityPoiLiveData.postValue(emptyList())
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }


    private fun handleDistrictResult(
        callback: (result: DistrictResult?) -> Unit,
        it: DistrictResult?
    ) {
        if (it != null) {
            // Only the first district is looked at, and its fields are read without being kept;
            // the item only feeds the log line, and the callback gets the whole result, even when
            // it is null.
            val item: DistrictItem? = it.district?.firstOrNull()
            item?.districtBoundary()
            item?.adcode // 区域编码
            item?.center // 主城区中心点
            item?.citycode // 城市编码
            item?.level // 行政区划级别
            item?.name // 行政区名称
            LogUtils.d("行政区数据 ： ${item?.toString()}")
        }
        callback.invoke(it)
    }


    /**
     * 高德地图SDK基于行政区域编码获取城市数据
     */
    fun doGeocodeSearch(lng: LatLng?, callback: (result: DistrictResult?) -> Unit) {
        // A null coordinate returns at once, and the callback is never called.
        lng ?: return
        // If the result, address or city code is null, the district search and callback are
        // skipped, but the log line still runs.
        geoSearch(lng) { result, rCode ->
            result?.let {
                it.regeocodeAddress?.let { address ->
                    address.cityCode?.let {
                        searchDistrictQuery(address.cityCode) {
                            callback.invoke(it)
                        }
                    }
                }
            }
            LogUtils.d(
                "坐标地理逆编码:\n${result?.regeocodeAddress?.cityCode}\n${result?.regeocodeAddress?.adCode}\n${result?.regeocodeAddress?.towncode}\n${result?.regeocodeAddress?.city}\n${result?.regeocodeAddress?.countryCode}\n${result?.regeocodeAddress?.country}\n${result?.regeocodeAddress?.formatAddress}\n"
            )
        }
    }

    /**
     * 构建POI搜索条件
     */
    private fun buildQuery(
        point: LatLonPoint?,
        keyword: String?,
        types: String?,
        pageNum: Int,
        pageSize: Int,
        city: String?
    ): PoiSearch.Query {
        val query = PoiSearch.Query(
            keyword,
            types,
            city
        )
        // Only a non-empty city turns on city limiting, the centre point and distance sort, so
        // otherwise point is ignored. searchPoi passes "" and relies on its bound, while
        // searchPoiByCity passes a code and gets results sorted by distance from location.
        if (!city.isNullOrEmpty()) {
            query.cityLimit = true
            query.location = point
            query.setDistanceSort(true)
        }
        // Callers pass 10 per page, and sub-POIs are requested for each item.
        query.pageSize = pageSize
        query.pageNum = pageNum
        query.requireSubPois(true)
        return query
    }

    /**
     * 搜索提示
     */
    fun searchTips(context: Context?, inputValue: String, cityName: String?) {
        val query = InputtipsQuery(inputValue, cityName)
        // Tips are confined to cityName, and a null or empty tip list posts an empty list.
        query.cityLimit = true // 限制城市
        val inputTips = Inputtips(context, query)
        inputTips.setInputtipsListener { tipList, rCode ->
            if (tipList != null && tipList.isNotEmpty()) {
                searchTipLiveData.postValue(tipList)
            } else {
                searchTipLiveData.postValue(emptyList())
            }
        }
        inputTips.requestInputtipsAsyn()
    }

    //关键字搜索
    fun searchPoi(
        location: LatLng?,
        keyword: String?,
        pageNum: Int,
        radius: Int, //半径
    ) {
        // A null location falls back to latitude and longitude 0.0 as the centre of the radius
        // bound.
        searchType = PoiSearchType.RIM_TYPE.value
        poiSearch.bound =
            PoiSearch.SearchBound(LatLonPoint(location?.latitude ?: .0, location?.longitude ?: .0), radius) //范围
        // Uses a fixed pipe-separated list of POI type codes, page size 10 and an empty city, so
        // buildQuery adds no city limit or distance sort.
        poiSearch.query = buildQuery(
            null,
            keyword,
            "010000|020000|030000|040000|050000|060000|070000|080000|090000|100000|120000|140000|160000|170000",
            pageNum,
            10,
            ""
        )
        poiSearch.searchPOIAsyn()
    }

    //关键字搜索
    fun searchPoiByCity(
        location: LatLng?,
        keyword: String?,
        cityCode: String?,
        pageNum: Int,
    ) {
        var mCityCode = cityCode
        searchType = PoiSearchType.CITY_TYPE.value
        // Four listed codes are swapped for their mapped value, e.g. "310100" becomes "310000";
        // any other code, including null, passes through unchanged.
        when (cityCode) {
            "110100" -> {
                mCityCode = "110000"
            }
            "120100" -> {
                mCityCode = "120000"
            }
            "310100" -> {
                mCityCode = "310000"
            }
            "500100" -> {
                mCityCode = "500000"
            }
        }
        // Clearing the bound stops a radius left over from searchPoi from limiting this city
        // search.
        poiSearch.bound = null //范围
        poiSearch.query = buildQuery(
            LatLonPoint(location?.latitude ?: .0, location?.longitude ?: .0),
            keyword,
            "",
            pageNum,
            10,
            mCityCode
        )
        poiSearch.searchPOIAsyn()
    }

    fun setLatLonPoint(poiItem: PoiItem, latLon: LatLonPoint) {
        // Sets poiItem's declared field g to latLon by reflection, after writing that Field's
        // modifiers without FINAL into its accessFlags field.
        try {
            val declaredClass = poiItem::class.java.getDeclaredField("g")
            val field = declaredClass::class.java.getDeclaredField("accessFlags")
            field.isAccessible = true
            field.setInt(declaredClass, declaredClass.modifiers and Modifier.FINAL.inv())
            declaredClass.isAccessible = true
            declaredClass.set(poiItem, latLon)
        } catch (e: Throwable) {
            // Any failure is reported to CrashReport with both values in the message and is
            // otherwise swallowed.
            CrashReport.postCatchedException(
                Throwable(
                    "setLatLonPoint failed with poiItem=$poiItem, latLon=$latLon",
                    e
                )
            )
        }
    }

    /**
     * 高德地图SDK地址编码
     */
    fun geoSearch(poiItem: PoiItem, callback: (result: GeocodeResult?, rCode: Int) -> Unit) {
        val geocoderSearch = GeocodeSearch(Utils.getApp())
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                callback.invoke(result, rCode)
            }
        })
        // Builds the query text from province, city and snippet, with a null province or city
        // taken as empty. The title is used only when that text is empty, and the query is scoped
        // to poiItem.cityCode.
        var address = StringBuilder()
            .append(poiItem.provinceName ?: "")
            .append(poiItem.cityName ?: "")
            .append(poiItem.snippet).toString()

        if (address.isEmpty()) address = poiItem.title
        geocoderSearch.getFromLocationNameAsyn(
            GeocodeQuery(
                address,
                poiItem.cityCode
            )
        )
    }

    /**
     * These Int values are what searchType stores and what onPoiSearched compares against.
     */
    enum class PoiSearchType(val value: Int) {
        RIM_TYPE(0),//周边
        CITY_TYPE(1),//城市
    }
}
