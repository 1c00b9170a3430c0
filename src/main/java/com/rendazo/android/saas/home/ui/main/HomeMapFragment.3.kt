package com.rendazo.android.saas.home.ui.main

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.data.TemplateItem
import com.rendazo.android.saas.home.data.AssetsQueryData
import com.rendazo.android.saas.home.data.Condition
import com.rendazo.android.saas.home.data.ConfigData
import com.rendazo.android.saas.home.data.ElectronicData
import com.rendazo.android.saas.home.data.MapBusinessType
import com.rendazo.android.saas.home.data.PoiMapValueData
import com.rendazo.android.saas.home.data.PoiResult
import com.rendazo.android.saas.home.data.SurveyMapResultData
import com.rendazo.android.saas.home.data.ToolBarData
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.impl.Router
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.rosuh.filepicker.utils.getDp
import org.json.JSONObject

@FragmentAnno(value = "HomeFragment")
internal class HomeMapFragment : BaseFragment(), AMap.OnMapLoadedListener, AMap.OnCameraChangeListener,
    AMap.OnMyLocationChangeListener, OnAntiShakeClickListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    private lateinit var mHomeMapViewModel: HomeMapViewModel
    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding
    private var createPoisJob: Job? = null

    /**
     * This map is filled from the IO coroutine in onBindSurveyMapResult and iterated on the main
     * thread.
     */
    private val mMapPoiMap = ConcurrentHashMap<PoiResult, PoiMapValueData>()
    var mMapIconMap: MutableMap<String, String> = mutableMapOf()
    private var isDataRendered: AtomicBoolean = AtomicBoolean(false) //数据是否渲染
    private var hasMapDragged: Boolean = false//是否有地图拖动
    var mSelectMarkerResultData: PoiResult? = null//已选择的标记
    private var mQueryDataList: MutableList<Condition>? = null
    private var mPoiSelectData: String? = null
    private var mCurrentPoi: PoiItem? = null
    private var mToolBarData: ToolBarData? = null
    private var mTempleTitle: String? = null

    private var mCityName: String? = null
    private val polygonList: MutableList<Polygon> = mutableListOf()

    private var mCityCode: Int? = null
    private var mStageType: Int? = null//阶段

    private fun onAutoSelectMoveMap() {
        // The property is copied into a local so the null check smart-casts it and one value is
        // used for the whole method.
        @Suppress("NAME_SHADOWING") val mPoiSelectData = mPoiSelectData
        if (mPoiSelectData.isNullOrEmpty()) return
        try {
            val resultJson = JSONObject(mPoiSelectData)
            // optDouble returns NaN when a key is missing, and optInt below returns 0.
            val longitude = resultJson.optDouble("longitude")
            val latitude = resultJson.optDouble("latitude")
            // The flag is set before the animation starts, so it is already true when camera
            // callbacks fire.
            hasMapDragged = true
            getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), ConfigManager.layerLevel))
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("HomeMapFragment ---- onAutoSelectPoi ---- mPoiSelectData=${mPoiSelectData}", e))
        }
    }

    private fun onAutoSelectPoi() {
        // This reads the same pending selection as onAutoSelectMoveMap. That method does not clear
        // it, so it is still available here.
        @Suppress("NAME_SHADOWING") val mPoiSelectData = mPoiSelectData
        if (mPoiSelectData.isNullOrEmpty()) return
        try {
            val resultJson = JSONObject(mPoiSelectData)
            val ownerId = resultJson.optInt("ownerId")
            val businessType = resultJson.optInt("businessType")
            val longitude = resultJson.optDouble("longitude")
            val latitude = resultJson.optDouble("latitude")
            // Every marker that matches both ownerId and businessType is selected, not only the
            // first one.
            for ((selectPoi, _) in mMapPoiMap) {
                if (selectPoi.ownerId == ownerId && selectPoi.businessType == businessType) {
                    onAutoSelectMarkerOnMap(selectPoi)
                }
            }
            // The pending selection is cleared only after a successful parse and scan. If parsing
            // throws, it stays set.
            this.mPoiSelectData = null
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("HomeMapFragment ---- onAutoSelectPoi ---- mPoiSelectData=${mPoiSelectData}", e))
        }
    }

    fun onBindConfigData(data: ConfigData?) {
        // A null config leaves ConfigManager unchanged. The centre circle is rebuilt only after
        // the new values are stored.
        data?.let { configData ->
            ConfigManager.antiCheatFlag = configData.antiCheatFlag
            ConfigManager.range = configData.range
            ConfigManager.cameraSwitch = configData.cameraSwitch
            ConfigManager.layerLevel = configData.layerLevel
            ConfigManager.attachmentSize = configData.attachmentSize
            ConfigManager.videoDuration = configData.videoDuration
            onCreateMapCenterCircle()
        }
    }

    private fun onBindFiveAReportButton() {
        // The target defaults to the camera centre. A selected marker overrides it.
        var lat: Double = getAMap().cameraPosition.target.latitude
        var lng: Double = getAMap().cameraPosition.target.longitude
        var shopId: String? = null
        var shopName: String? = null
        mSelectMarkerResultData?.let {
            lat = it.lat
            lng = it.lon
            // Shop id and name are sent only when the selected marker is a TYPE_BUNK. Otherwise
            // they go as null.
            if (it.businessType == MapBusinessType.TYPE_BUNK.value) {
                shopId = it.ownerId.toString()
                shopName = it.name.toString()
            }
        }
        val extJsonData = JSONObject().apply {
            put("pageSourceType", 0)
            put("lat", lat)
            put("lng", lng)
            put("shopId", shopId)
            put("shopName", shopName)
        }
        Router.with(this)
            .host(ModuleConfig.Assess.Host.value)
            .path(ModuleConfig.Assess.FiveAReportPage.value)
            .putString("ext", extJsonData.toString())
            .forward()
    }

    /**
     * City outlines are drawn with a 4dp stroke and district outlines with 2dp. Both have a
     * transparent fill. Every polygon is kept in polygonList.
     */
    fun onBindPolygonData(data: ElectronicData?) {
        data?.polygonList?.forEach {
            val polygonX: MutableList<LatLng> = mutableListOf()
            it?.forEach { item ->
                val latLng = LatLng(item.lat, item.lon)
                polygonX.add(latLng)
            }
            val polygon = getAMap().addPolygon(
                PolygonOptions().strokeWidth(4.getDp())
                    .fillColor(Color.parseColor("#00000000"))
                    .strokeColor(Color.parseColor("#347FFF"))
                    .addAll(polygonX)
            )
            polygonList.add(polygon)
        }
        data?.districts?.forEach {
            it.polygonList?.forEach { items ->
                val polygonX: MutableList<LatLng> = mutableListOf()
                items?.forEach { item ->
                    val latLng = LatLng(item.lat, item.lon)
                    polygonX.add(latLng)
                }
                val polygon = getAMap().addPolygon(
                    PolygonOptions().strokeWidth(2.getDp())
                        .fillColor(Color.parseColor("#00000000"))
                        .strokeColor(Color.parseColor("#347FFF"))
                        .addAll(polygonX)
                )
                polygonList.add(polygon)
            }
        }
    }

    fun onBindQueryData(data: AssetsQueryData?) {
        data?.let {
            mMapIconMap.clear()
            // The old map is cleared before the reference is replaced by the new logoMap.
            mMapIconMap = it.logoMap
            @Suppress("NAME_SHADOWING") val queryDataList = it.condition
            // A null or empty condition list hides the property panel and resets the query list to
            // null.
            if (queryDataList.isNullOrEmpty()) {
                mHomeFragmentMapBinding.homeLayout.layoutProperty.visibility = View.GONE
                mQueryDataList = null
            } else {
                mHomeFragmentMapBinding.homeLayout.layoutProperty.visibility = View.VISIBLE
                mQueryDataList = it.condition
            }
            // This flag only ever moves from false to true.
            if (!isDataRendered.get()) {
                isDataRendered.set(true)
            }
            // Side data is drawn before the survey result is requested, so it reflects the new
            // query list.
            onInitDrawSideData()
            getSurveyMapResult()
        }
    }

    private fun onBindRimInquireButton() {
        var lat: Double = getAMap().cameraPosition.target.latitude
        var lng: Double = getAMap().cameraPosition.target.longitude
        var shopId: String? = null
        mSelectMarkerResultData?.let {
            lat = it.lat
            lng = it.lon
            // Unlike the 5A report and assessment pages, this sends the owner id for a selected
            // marker of any business type.
            shopId = it.ownerId.toString()
        }
        val extJsonData = JSONObject().apply {
            put("lat", lat)
            put("lng", lng)
            put("shopId", shopId)
        }
        Router.with(this)
            .host(ModuleConfig.Assess.Host.value)
            .path(ModuleConfig.Assess.RimInquirePage.value)
            .putString("ext", extJsonData.toString())
            .forward()
    }

    fun onBindSurplusBenefit() {
        var lat: Double = getAMap().cameraPosition.target.latitude
        var lng: Double = getAMap().cameraPosition.target.longitude
        var shopId: String? = null
        var shopName: String? = null
        mSelectMarkerResultData?.let {
            lat = it.lat
            lng = it.lon
            if (it.businessType == MapBusinessType.TYPE_BUNK.value) {
                shopId = it.ownerId.toString()
                shopName = it.name.toString()
            }
        }
        val extJsonData = JSONObject().apply {
            put("pageSourceType", 0)
            put("lat", lat)
            put("lng", lng)
            put("shopId", shopId)
            put("shopName", shopName)
        }
        Router.with(this)
            .host(ModuleConfig.Assess.Host.value)
            .path(ModuleConfig.Assess.AssessmentPage.value)
            .putString("ext", extJsonData.toString())
            .forward()
    }

    fun onBindSurveyMapResult(data: SurveyMapResultData?) {
        // Config is requested on every call, even when the result is null.
        mHomeMapViewModel.getConfigData()
        data?.let {
            // The city outline is requested only on the first result or when the city code
            // changes. Panning within one city does not fetch it again.
            if (mCityCode == null || mCityCode != it.cityCode) {
                getCityPolygon(it.cityCode)
            }
            mHomeFragmentMapBinding.homeLayout.addressLayout.visibility = View.VISIBLE
            mCityCode = it.cityCode
            mCityName = it.cityName
            mToolBarData = it.toolbar
            mHomeFragmentMapBinding.homeLayout.tvCity.text = mCityName
            createPoisJob?.cancel()
            val suspendPointMontage = arrayListOf<Any?>()
            // Non-montage markers are added as their options are built. Montage markers are
            // collected and added later, in one pass on the UI thread.
            lifecycleScope.launch(Dispatchers.IO) {
                it.poiResult?.forEach { poiResult ->
                    val poiMapValueData =
                        HomeMapMarkerDataUtils.getPoiMapBitmap(it.operationMode, poiResult, mMapIconMap, mMapPoiMap)
                    poiMapValueData?.let { mapValue ->
                        if (poiResult?.businessType == MapBusinessType.TYPE_SUSPEND_POINT_MONTAGE.value) {
                            suspendPointMontage += mapValue
                        } else {
                            getAMap().addMarker(mapValue)
                        }
                    }
                }

                runOnUiThread {
                    // This runs after the markers above are added, so the camera moves only once
                    // the new markers exist.
                    onAutoSelectMoveMap()
                    if (suspendPointMontage.isNotEmpty()) {
                        val temp = arrayListOf<String>()
                        suspendPointMontage.forEach { item ->
                            if (item is MarkerOptions) {
                                val markerData = item.icon
                                // The key is the icon's string form plus longitude and latitude.
                                // Two montage points with the same icon at the same position are
                                // drawn only once. For example, two entries at (116.4, 39.9) with
                                // one icon give one key and one marker.
                                val markerKey = markerData.toString() + item.position.longitude.toString() + item.position.latitude.toString()
                                if (!temp.contains(markerKey)) {
                                    temp += markerKey
                                    getAMap().addMarker(item)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun onBindTemplateData(data: ShopTemplateData?) {
        data?.let {
            // The single-template path reads the first item of the first group. It therefore needs
            // a non-empty groupList whose first group has at least one item.
            if (it.signleTemplate) {
                val templateId = (it.groupList[0].items[0] as TemplateItem).value
                Router.with(this).host(ModuleConfig.Collect.Host.value)
                    .path(AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(it.groupList[0].groupCode.toIntOrNull()))
                    .putInt("templateId", templateId)
                    .putInt("stageType", mStageType ?: -1)
                    .putBoolean("isAntiCheatFlag", data.isAntiCheatFlag)
                    .putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                    .putParcelable(
                        ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, PoiItem(
                            mCurrentPoi?.title.toString(), LatLonPoint(
                                getAMap().cameraPosition.target.latitude,
                                getAMap().cameraPosition.target.longitude
                            ),
                            "",
                            "${mCurrentPoi?.provinceName}${mCurrentPoi?.cityName}${mCurrentPoi?.adName}${mCurrentPoi?.snippet}"
                        )
                    ).forward()
            } else {
                // In the multi-template path, the extras and the whole group list go as JSON
                // inside a link, not as router extras.
                val extJsonData = JSONObject().apply {
                    put("stageType", mStageType)
                    put("isAntiCheatFlag", data.isAntiCheatFlag)
                    put(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                    put(
                        ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, GsonUtils.toJson(
                            PoiItem(
                                mCurrentPoi?.title.toString(), LatLonPoint(
                                    getAMap().cameraPosition.target.latitude,
                                    getAMap().cameraPosition.target.longitude
                                ),
                                "",
                                "${mCurrentPoi?.provinceName}${mCurrentPoi?.cityName}${mCurrentPoi?.adName}${mCurrentPoi?.snippet}"
                            )
                        )
                    )
                    put("template_list_data", GsonUtils.toJson(data.groupList))
                }
                LinkUtils.go(
                    ActivityUtils.getTopActivity(),
                    AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(mTempleTitle, extJsonData.toString())
                )
            }
        }
    }
}
