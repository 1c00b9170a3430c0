/*
 * Lets the user pick a place on an AMap map, by moving the map under a centre pointer or by
 * keyword search, then choose one POI from a paged list. A finished camera move flagged by
 * mapDragged starts a POI search and a reverse geocode, and MapViewModel answers through LiveData
 * observers that fill poiAdapter. Each change of selection, location or survey data reruns
 * refreshConfirmState, which gates the confirm button. Confirming runs a conflict check, and
 * deliver then either returns the POI as the result or forwards every received extra to the
 * collect page.
 */
package com.rendazo.android.saas.collect.ui.map

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.base.data.CollectMapPoiStatus
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CheckCollectConflictData
import com.rendazo.android.saas.collect.data.MapInspectPoiData
import com.rendazo.android.saas.collect.data.SurveyObjectBasicConfig
import com.rendazo.android.saas.collect.data.SurveyObjectPoiResp
import com.rendazo.android.saas.collect.databinding.CollectActivityMapBinding
import com.rendazo.android.saas.collect.ui.adapter.PoiAdapter
import com.rendazo.android.saas.collect.ui.dialog.CheckCollectConflictDialog
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import org.json.JSONObject

/**
 * 采集地图选点：拖动地图或搜索选取一个地点（POI），检查采集冲突后带回选点（"poi"），
 * 或者（passCollectPage / 新建采集）带着收到的参数进入采集页面。
 * 巡检业务（COLLECT_INSPECT_BUSINESS_ID）在地图上画出调查对象的范围。
 */
