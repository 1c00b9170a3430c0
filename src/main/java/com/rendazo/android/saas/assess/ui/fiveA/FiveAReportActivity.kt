/*
 * Hosts a map-based form for building and submitting a 5A assessment at the point under the map
 * centre. Launch extras may supply a start position, radius and shop id; the form components are
 * then fetched, turned into adapter rows and shown in a bottom sheet over the map. Each finished
 * camera move starts three lookups: the city, the area permission and the nearby POI. Their
 * results fill one shared GpsReq, the location and report-name rows, and the merchant shop
 * markers. The assess button is enabled only once permission is granted and the POI search has
 * finished. On submit, the rows are checked, gathered into one FiveASubmitData and posted; success
 * opens the result page and closes this screen.
 */
package com.rendazo.android.saas.assess.ui.fiveA

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BaseOverlay
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AppComponentBean
import com.rendazo.android.saas.assess.data.AssessModuleIdType
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.AssessmentPageValue
import com.rendazo.android.saas.assess.data.AtvReq
import com.rendazo.android.saas.assess.data.CollectShopReq
import com.rendazo.android.saas.assess.data.FiveASubmitData
import com.rendazo.android.saas.assess.data.GpsReq
import com.rendazo.android.saas.assess.data.HttpCityData
import com.rendazo.android.saas.assess.data.IndustryReq
import com.rendazo.android.saas.assess.data.MerchantShopData
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.data.ShopWeightReq
import com.rendazo.android.saas.assess.data.assessModuleViewMap
import com.rendazo.android.saas.assess.databinding.AssessActivityFiveReportLayoutBinding
import com.rendazo.android.saas.assess.ui.adapter.RimInquireAdapter
import com.rendazo.android.saas.assess.ui.inter.OnAssessAdapterDataInter
import com.rendazo.android.saas.assess.ui.ment.AssessmentViewModel
import com.rendazo.android.saas.base.data.AreaPermissionData
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.rosuh.filepicker.utils.getDp
import org.json.JSONObject

@RouterAnno(path = "FIVE_A_REPORT_PAGE")
class FiveAReportActivity : BaseActivity(),
    AMap.OnMyLocationChangeListener,
    AMap.OnCameraChangeListener,
    AMap.OnMarkerClickListener,
    OnAntiShakeClickListener,
    OnAssessAdapterDataInter {

    /**
     * Assigned in getViewBinding, which runs before either onCall hook reads it.
     */
    private lateinit var viewBinding: AssessActivityFiveReportLayoutBinding
    private val viewModel by viewModels<AssessmentViewModel>()
    /**
     * viewExemptList is passed both to this adapter and to the keyboard helper in
     * dispatchTouchEvent, so both use the same list instance.
     */
    private val inquireAdapter by lazy {
        RimInquireAdapter(AssessmentPageValue.ASSESS_TWO_PAGE.value, this, viewExemptList)
    }
    /**
     * Lazy so the map is read only after the binding exists. Every use happens after initMap has
     * called mapView.onCreate.
     */
    private val aMap by lazy {
        viewBinding.mapView.map
    }
    /**
     * Configured once in initMap and re-applied in onResume.
     */
    private val locationStyle = MyLocationStyle()
    /**
     * Null until the first valid location fix. The null-to-set change is what triggers the
     * one-time opening camera move in onMyLocationChange.
     */
    private var myLocation: LatLng? = null

    private var cityCode: String? = null
    /**
     * haveAreaConfig from the last permission result. While it is null (nothing loaded yet) it
     * still counts as non-zero, so the first permission check is always sent.
     */
    private var areaConfig: Int? = null
    private var shopId: String? = null
    /**
     * Nullable on purpose: only true enables the button, so both null (pending) and false keep it
     * disabled.
     */
    private var havePermission: Boolean? = null
    /**
     * Start position from the launch extra. It is used once, when the first location fix arrives,
     * in place of the device position.
     */
    private var initialLatLng: LatLng? = null
    private var poiName: String? = null

    // 当前地图中心的POI是否已查询完成
    private var isPoiLoaded = false

    /**
     * NaN means the launch extra gave no radius. appComponentSuccessAction then takes the slider
     * module's own default instead of overriding it.
     */
    private var defaultRadiusKm: Double = Double.NaN
    /**
     * Kept centred on the camera target during moves. Its radius is in metres, while every radius
     * value on this screen is in kilometres.
     */
    private var radiusCircle: Circle? = null
    /**
     * Maps each added marker overlay to the shop it represents, so marker clicks can be resolved.
     * It is written only on the main thread.
     */
    private val markerShopMap = mutableMapOf<BaseOverlay, MerchantShopData>()
    /**
     * The running marker-building job. It is cancelled whenever a new shop list arrives.
     */
    private var shopMarkerJob: Job? = null
    private lateinit var uiSettings: UiSettings
    /**
     * One shared request object that many paths write to: camera moves, city and POI results, and
     * the radius slider. It is serialised into the location row and later sent as the report's gps
     * field.
     */
    private val gpsReq = GpsReq(null, null, null, null, null, null)
    private val viewExemptList = ArrayList<View>()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * A single instance reused across submit attempts. Any field a later attempt does not touch
     * keeps its earlier value.
     */
    private val fiveAReportData = FiveASubmitData()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the soft keyboard when a touch lands outside the focused view, except on views
        // registered in viewExemptList. This runs before normal dispatch, so the touched view
        // still gets the event.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, viewExemptList)
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = AssessActivityFiveReportLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // All observers are registered before the first module request, so no result can arrive
        // unobserved.
        viewModel.searchPoiLiveData.observe(this) { result ->
            onPoiSearchResult(result)
        }
        viewModel.areaPermissionLiveData.observe(this) {
            onSuccess { permission -> areaPermissionSuccessAction(permission) }
            onFailed { areaPermissionFailedAction() }
        }
        viewModel.cityResLiveData.observe(this) {
            onSuccess { cityData -> cityResSuccessAction(cityData) }
            onFailed { }
        }
        viewModel.merchantShopLiveData.observe(this) {
            onSuccess { merchantShopData -> onBindShopData(merchantShopData) }
            onFailed { }
        }
        viewModel.fiveReportModuleLiveData.observe(this) {
            onSuccess { moduleData -> appComponentSuccessAction(moduleData) }
            onFailed { appComponentFailedAction() }
        }
        viewModel.fiveASaveLiveData.observe(this) {
            onSuccess { link -> fiveASaveSuccessAction(link) }
            onFailed { fiveASaveFailedAction() }
        }

        // The loading page's retry action re-requests the modules. Each successful load appends
        // rows through addData rather than replacing them.
        initLoadingPage {
            loadFiveAModule()
        }
        loadFiveAModule()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        PermissionHelper.showDialogLocationPermission(
            this
        ) { isOpenLocPermission ->
            if (!isOpenLocPermission) {
                CommonToast.toastError("请允许获取精确地理位置、保证功能正常使用")
            }
        }
        // The ext extra is a JSON string. A missing lat or lng makes getDouble throw, and the
        // catch below then leaves every launch field unset.
        try {
            intent.getStringExtra("ext")?.let { inputData ->
                val jsonObject = JSONObject(inputData)
                val lat = jsonObject.getDouble("lat")
                val lng = jsonObject.getDouble("lng")
                // A zero latitude or longitude discards the whole extra, including radius and
                // shopId, not just the position.
                if (lat != 0.0 && lng != 0.0) {
                    // optDouble yields NaN when the key is absent, which matches the sentinel used
                    // by defaultRadiusKm.
                    defaultRadiusKm = jsonObject.optDouble("queryDefaultRadius")
                    initialLatLng = LatLng(lat, lng)
                    shopId = jsonObject.optString("shopId")
                    jsonObject.optString("shopName")
                }
            }
        } catch (e: Throwable) {
            // 参数解析失败时按无参数处理
        }
        viewBinding.ivBack.setAntiClickListener {
            onBackPressed()
        }
        viewBinding.ivLocation.setOnClickListener(this)
        viewBinding.assessLayout.setOnClickListener(this)
        // bottomSheetBehavior must be assigned before initMap. Map click and camera callbacks
        // registered there call collapseBottomSheet, which reads this lateinit field.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(viewBinding.clBottomLayout).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The sheet can travel between its peek height and its full height. The map
                    // moves up half that distance and the location button moves the full distance.
                    // Example: height 1000 px and peek 540 px give 460 px; at slideOffset 1 the
                    // map shifts by -230 and the button by -460.
                    val collapseHeight = bottomSheet.height - bottomSheetBehavior.peekHeight
                    viewBinding.clMap?.let { it.translationY = -(collapseHeight * slideOffset) / 2f }
                    viewBinding.ivLocation?.let {
                        it.translationY = -(collapseHeight * slideOffset)
                    }
                }
            })
        }

        initMap(savedInstanceState)
        initAssessView()
    }

    /**
     * Fires continuously while the camera moves, so the radius circle tracks the centre without
     * waiting for the move to end.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        if (cameraPosition != null) {
            radiusCircle?.center = cameraPosition.target
        }
    }

    /**
     * Runs once per finished move. Each stop sends a city lookup, an area-permission check (unless
     * areaConfig is 0) and a POI search, all for the new target.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        cameraPosition?.let {
            LogUtils.d("获取城市 ---- ", "${AmapLocationUtil.mCurrentLocation?.cityCode}----${AmapLocationUtil.mCurrentLocation?.city}")
            resolveCityByLocation(cameraPosition.target)
            checkSysAreaPermission(cameraPosition.target)
            searchPoiNearby()
        }
    }

    override fun onDestroy() {
        // The move-end listener is cleared before the MapView is destroyed, so it cannot be called
        // on a torn-down map.
        viewBinding.mapView.moveEndListener = null
        viewBinding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // Scans every entry, so a click on a marker missing from the map does nothing.
        markerShopMap.forEach { entry ->
            if (entry.key == marker) {
                moveCameraTo(marker?.position)
                val shopData = entry.value
                // Fills the shop-name row with the shop's id as its value and its name as the
                // display name. submitAssessment later reads that value back as the shop id.
                selectShopMarker(shopData.id.toString(), shopData.name.toString())
                Log.d(
                    "Assess",
                    " --- Marker Point点击事件 --- id=${shopData.id} --- name=${shopData.name}"
                )
            }
        }
        // Returning true marks the click as handled for every marker, including ones not found in
        // the map.
        return true
    }

    override fun onMyLocationChange(location: Location?) {
        // A zero coordinate is treated as no fix. Every such callback triggers
        // refreshLocationData.
        if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
            val currentLatLng = LatLng(location.latitude, location.longitude)
            // Only the first valid fix moves the camera, to the launch position if one was given,
            // at zoom 14. Later fixes only update myLocation, so they never pull the map away from
            // where the user dragged it.
            if (myLocation == null) {
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        initialLatLng ?: currentLatLng,
                        14f
                    )
                )
            }
            myLocation = currentLatLng
        } else {
            // Re-runs the POI and city lookups at the current camera target, so the form still
            // fills in without a device fix.
            refreshLocationData()
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
        // The location style is re-applied each time the screen resumes.
        aMap.setMyLocationStyle(locationStyle)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_location -> {
                // The permission dialog runs before recentring. Its callback recentres only when
                // permission is granted and a non-zero fix exists.
                PermissionHelper.showDialogLocationPermission(
                    this@FiveAReportActivity
                ) { isOpenLocPermission ->
                    if (isOpenLocPermission) {
                        collapseBottomSheet()
                        myLocation?.let {
                            if (it.longitude != 0.0 && it.latitude != 0.0)
                                aMap.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        myLocation,
                                        14f
                                    )
                                )
                        }
                    }
                }
            }

            R.id.assess_layout -> {
                validateAndAssess()
            }
        }
    }

    /**
     * Looks the city name up as a district and centres the camera on the first match. The
     * camera-finish callback then refreshes city, permission and POI for that spot. A null name, a
     * null result or no districts does nothing.
     */
    override fun upDataCityValue(cityName: String?) {
        cityName?.let {
            viewModel.searchDistrictQuery(cityName) { result ->
                result?.let {
                    result.district?.firstOrNull()?.let {
                        it.center?.let { center ->
                            moveCameraTo(
                                LatLng(
                                    center.latitude,
                                    center.longitude
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Null or zero coordinates are ignored. Otherwise the camera pans without changing zoom, which
     * again triggers the camera-finish lookups.
     */
    override fun upDataPioValue(lat: Double?, lng: Double?) {
        lat?.let { la ->
            lng?.let { ln ->
                if (la != 0.0 && ln != 0.0) {
                    moveCameraTo(LatLng(la, ln))
                }
            }
        }
    }

    /**
     * Callback from the radius slider row, in kilometres. The circle takes metres, so 1.5 km
     * becomes a radius of 1500. The report name is rebuilt only once a POI result exists, because
     * the name includes the POI title.
     */
    override fun upDtaRadiusValue(radius: Double) {
        defaultRadiusKm = radius
        radiusCircle?.radius = radius * 1000.0
        gpsReq.radiusKm = radius
        if (isPoiLoaded) {
            updateReportName()
        }
    }

    override fun upDateNextButtonView(nextStatus: Int) {}

    /**
     * Sets up the form list. The post defers sizing until clMapRoot has been measured.
     */
    private fun initAssessView() {
        viewBinding.twoAssessRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.twoAssessRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        viewBinding.twoAssessRecycleView.adapter = inquireAdapter
        inquireAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        viewBinding.clMapRoot.post {
            val layoutParams = viewBinding.clBottomLayout.layoutParams
            // The sheet's full height is 85% of the root. For example, a root of 2000 px gives a
            // 1700 px sheet.
            layoutParams.height = (viewBinding.clMapRoot.measuredHeight * 0.85f).toInt()
            viewBinding.clBottomLayout.layoutParams = layoutParams
            viewBinding.ivLocation.layoutParams
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView's onCreate must be called with the saved state before the map's settings and
        // listeners are configured.
        viewBinding.mapView.onCreate(savedInstanceState)
        // The location fix interval is 2000 ms, which sets how often onMyLocationChange runs.
        locationStyle.interval(2000)
        locationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(com.rendazo.android.saas.base.R.drawable.lib_base_map_icon_my_rotate)
        )
        // A centre anchor keeps the rotating icon pinned on the exact position.
        locationStyle.anchor(0.5f, 0.5f)
        locationStyle.strokeWidth(0f)//设置定位蓝点精度圆圈的边框宽度的方法。
        // The accuracy circle is fully transparent and has a zero-width border, so only the icon
        // shows.
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        locationStyle.myLocationType(5)
        uiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isAllGesturesEnabled = true
        viewBinding.clMapRoot.post {
            // Posted so the logo margin is applied after layout.
            uiSettings.setLogoBottomMargin(applicationContext.resources.displayMetrics.heightPixels)
        }
        // Shows the map content approval number that the map object supplies.
        viewBinding.mapNumberTv.text = aMap.mapContentApprovalNumber
        aMap.myLocationStyle = locationStyle
        aMap.isMyLocationEnabled = true
        aMap.setOnMyLocationChangeListener(this) // 【定位监听】
        // The camera listener drives most of the screen. See onCameraChangeFinish for the lookups
        // each move starts.
        aMap.setOnCameraChangeListener(this) // 【地图移动监听】 / 【获取城市】 / 【区域权限】 / 【获取POI】
        aMap.setOnMarkerClickListener(this) // 【Marker点监听】
        aMap.setOnMapClickListener {
            collapseBottomSheet()
        }
        createRadiusCircle()
    }

    /**
     * The circle starts with radius 0 and stays invisible until a slider default or a user radius
     * sets it.
     */
    private fun createRadiusCircle() {
        radiusCircle = aMap.addCircle(
            CircleOptions()
                .radius(0.0)
                .strokeWidth(0f)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
    }

    /**
     * Runs after the form modules load. The sheet peeks at 54% of the root, and the map area is
     * resized to the space above the peek plus 10 dp of overlap.
     */
    private fun setupMapLayout() {
        viewBinding.clMapRoot.post {
            try {
                bottomSheetBehavior.isDraggable = true
                bottomSheetBehavior.peekHeight =
                    (viewBinding.clMapRoot.measuredHeight * 0.54f).toInt()
                val mapLayout =
                    viewBinding.ivLocation.layoutParams as ViewGroup.MarginLayoutParams
                // Places the location button 25 dp above the peeked sheet, so the sheet never
                // covers it at rest.
                mapLayout.bottomMargin = bottomSheetBehavior.peekHeight + 25.getDp()
                val clMap = viewBinding.clMap.layoutParams
                // For example, a root of 2000 px gives a peek of 1080 px and a map area of 920 px
                // plus 10 dp.
                clMap.height = viewBinding.clMapRoot.measuredHeight -
                        bottomSheetBehavior.peekHeight + ConvertUtils.dp2px(10f)
                viewBinding.clMap.layoutParams = clMap
                // This nested post waits for clMap's new size. It then anchors the map's centre to
                // clMap's centre, so the camera target, circle and POI lookup sit in the visible
                // part above the sheet.
                viewBinding.clMap.post {
                    // 将地图中心点设置为clMap的中心
                    aMap.setPointToCenter(
                        viewBinding.clMap.measuredWidth / 2, // 中心点的x坐标
                        viewBinding.clMap.measuredHeight / 2
                    )
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(
                    Throwable(
                        "AssessmentActivity --- viewBinding.clMapRoot.post",
                        e
                    )
                )
            }
        }
        // This line runs immediately and is not posted, so the sheet snaps to the collapsed state
        // before the layout pass adjusts its peek.
        collapseBottomSheet()
    }

    /**
     * Fallback for invalid location fixes. Unlike a camera move, it skips the area-permission
     * check.
     */
    private fun refreshLocationData() {
        searchPoiNearby()
        resolveCityByLocation(aMap.cameraPosition.target)
    }

    private fun searchPoiNearby() {
        // Clearing the flag first disables the assess button and blocks submission until this
        // search reports back.
        isPoiLoaded = false
        updateAssessButton()
        viewModel.searchPoi(aMap.cameraPosition.target, "", 1, 500)
    }

    private fun collapseBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Any result counts as loaded, including a null or empty list. In that case poiName is null
     * and the report name drops its POI prefix.
     */
    private fun onPoiSearchResult(result: List<PoiItem>?) {
        isPoiLoaded = true
        // Only the first item's title is used. A blank title is treated the same as no POI.
        poiName = result?.firstOrNull()?.title?.takeIf { it.isNotBlank() }
        gpsReq.poiName = poiName
        refreshLocationItem()
        updateAssessButton()
    }

    /**
     * Gathers every row into fiveAReportData by item type and posts it as JSON. The outcome
     * arrives through fiveASaveLiveData. Call it only after validateAndAssess has passed.
     */
    private fun submitAssessment() {
        showLoadingDialog("正在提交数据...")
        val collectShopReq = CollectShopReq()
        // Starts from the launch shopId. A non-numeric id becomes null.
        collectShopReq.shopId = shopId?.toIntOrNull()
        // The coordinates are re-read from the camera at submit time, so the report uses the exact
        // position shown.
        gpsReq.lat = aMap.cameraPosition.target.latitude
        gpsReq.lng = aMap.cameraPosition.target.longitude
        fiveAReportData.gps = gpsReq
        fiveAReportData.cityCode = gpsReq.cityCode
        fiveAReportData.cityName = gpsReq.cityName
        inquireAdapter.data.forEach {
            when(it.itemType) {
                AssessModuleViewType.INPUT_TYPE.value -> {
                    fiveAReportData.reportName = it.itemData?.value
                }
                // The shop-name row's value is the shop id written by selectShopMarker. When it is
                // non-empty it replaces the launch shopId.
                AssessModuleViewType.PAGE_BUNK_TYPE.value -> {
                    if (it.itemData?.id == AssessModuleIdType.SHOP_NAME_ID.value) {
                        val shopName = it.itemData?.value
                        if (shopName != null && shopName.isNotEmpty()) {
                            collectShopReq.shopId = shopName.toIntOrNull()
                        }
                    }
                }
                // Each standard id is parsed as an integer. Text that is not a number is stored as
                // null.
                AssessModuleViewType.SELECT_TYPE.value -> {
                    if (it.itemData?.id == AssessModuleIdType.SHOP_STANDARD_ID.value) {
                        val shopStandard = it.itemData?.value
                        if (!shopStandard.isNullOrEmpty()) {
                            collectShopReq.shopStandardId = shopStandard.toIntOrNull()
                        }
                    } else if (it.itemData?.id == AssessModuleIdType.BUSINESS_STANDARD_ID.value) {
                        val businessStandard = it.itemData?.value
                        if (!businessStandard.isNullOrEmpty()) {
                            collectShopReq.circleStandardId = businessStandard.toIntOrNull()
                        }
                    } else if (it.itemData?.id == AssessModuleIdType.INVEST_MEA_STANDARD_ID.value) {
                        val investMeaStandard = it.itemData?.value
                        if (!investMeaStandard.isNullOrEmpty()) {
                            collectShopReq.investStandardId = investMeaStandard.toIntOrNull()
                        }
                    }
                    // collectShopReq is attached only while a SELECT_TYPE row is processed.
                    // Without such a row, the shop and standard ids are not put on the report.
                    fiveAReportData.collectShopReq = collectShopReq
                }
                AssessModuleViewType.MULTIPLE_TYPE.value -> {}
                AssessModuleViewType.CASCADE_TYPE.value -> {}
                // The value is JSON whose "code" entry holds a list of strings. Its first three
                // entries become the industry levels. A shorter list or bad JSON is reported and
                // the industry is left unchanged.
                AssessModuleViewType.PAGE_TYPE.value -> {
                    try {
                        val jsonObj = it.itemData?.value?.let { value -> JSONObject(value) }
                        GsonUtils.fromJson<List<String>>(
                            jsonObj?.opt("code").toString(),
                            object : TypeToken<List<String>>() {}.type
                        ).apply {
                            fiveAReportData.industry = IndustryReq(
                                this[0],
                                this[1],
                                this[2]
                            )
                        }
                    } catch (e: Throwable) {
                        CrashReport.postCatchedException(
                            Throwable("AssessmentActivity --- viewBinding.clMapRoot.post", e)
                        )
                    }
                }
                // This row and INTERVAL_TYPE both write atv, so when both exist, the one later in
                // the list wins.
                AssessModuleViewType.UNIT_PRICE_TYPE.value -> {
                    // A fresh AtvReq is built each time, so an empty field is sent as null rather
                    // than carrying over an earlier value.
                    val atvReq = AtvReq(null, null)
                    val max = it.itemData?.maxUnitPrice?.value
                    if (max != null && max.isNotEmpty()) {
                        atvReq.max = max.toIntOrNull()
                    }
                    val min = it.itemData?.minUnitPrice?.value
                    if (!min.isNullOrEmpty()) {
                        atvReq.min = min.toIntOrNull()
                    }
                    fiveAReportData.atv = atvReq
                }
                AssessModuleViewType.INTERVAL_TYPE.value -> {
                    it.itemData?.let { sliderData ->
                        val atvReq = AtvReq(null, null).apply {
                            max = sliderData.maxValue
                            min = sliderData.minValue
                        }
                        fiveAReportData.atv = atvReq
                    }
                }
                AssessModuleViewType.BRAND_TYPE.value -> {
                    fiveAReportData.competeBrand = it.itemData?.competeBrand?.brandDataList
                    fiveAReportData.coordinatedBrand = it.itemData?.jointBrand?.brandDataList
                }
                AssessModuleViewType.WEIGHT_TYPE.value -> {
                    // Both weights are parsed as integers. Empty or non-numeric input is sent as
                    // null.
                    val shopWeightReq = ShopWeightReq(null, null)
                    val shopStandard = it.itemData?.bunkWeight?.value
                    if (!shopStandard.isNullOrEmpty()) {
                        shopWeightReq.shopStandard = shopStandard.toIntOrNull()
                    }
                    val businessStandard = it.itemData?.businessWeight?.value
                    if (!businessStandard.isNullOrEmpty()) {
                        shopWeightReq.businessStandard = businessStandard.toIntOrNull()
                    }
                    fiveAReportData.shopWeightReq = shopWeightReq
                }
            }
        }
        LogUtils.d("submitData ---- \n$fiveAReportData")
        // The whole report object is serialised with Gson, so every field, including ones set on
        // earlier attempts, is sent.
        viewModel.postFiveASave(GsonUtils.toJson(fiveAReportData))
    }

    /**
     * Updates only the shop-name PAGE_BUNK row and refreshes just that position in the list.
     */
    private fun selectShopMarker(shopId: String?, shopName: String?) {
        inquireAdapter.data.forEachIndexed { index, item ->
            if (item.itemType == AssessModuleViewType.PAGE_BUNK_TYPE.value) {
                if (item.itemData?.id == AssessModuleIdType.SHOP_NAME_ID.value) {
                    item.itemData?.value = shopId
                    item.itemData?.name = shopName
                    inquireAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun updateAssessButton() {
        // Both conditions are required. For example, a granted permission while a POI search is
        // still running leaves the button disabled with the tip shown.
        if (havePermission == true && isPoiLoaded) {
            viewBinding.tvAssess.visibility = View.VISIBLE
            viewBinding.tvAssessNone.visibility = View.GONE
            viewBinding.tvAssessTip.visibility = View.GONE
            viewBinding.assessLayout.isEnabled = true
            // The two branches differ only in visibility, enabled state and fill colour. The
            // corner radius is 5 dp in both.
            val selector = DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(5f).toFloat())
                .setSolidColor(getColor(com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
                .build()
            viewBinding.assessLayout.background = selector
        } else {
            viewBinding.tvAssess.visibility = View.GONE
            viewBinding.tvAssessNone.visibility = View.VISIBLE
            viewBinding.tvAssessTip.visibility = View.VISIBLE
            viewBinding.assessLayout.isEnabled = false
            val selector = DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(5f).toFloat())
                .setSolidColor(getColor(com.rendazo.android.saas.base.R.color.lib_base_sure_50_tv))
                .build()
            viewBinding.assessLayout.background = selector
        }
    }

    /**
     * Rewrites the location row with the current camera coordinates and the whole gpsReq as JSON,
     * so the row also shows city, POI and radius.
     */
    private fun refreshLocationItem() {
        inquireAdapter.data.forEachIndexed { index, item ->
            when(item.itemType) {
                AssessModuleViewType.LOCATION_TYPE.value -> {
                    gpsReq.lat = aMap.cameraPosition.target.latitude
                    gpsReq.lng = aMap.cameraPosition.target.longitude
                    item.itemData?.value = GsonUtils.toJson(gpsReq).toString()
                    inquireAdapter.notifyItemChanged(index)
                }
            }
        }
        // Also rebuilds the report name, but only once a POI result has come back.
        if (isPoiLoaded) {
            updateReportName()
        }
    }

    /**
     * Falls back to defaultRadiusKm when the slider has not set a radius. This overwrites the name
     * row's value, including any text the user typed, on every POI result, radius change or city
     * change.
     */
    private fun updateReportName() {
        val radiusKm = gpsReq.radiusKm?.toDouble() ?: defaultRadiusKm
        val reportName = buildReportName(gpsReq.poiName, radiusKm)
        inquireAdapter.data.forEachIndexed { index, item ->
            when(item.itemType) {
                AssessModuleViewType.INPUT_TYPE.value -> {
                    item.itemData?.value = reportName
                    inquireAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Example: POI "Plaza" with 1.5 gives "Plaza1.5km5A评估". A null or blank POI gives "1.5km5A评估".
     * A whole number prints with a decimal, so 2 gives "2.0km".
     */
    private fun buildReportName(poiName: String?, radiusKm: Double): String {
        val pioName = (poiName?.takeIf { it.isNotBlank() } ?: "")
        val radiusText = "${radiusKm}km"
        return if (pioName.isNotEmpty()) "${pioName}${radiusText}5A评估" else "${radiusText}5A评估"
    }

    private fun validateAndAssess() {
        // Blocks submission while a POI search is still running.
        if (!isPoiLoaded) {
            CommonToast.toastError("正在获取位置信息，请稍后")
            return
        }
        val itemList = inquireAdapter.data
        // The return statements below are non-local, so the first failing required row ends the
        // whole check with its toast and skips submission. return@forEachIndexed only moves on to
        // the next row.
        itemList.forEachIndexed { index, it ->
            // 只校验必填项
            if (it.itemData?.require != true) return@forEachIndexed
            when(it.itemType) {
                AssessModuleViewType.LOCATION_TYPE.value -> {
                    // A required location row needs both a city code and a city name, which come
                    // from the city lookup.
                    if (gpsReq.cityCode.isNullOrEmpty() || gpsReq.cityName.isNullOrEmpty()) {
                        CommonToast.toastError("请获取当前位置")
                        return
                    }
                }
                AssessModuleViewType.SLIDER_TYPE.value -> {
                    if (gpsReq.radiusKm == null) {
                        CommonToast.toastError("请选择半径范围")
                        return
                    }
                }
                AssessModuleViewType.INPUT_TYPE.value -> {
                    if (it.itemData?.value.isNullOrEmpty()) {
                        CommonToast.toastError(it.itemData?.hint.toString())
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                }
                AssessModuleViewType.SELECT_TYPE.value -> {
                    if (it.itemData?.value.isNullOrEmpty()) {
                        CommonToast.toastError(it.itemData?.hint.toString())
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                }
                AssessModuleViewType.PAGE_BUNK_TYPE.value -> {
                    if (it.itemData?.value.isNullOrEmpty()) {
                        CommonToast.toastError(it.itemData?.hint.toString())
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                }
                AssessModuleViewType.MULTIPLE_TYPE.value -> {
                }
                AssessModuleViewType.CASCADE_TYPE.value -> {
                }
                AssessModuleViewType.PAGE_TYPE.value -> {
                    if (it.itemData?.value.isNullOrEmpty()) {
                        CommonToast.toastError(it.itemData?.hint.toString())
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                }
                AssessModuleViewType.UNIT_PRICE_TYPE.value -> {
                    if (it.itemData?.maxUnitPrice?.value.isNullOrEmpty() && it.itemData?.maxUnitPrice?.require == true) {
                        CommonToast.toastError("请输入${it.itemData?.maxUnitPrice?.hint}")
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                    if (it.itemData?.minUnitPrice?.value.isNullOrEmpty() && it.itemData?.minUnitPrice?.require == true) {
                        CommonToast.toastError("请输入${it.itemData?.minUnitPrice?.hint}")
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                    val maxPrice = it.itemData?.maxUnitPrice?.value?.toDoubleOrNull()
                    val minPrice = it.itemData?.minUnitPrice?.value?.toDoubleOrNull()
                    // Equal prices also fail. For example, a maximum of 50 and a minimum of 50 is
                    // rejected. The check is skipped if either price is not numeric.
                    if (maxPrice != null && minPrice != null && maxPrice <= minPrice) {
                        CommonToast.toastError("最高客单价需高于最低客单价")
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                }
                AssessModuleViewType.INTERVAL_TYPE.value -> {
                    val sliderData = it.itemData ?: return@forEachIndexed
                    val title = sliderData.title
                    when {
                        // Negative values are rejected first, then a minimum equal to or above the
                        // maximum. Unlike the other rows, this error does not scroll the list.
                        sliderData.minValue < 0 || sliderData.maxValue < 0 -> {
                            CommonToast.toastError("请输入${title}")
                            return
                        }
                        sliderData.minValue >= sliderData.maxValue -> {
                            CommonToast.toastError("最高${title}需高于最低${title}")
                            return
                        }
                    }
                }
                AssessModuleViewType.BRAND_TYPE.value -> {
                    // For brand and weight rows, each sub-field is checked only when it is itself
                    // marked required.
                    if (it.itemData?.competeBrand?.brandDataList.isNullOrEmpty() && it.itemData?.competeBrand?.require == true) {
                        CommonToast.toastError(it.itemData?.competeBrand?.hint)
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                    if (it.itemData?.jointBrand?.brandDataList.isNullOrEmpty() && it.itemData?.jointBrand?.require == true) {
                        CommonToast.toastError(it.itemData?.jointBrand?.hint)
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                }
                AssessModuleViewType.WEIGHT_TYPE.value -> {
                    if (it.itemData?.businessWeight?.value.isNullOrEmpty() && it.itemData?.businessWeight?.require == true) {
                        CommonToast.toastError(it.itemData?.businessWeight?.hint)
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                    if (it.itemData?.bunkWeight?.value.isNullOrEmpty() && it.itemData?.bunkWeight?.require == true) {
                        CommonToast.toastError(it.itemData?.bunkWeight?.hint)
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                }
            }
        }
        // Reached only when every required row has passed.
        submitAssessment()
    }

    private fun areaPermissionSuccessAction(permission: AreaPermissionData?) {
        // A null result leaves the permission state unchanged, so the button stays as it was.
        if (permission == null) return
        areaConfig = permission.haveAreaConfig
        havePermission = permission.havePermission
        updateAssessButton()
    }

    private fun areaPermissionFailedAction() {
        // Failing to check permission is treated the same as being denied.
        havePermission = false
        updateAssessButton()
    }

    private fun cityResSuccessAction(cityData: HttpCityData?) {
        // A result for the city already shown is ignored, so panning within one city does not
        // reload shops or rebuild the location row.
        if (cityData == null || cityData.cityCode == cityCode) return
        // The merchant shop request uses the new code before the cached cityCode is replaced.
        loadMerchantShopList(cityData.cityCode)
        cityCode = cityData.cityCode
        gpsReq.cityCode = cityData.cityCode
        gpsReq.cityName = cityData.cityName
        refreshLocationItem()
    }

    /**
     * Prepares each component before adding it as a row. After all rows are added, it lays out the
     * map and sheet and starts the first POI search.
     */
    private fun appComponentSuccessAction(moduleData: List<AppComponentBean>?) {
        showLoadingPage(false)
        moduleData?.forEach {
            if (assessModuleViewMap[it.dataType] == AssessModuleViewType.LOCATION_TYPE.value) {
                // The location row starts with the camera position at load time.
                gpsReq.lat = aMap.cameraPosition.target.latitude
                gpsReq.lng = aMap.cameraPosition.target.longitude
                it.value = GsonUtils.toJson(gpsReq).toString()
            } else if (assessModuleViewMap[it.dataType] == AssessModuleViewType.SLIDER_TYPE.value) {
                try {
                    val jsonObject = JSONObject(it.data)
                    // Without a launch radius, the module's defaultKm becomes the default.
                    // Otherwise the launch radius is written back into the module data, so the
                    // slider starts at it.
                    if (defaultRadiusKm.isNaN()) {
                        defaultRadiusKm = jsonObject.optDouble("defaultKm")
                    } else {
                        jsonObject.put("defaultKm", defaultRadiusKm)
                        it.data = jsonObject.toString()
                    }
                    // Read back from the JSON after the merge, so the launch radius is used
                    // whenever one was given.
                    gpsReq.radiusKm = jsonObject.optDouble("defaultKm")
                    gpsReq.radiusKm?.toDouble()?.let { km -> radiusCircle?.radius = km * 1000 }
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(
                        Throwable("SliderItemProvider error", e)
                    )
                }
            } else if (assessModuleViewMap[it.dataType] == AssessModuleViewType.INPUT_TYPE.value) {
                // The report name row starts empty. updateReportName fills it once the POI search
                // completes.
                it.value = ""
            }
            inquireAdapter.addData(ProviderMultiEntity(it))
        }
        setupMapLayout()
        searchPoiNearby()
    }

    private fun appComponentFailedAction() {
        showLoadingPage(false)
        // Clears the list so the empty view shows. Retry is through the loading page's action.
        inquireAdapter.setList(emptyList())
    }

    private fun fiveASaveSuccessAction(link: Link?) {
        dismissLoadingDialog()
        openAssessmentSuccessPage()
        // The returned link is not used. The success page is opened first, then this screen
        // closes.
        finish()
    }

    private fun fiveASaveFailedAction() {
        dismissLoadingDialog()
        CommonToast.toastError("数据提交异常，请稍后重试！")
    }

    /**
     * Passes the submitted report name as the title of the success page.
     */
    private fun openAssessmentSuccessPage() {
        val link = Link()
        link.type = 5
        link.url = ModuleConfig.Assess.AssessmentSuccessPage.value
        link.title = fiveAReportData.reportName
        LinkUtils.go(this, link, true)
    }

    private fun onBindShopData(merchantShopData: List<MerchantShopData>?) {
        // Cancels any build in progress and removes the old markers before the new list is
        // processed, so markers from two cities never mix.
        shopMarkerJob?.cancel()
        clearMarkers()
        markerShopMap.clear()
        // Markers are built on the IO dispatcher because createMarker loads icons with a blocking
        // call.
        shopMarkerJob = lifecycleScope.launch(Dispatchers.IO) {
            merchantShopData?.forEach { shopData ->
                ensureActive()
                val marker = createMarker(shopData) ?: return@forEach
                // NonCancellable lets this block run even after cancellation. A marker created
                // just before cancellation is then removed from the map instead of being left
                // behind without a map entry.
                withContext(Dispatchers.Main + NonCancellable) {
                    if (this@launch.isActive) markerShopMap[marker] = shopData else (marker as Marker).remove()
                }
            }
        }
    }

    /**
     * Removes markers from the map only. The caller clears the map entries.
     */
    private fun clearMarkers() {
        markerShopMap.keys.forEach { (it as Marker).remove() }
    }

    /**
     * Returns null, so no marker is added, when the shop has no icon or the icon fails to load. A
     * missing latitude or longitude is placed at 0.0.
     */
    private fun createMarker(data: MerchantShopData): BaseOverlay? {
        // 阻塞加载店铺图标，需在子线程调用
        val icon = data.shopIcon?.let { runCatching { Glide.with(this).load(it).submit().get() }.getOrNull() }
        return if (icon != null) {
            aMap.addMarker(
                MarkerOptions()
                    .position(
                        LatLng(
                            data.latitude ?: 0.0,
                            data.longitude ?: 0.0
                        )
                    )
                    .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(icon)))
            )
        } else null
    }

    private fun checkSysAreaPermission(lng: LatLng) {
        // An areaConfig of 0 stops all further permission checks, and the last havePermission
        // value stays in effect.
        if (areaConfig != 0) {
            viewModel.doCheckSysAreaPermission(
                JSONObject().apply {
                    put("lat", lng.latitude)
                    put("lng", lng.longitude)
                }.toString()
            )
        }
    }

    /**
     * Pans without changing zoom. A null position is ignored.
     */
    private fun moveCameraTo(lng: LatLng?) {
        lng?.let {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(it))
        }
    }

    private fun loadMerchantShopList(cityCode: String?) {
        viewModel.getAppListMerchantShop(
            JSONObject().apply {
                put("cityCode", cityCode)
            }.toString()
        )
    }

    private fun resolveCityByLocation(lng: LatLng) {
        viewModel.getCityResByLngLat(
            JSONObject().apply {
                put("lat", lng.latitude)
                // The longitude key for this request is "lon", unlike the "lng" key used by the
                // permission request.
                put("lon", lng.longitude)
            }.toString()
        )
    }

    /**
     * The loading page stays up until appComponentSuccessAction or appComponentFailedAction hides
     * it.
     */
    private fun loadFiveAModule() {
        showLoadingPage(true)
        viewModel.getFiveAModule()
    }
}