@RouterAnno(path = "COLLECT_MAP_PAGE")
class MapActivity : BaseActivity(), AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener,
    OnAntiShakeClickListener {

    /**
     * Set only in getViewBinding; as lateinit, reading it before that call throws, so aMap and
     * pointerAnimator must not be touched earlier.
     */
    private lateinit var viewBinding: CollectActivityMapBinding
    private val viewModel: MapViewModel by ViewModelLazy(
        MapViewModel::class,
        MapActivityViewModelStoreProvider(this),
        MapActivityViewModelFactoryProvider(this)
    )
    /**
     * Built lazily by MapPoiAdapterProvider; its selected item is the POI that confirm, the
     * address fields and refreshConfirmState all read.
     */
    internal val poiAdapter: PoiAdapter by lazy(MapPoiAdapterProvider)
    private val aMapLazy = lazy { viewBinding.mvMap.map }
    internal val aMap: AMap
        get() = aMapLazy.value

    /**
     * Set before a camera move whose end should search the POIs around the new centre.
     */
    internal var mapDragged = false
    /**
     * Set by handleInspectPoiData; while null, neither the in-area rule nor the field-clock rule
     * of refreshConfirmState applies.
     */
    internal var surveyConfig: SurveyObjectBasicConfig? = null

    /**
     * The circle or polygon drawn for each survey object, with the object it stands for.
     */
    internal val overlayPoiMap = mutableMapOf<Any, SurveyObjectPoiResp>()

    private val myLocationStyle = MyLocationStyle()
    /**
     * Last usable location fix; null while no fix has come or the last one had a zero coordinate.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Becomes true on the first usable fix, so only that one can recentre the map.
     */
    private var firstFixDone = false
    /**
     * Point read from the intent; when present, it, not the user's first fix, decides the starting
     * position.
     */
    private var initialPoi: PoiItem? = null
    private var cityName: String? = null
    /**
     * Scopes keyword searches; filled by reverse geocoding after a move or by the city picker, and
     * may still be null.
     */
    private var cityCode: String? = null
    /**
     * 1-based page of the current search; reset to 1 by a new keyword, a move or cancel, and
     * raised by load-more.
     */
    private var pageNum = 1
    /**
     * Empty means a nearby search around the camera centre; otherwise the search is by keyword
     * within cityCode.
     */
    private var keyword = ""

    private var passCollectPage = false
    /**
     * -1 in these intent values means the extra was absent; for templateId and templateType that
     * leaves them out of the conflict request.
     */
    private var collectDataStatus = -1
    private var mapPoiStatus = CollectMapPoiStatus.CREATE_POI_TYPE.status
    private var templateType = -1
    private var templateId = -1
    private var inspectBusinessId = -1
    private var inspectBusinessType = -1

    /**
     * Lazy so ivPointer's height is read after layout; the pointer rises by its own height over
     * 500 ms, then drops back over 300 ms once the rise has ended.
     */
    private val pointerAnimator by lazy {
        val up = ObjectAnimator.ofFloat(viewBinding.ivPointer, "translationY", 0f, -viewBinding.ivPointer.height.toFloat())
            .apply {
                interpolator = DecelerateInterpolator()
                duration = 500
            }
        val down = ObjectAnimator.ofFloat(viewBinding.ivPointer, "translationY", -viewBinding.ivPointer.height.toFloat(), 0f)
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
            }
        AnimatorSet().apply { play(down).after(up) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touches outside the search and address fields close the keyboard; the event is still
        // dispatched normally.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, listOf(viewBinding.etSearch, viewBinding.addressValueEdit))
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = CollectActivityMapBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        PermissionHelper.showDialogLocationPermission(this, MapResultHandler)
        // A failing extra is reported to CrashReport instead of crashing; extras read before it
        // keep their values, the rest keep their defaults.
        try {
            intent?.run {
                passCollectPage = getBooleanExtra(ModuleConfig.Collect.CollectMapPageKeyPassCollectPage.value, false)
                collectDataStatus = getIntExtra(ModuleConfig.Collect.CollectDataStatusValues.value, -1)
                mapPoiStatus = getIntExtra(ModuleConfig.Collect.CollectMapPoiStatus.value, CollectMapPoiStatus.CREATE_POI_TYPE.status)
                templateType = getIntExtra("mTemplateType", -1)
                templateId = getIntExtra("templateId", -1)
                inspectBusinessId = getIntExtra(ModuleConfig.Collect.CollectInspectBusinessId.value, -1)
                inspectBusinessType = getIntExtra(ModuleConfig.Collect.CollectInspectBusinessType.value, -1)
                initialPoi = getParcelableExtra(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value)
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("MapActivity -- onCallCreateView()", e))
        }
        viewBinding.tlTitle.back(this).setTitle("地图选点")
        viewBinding.rvPoi.layoutManager = LinearLayoutManager(this)
        viewBinding.rvPoi.adapter = poiAdapter
        // Selecting a row updates the address fields and re-evaluates the confirm rules.
        poiAdapter.setOnItemClickListener(MapPoiItemClickListener { _, _, position ->
            poiAdapter.selectedPosition = position
            showSelectedAddress()
            refreshConfirmState()
        })
        poiAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            searchPoi()
        }
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = v.text.toString().trim()
                pageNum = 1
                searchPoi()
                KeyboardUtils.hideSoftInput(v)
            }
            false
        }
        viewBinding.ivLocation.setOnClickListener(this)
        viewBinding.cityLayout.setOnClickListener(this)
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.ivCancel.setOnClickListener(this)
        viewBinding.btConfirm.setOnClickListener(this)
        initMap(savedInstanceState)
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Results are dropped when the map has no camera target yet.
        viewModel.searchPoiLiveData.observe(this) { pois ->
            val center = aMap.cameraPosition?.target ?: return@observe
            poiAdapter.setLatLng(center)
            // Page 1 replaces the list: the raw index is reset to -1 first, then the first row is
            // selected only if the list is not empty.
            if (pageNum == 1) {
                poiAdapter.mSelectedPosition = -1
                poiAdapter.setList(pois)
                if (pois.isNotEmpty()) poiAdapter.selectedPosition = 0
            } else {
                // a later page may repeat items already listed
                val fresh = pois.filterNot(MapPoiIdFilter(poiAdapter.data))
                // Only POIs that pass MapPoiIdFilter against the current list are appended.
                poiAdapter.addData(fresh)
            }
            // A page of fewer than 10, say 7, ends load-more; 10 or more keeps it open for the
            // next page.
            if (pois.size < 10) poiAdapter.loadMoreModule.loadMoreEnd() else poiAdapter.loadMoreModule.loadMoreComplete()
            showSelectedAddress()
            refreshConfirmState()
        }
        viewModel.searchTipLiveData.observe(this) { MapTipsListener(it) }
        // Success and failure of the conflict check are routed to handler objects bound to this
        // activity.
        viewModel.collectConflictLiveData.observe(this) {
            onSuccess(MapConflictHandler(this@MapActivity))
            onFailed(MapConflictErrorHandler(this@MapActivity))
        }
        viewModel.inspectPoiLiveData.observe(this) {
            onSuccess(MapInspectPoiHandler(this@MapActivity))
            onFailed(MapInspectErrorHandler)
        }
        // Survey objects are only fetched when an inspect business id was passed in.
        if (inspectBusinessId != -1) {
            viewModel.getListMapPoi(inspectBusinessId, inspectBusinessType)
        }
        refreshConfirmState()
    }

    private fun initMap(savedInstanceState: Bundle?) {
        viewBinding.mvMap.onCreate(savedInstanceState)
        // Location updates every 2000 ms, each reaching onMyLocationChange.
        myLocationStyle.interval(2000)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(com.rendazo.android.saas.base.R.drawable.lib_base_map_icon_my_rotate))
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.strokeWidth(0f)
        // A fully transparent fill and zero stroke keep the accuracy circle from being drawn.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.myLocationType(5)
        aMap.uiSettings.isZoomControlsEnabled = false
        viewBinding.mapNumberTv.text = aMap.mapContentApprovalNumber
        aMap.myLocationStyle = myLocationStyle
        aMap.isMyLocationEnabled = true
        aMap.minZoomLevel = 6f
        aMap.maxZoomLevel = 20f
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMyLocationChangeListener(this)
        aMap.isTrafficEnabled = false
        // When the MapView reports a move end, the next finished camera move is flagged to search
        // and the pointer bounces unless still animating.
        viewBinding.mvMap.moveEndListener = {
            mapDragged = true
            if (!pointerAnimator.isRunning) pointerAnimator.start()
        }
        // the point handed in: its coordinates, else its address looked up
        initialPoi?.let { poi ->
            val point = poi.latLonPoint
            // The handed-in coordinates are used only when present, both non-zero and the latitude
            // not NaN; otherwise a non-empty address or title is geocoded.
            if (point != null && point.latitude != 0.0 && point.longitude != 0.0 && !point.latitude.isNaN()) {
                moveToLatLng(LatLng(point.latitude, point.longitude))
            } else if (!poi.snippet.isNullOrEmpty() || !poi.title.isNullOrEmpty()) {
                // Raised before the lookup so the next finished camera move searches around the
                // new centre.
                mapDragged = true
                viewModel.geoSearch(poi, MapGeocodeResultHandler(this))
            }
        }
    }

    private fun searchPoi() {
        val center = aMap.cameraPosition?.target ?: return
        if (keyword.isEmpty()) {
            // Without a keyword the search is around the centre alone, ignoring cityCode.
            viewModel.searchPoi(center, "", pageNum, 500)
        } else {
            // A keyword search uses cityCode as is, which can still be null before any geocode or
            // city pick.
            viewModel.searchPoiByCity(center, keyword, cityCode, pageNum)
        }
    }

    private fun loadCurrentCity(target: LatLng) {
        // A null result or missing address leaves city name and code unchanged.
        viewModel.geoSearch(target) { result, _ ->
            result?.regeocodeAddress?.let {
                cityCode = it.cityCode
                cityName = it.city
                viewBinding.tvCity.text = it.city
            }
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        val target = cameraPosition?.target ?: return
        // Moves without the flag run no search; the flag is cleared before searching so each
        // flagged move searches once.
        if (mapDragged) {
            mapDragged = false
            // A move drops any keyword and restarts at page 1.
            keyword = ""
            pageNum = 1
            searchPoi()
            loadCurrentCity(target)
        }
    }

    override fun onMyLocationChange(location: Location?) {
        // A zero latitude or longitude counts as no fix; clearing currentLatLng makes the
        // field-clock check fail until a good fix arrives.
        if (location == null || location.latitude == 0.0 || location.longitude == 0.0) {
            currentLatLng = null
            return
        }
        val latLng = LatLng(location.latitude, location.longitude)
        // the first fix centres the map on the user, unless a point was handed in
        if (!firstFixDone && initialPoi == null) {
            moveToLatLng(latLng)
        }
        firstFixDone = true
        currentLatLng = latLng
        refreshConfirmState()
    }

    internal fun moveToLatLng(latLng: LatLng?) {
        latLng ?: return
        // Flagged so the finished move searches POIs around the new centre at zoom 18.5.
        mapDragged = true
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.5f))
    }

    private fun showSelectedAddress() {
        val poi = poiAdapter.getSelectedItem()
        // Missing parts count as empty: province null, city "A", district "B" gives "AB".
        viewBinding.regionValueTv.text = poi?.let { "${it.provinceName ?: ""}${it.cityName ?: ""}${it.adName ?: ""}" } ?: ""
        // selectedPoi treats the detail address as unedited when the field still holds exactly
        // this snippet-then-title text.
        viewBinding.addressValueEdit.setText(poi?.let { "${it.snippet ?: ""}${it.title ?: ""}" } ?: "")
    }

    /**
     * 调查对象的点位：每个有坐标的对象一个标记，标题为门店名。
     */
    internal fun addSurveyMarker(poi: SurveyObjectPoiResp) {
        val lat = poi.lat ?: return
        val lng = poi.lng ?: return
        aMap.addMarker(MarkerOptions().position(LatLng(lat, lng)).title(poi.shopName))
    }

    internal fun handleInspectPoiData(data: MapInspectPoiData?) {
        // Null data changes nothing, while a null config inside non-null data clears surveyConfig
        // and switches both confirm checks off.
        data ?: return
        surveyConfig = data.surveyObjectBasicConfig
        createSurveyPois(data.surveyObjectPoiRespList)
    }

    /**
     * 可以确认：选中了地点；开启关联时，选点须落在某个调查对象的范围内；
     * 开启现场打卡时，本人须在选点的打卡距离内。
     */
    internal fun refreshConfirmState() {
        val poi = poiAdapter.getSelectedItem()
        val point = poi?.latLonPoint?.let { LatLng(it.latitude, it.longitude) }
        var hint: String? = null
        // Rules are checked in order and only the first failure sets the hint.
        if (point == null) {
            hint = "请选择地点"
        } else if (surveyConfig?.relationEnableStatus == 1 && overlayPoiMap.isNotEmpty()
            && !inSurveyArea(point)
        ) {
            hint = "请在调查对象范围内选点"
        } else if (surveyConfig?.fieldClock == 1) {
            val here = currentLatLng
            // With pointPunchingDistance 100 and the user 120 m away, the hint shows the 100 m
            // message; a null distance counts as 0 m and a missing fix fails too.
            if (here == null || AMapUtils.calculateLineDistance(here, point) > (surveyConfig?.pointPunchingDistance ?: 0)) {
                hint = "请在选点${surveyConfig?.pointPunchingDistance ?: 0}米范围内操作"
            }
        }
        viewBinding.btConfirm.isEnabled = hint == null
        viewBinding.btConfirm.alpha = if (hint == null) 1f else 0.5f
        // With no selection the button is disabled but the hint row stays hidden.
        viewBinding.hintLy.visibility = if (hint == null || point == null) View.GONE else View.VISIBLE
        viewBinding.searchNameTv.text = hint ?: poi?.title ?: ""
    }

    /**
     * Whether the point lies in the circle of a survey object or inside its polygon outline.
     */
    private fun inSurveyArea(point: LatLng): Boolean = overlayPoiMap.any { (overlay, poi) ->
        when (overlay) {
            is Circle -> AMapUtils.calculateLineDistance(overlay.center, point) <= overlay.radius
            is Polygon -> {
                // ray casting over the outline's vertices
                val vertices = poi.polygon?.filter { it.lat != 0.0 && it.lon != 0.0 } ?: emptyList()
                // Vertices come from poi.polygon with zero coordinates dropped, not from the drawn
                // overlay; each edge crossing the point's latitude to its east toggles inside, so
                // for a square lat 1 to 2, lon 1 to 2 and point (1.5, 1.5) only the lon-2 edge
                // counts, one crossing, inside.
                var inside = false
                // j starts at the last vertex so the first edge closes the ring; with no vertices
                // the loop never runs and the result is false.
                var j = vertices.size - 1
                for (i in vertices.indices) {
                    val a = vertices[i]
                    val b = vertices[j]
                    // The straddle test comes first, so the division below only runs when a.lat
                    // and b.lat differ.
                    if ((a.lat > point.latitude) != (b.lat > point.latitude)
                        && point.longitude < (b.lon - a.lon) * (point.latitude - a.lat) / (b.lat - a.lat) + a.lon
                    ) inside = !inside
                    j = i
                }
                inside
            }
            else -> false
        }
    }

    /**
     * 确认选点：先检查采集冲突。
     */
    private fun confirm() {
        val poi = selectedPoi() ?: return
        showLoadingDialog("正在检查采集冲突...")
        val params = JSONObject()
        // The coordinates come from the selected POI; selectedPoi keeps them even when the address
        // was typed.
        params.put("latitude", poi.latLonPoint.latitude)
        params.put("longitude", poi.latLonPoint.longitude)
        // org.json removes a key put with a null value, so -1 leaves templateId, and below
        // templateType, out of the request.
        params.put("templateId", if (templateId == -1) null else templateId)
        params.put("templateType", if (templateType == -1) null else templateType)
        viewModel.doCheckCollectConflict(params.toString())
    }

    /**
     * The selected POI, with the detail address as typed.
     */
    private fun selectedPoi(): PoiItem? {
        val selected = poiAdapter.getSelectedItem() ?: return null
        val typed = viewBinding.addressValueEdit.text?.toString()?.trim()
        // An empty field or text equal to snippet plus title, e.g. "Main St 1" and "Cafe" as "Main
        // St 1Cafe", returns the selected item itself.
        if (typed.isNullOrEmpty() || typed == "${selected.snippet ?: ""}${selected.title ?: ""}") return selected
        // Otherwise a new item with the same id and coordinates carries the typed text, and the
        // region fields are copied from the selection.
        return PoiItem(selected.poiId, LatLonPoint(selected.latLonPoint.latitude, selected.latLonPoint.longitude), "", typed).apply {
            provinceName = selected.provinceName
            cityName = selected.cityName
            adName = selected.adName
            cityCode = selected.cityCode
            adCode = selected.adCode
        }
    }

    internal fun handleConflictData(data: CheckCollectConflictData?) {
        // No check result, a switch other than true, or an empty business list delivers at once.
        if (data == null || data.conflictSwitch != true || data.businessDataList.isNullOrEmpty()) {
            deliver()
            return
        }
        // With a conflict, the dialog decides; declining never calls deliver, so the page stays
        // open.
        CheckCollectConflictDialog.getInstance(this, data) { goOn ->
            if (goOn) deliver()
        }.show(supportFragmentManager, "CheckCollectConflictDialog")
    }

    /**
     * 带回选点；新建采集时带着收到的全部参数进入采集页面。
     */
    private fun deliver() {
        val poi = selectedPoi() ?: return
        // Forwarding happens when passCollectPage is set, or when a collect data status was passed
        // and the POI status is not edit; e.g. status 2 with EDIT_POI_TYPE returns a result
        // instead.
        if (passCollectPage || (collectDataStatus != -1 && mapPoiStatus != CollectMapPoiStatus.EDIT_POI_TYPE.status)) {
            val navigator = Router.with(this).host(ModuleConfig.Collect.Host.value).path(ModuleConfig.Collect.CollectPage.value)
            // Every incoming extra of type Int, Long, Boolean, Double, String or Parcelable is
            // copied; other types are dropped.
            intent?.extras?.let { extras ->
                for (key in extras.keySet()) {
                    when (val value = extras.get(key)) {
                        is Int -> navigator.putInt(key, value)
                        is Long -> navigator.putLong(key, value)
                        is Boolean -> navigator.putBoolean(key, value)
                        is Double -> navigator.putDouble(key, value)
                        is String -> navigator.putString(key, value)
                        is Parcelable -> navigator.putParcelable(key, value)
                    }
                }
            }
            // Put after the copy, so the picked POI replaces any POI that came in under the same
            // key, and the page finishes only when the route succeeds.
            navigator.putParcelable(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poi)
                .forward(object : CallbackAdapter() {
                    override fun onSuccess(result: RouterResult) {
                        finish()
                    }
                })
        } else {
            // Otherwise the caller gets RESULT_OK with the POI under the same key.
            setResult(Activity.RESULT_OK, Intent().putExtra(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poi))
            finish()
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.bt_confirm -> confirm()
            // After permission, recentres on the last fix; with none yet, moveToLatLng does
            // nothing.
            R.id.iv_location -> PermissionHelper.showDialogPermission(this) {
                if (it) moveToLatLng(currentLatLng)
            }
            R.id.iv_cancel, R.id.tv_cancel -> {
                // Cancel goes back to a nearby search at page 1.
                viewBinding.etSearch.setText("")
                keyword = ""
                pageNum = 1
                searchPoi()
            }
            R.id.city_layout -> Router.with(this)
                .host(ModuleConfig.Common.Host.value)
                .path(ModuleConfig.Common.SelectOpenCityPage.value)
                .requestCode(System.currentTimeMillis().toInt())
                .forwardForResult {
                    if (it.resultCode == Activity.RESULT_OK) {
                        // On RESULT_OK cityName is always replaced, possibly with null, while
                        // cityCode changes only when a code came back.
                        cityName = it.data?.getStringExtra("key_selected_city")
                        it.data?.getStringExtra("key_selected_city_code")?.let { code -> cityCode = code }
                        viewBinding.tvCity.text = cityName
                        // The district query runs for whatever cityCode now holds, skipped only
                        // when it is null.
                        cityCode?.let { code -> viewModel.searchDistrictQuery(code, MapDistrictResultHandler(this)) }
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView gets the activity's lifecycle calls, each forwarded after super.
        viewBinding.mvMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mvMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mvMap.onDestroy()
    }

}
