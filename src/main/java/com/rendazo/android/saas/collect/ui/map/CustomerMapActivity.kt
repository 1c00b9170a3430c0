/*
 * Lets the user pick a point on an AMap map for a customer-flow record and submit it, either as a
 * new record or as an edit of an existing one. The intent sets the mode, ids and source. In edit
 * mode the record is loaded first and its stored point seeds the map; in add mode the map is
 * created at once. The first valid location fix moves the camera. Each camera move flagged by
 * shouldMoveToLocation ends in a POI search and a reverse geocode, and their results fill the
 * bottom panel. Submitting posts the name, the composed address and the camera target through
 * MapViewModel, sends a sticky refresh event, then opens the recording page or closes.
 */
package com.rendazo.android.saas.collect.ui.map

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.base.data.EventData
import com.rendazo.android.saas.base.data.FlowMapStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.FlowDetailsData
import com.rendazo.android.saas.collect.databinding.CollectActivityCustomerMapLayoutBinding
import com.rendazo.android.saas.dbp.DbpManager
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import org.json.JSONObject

@RouterAnno(path = "COLLECT_CUSTOMER_FLOW_MAP_PAGE")
class CustomerMapActivity : BaseActivity(), AMap.OnMapLoadedListener,
    AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener,OnAntiShakeClickListener {

    private lateinit var uiSettings: UiSettings
    /**
     * Holds the last fix that onMyLocationChange accepted, and null when there is no usable fix;
     * the locate button recenters on it only when it is non-null.
     */
    private var currentLatLng: LatLng? = null// 定位蓝点的经纬度
    /**
     * Becomes true after the first valid fix, so only that fix moves the camera; later fixes only
     * update currentLatLng.
     */
    private var firstFixDone = false
    /**
     * A one-shot flag that onCameraChangeFinish consumes. It is set before any deliberate or
     * gesture move, so that the move's end triggers one POI search and one reverse geocode; camera
     * moves without it trigger neither.
     */
    private var shouldMoveToLocation = false
    private lateinit var viewBinding: CollectActivityCustomerMapLayoutBinding
    /**
     * The first POI from the latest search. It supplies the address parts sent by addFlow and
     * editFlow, and it stays null until a search returns results.
     */
    private var selectedPoi: PoiItem? = null
    /**
     * The POI name returned by the POI search page. It is used once, by the next search result,
     * and then cleared.
     */
    private var selectedPoiName: String? = null
    private var cityName: String? = null
    private var cityCode: String? = null
    /**
     * Built from the loaded record's coordinates. When present, the first fix centers the map here
     * instead of on the device.
     */
    private var initialPoi: PoiItem? = null
    private var flowName: String? = null
    /**
     * Defaults to add mode when the intent carries no status; onCallCreateData branches on it and
     * the submit button picks addFlow or editFlow from it.
     */
    private var flowStatus = FlowMapStatus.ADD.status
    /**
     * A value of -1 stands for no linked business point; it then becomes a missing key in the
     * request and a null payload in the refresh event.
     */
    private var businessId = -1
    private var businessType = -1 //业务来源
    private var flowId = -1
    private var customerFlowIsH5 = false
    private val minZoomLevel = 6f
    private val maxZoomLevel = 20f
    private val myLocationStyle = MyLocationStyle()
    /**
     * Set only once mvMap.onCreate has run in initMap. It guards the map view's onResume, onPause
     * and onDestroy, since in edit mode the map is created only after the record loads.
     */
    private var mapCreated = false

    private val viewModel by viewModels<com.rendazo.android.saas.collect.ui.map.MapViewModel>()
    /**
     * Reads the map from the view on first access, which works only once getViewBinding has
     * assigned viewBinding.
     */
    private val aMapLazy = lazy { viewBinding.mvMap.map }
    /**
     * The set lifts the pointer by its own height over 500 ms and drops it back over 300 ms. Being
     * lazy, it reads the pointer height at the first animation, after layout; a height of 0 at
     * that moment would make both steps move nothing.
     */
    private val pointerAnimatorLazy = lazy {
        val animator = ObjectAnimator.ofFloat(
            viewBinding.ivPointer,
            "translationY",
            0f,
            -viewBinding.ivPointer.height.toFloat()
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 500
        }

        val animator2 = ObjectAnimator.ofFloat(
            viewBinding.ivPointer,
            "translationY",
            -viewBinding.ivPointer.height.toFloat(),
            0f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
        }
        AnimatorSet().apply {
            // Plays the drop only after the lift has finished, so the pointer appears to bounce
            // once.
            play(animator2).after(animator)
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard when a touch lands outside the name field, then still dispatches the
        // event normally.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.poiNameTv)
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        // This assignment is what every later viewBinding access depends on, so this method must
        // run before the other callbacks touch the views.
        viewBinding = CollectActivityCustomerMapLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Gives the failure page a retry action that reloads the record details.
        initLoadingPage {
            loadFlowDetails()
        }
        // Depends on flowStatus, which is assigned only from the intent in onCallCreateView. A
        // status other than add or edit creates no map and loads nothing.
        when (flowStatus) {
            FlowMapStatus.ADD.status -> {
                viewBinding.poiPlanningTv.text = "提交&进入客流录制"
                initMap(savedInstanceState)
            }

            FlowMapStatus.EDIT.status -> {
                // 保存
                viewBinding.poiPlanningTv.text = "保存"
                loadFlowDetails()
            }
        }
        viewModel.searchPoiLiveData.observe(this) {
            it?.run {
                // An empty result list leaves the panel and selectedPoi as they were.
                if (it.isEmpty()) return@run
                selectedPoi = it[0]
                viewBinding.clBottom.visibility = View.VISIBLE

                // The stored record name fills the field only while the field is empty. Otherwise
                // the text becomes the name from the POI search page, or the first POI's title.
                // For example, in edit mode the first result shows the record name; a later drag
                // replaces the text with the new POI title.
                if (viewBinding.poiNameTv.text.isNullOrEmpty() && !flowName.isNullOrEmpty()) {
                    viewBinding.poiNameTv.setText(flowName)
                } else {
                    viewBinding.poiNameTv.setText(selectedPoiName ?: selectedPoi?.title.toString())
                }
                // Cleared so that a name picked on the search page applies only to the search it
                // triggered.
                selectedPoiName = null
                viewBinding.poiAddressTv.text =
                    "${selectedPoi?.distance}m | ${selectedPoi?.adName}${selectedPoi?.snippet}"

                // Posted so that the measured size of clCenterContent is known; the map center is
                // then placed at the middle of that view.
                viewBinding.clLayout.post {
                    aMap.setPointToCenter(
                        viewBinding.clCenterContent.measuredWidth / 2,
                        viewBinding.clCenterContent.measuredHeight / 2
                    )
                }
            }
        }
        // The detail result hides the loading page. On success it applies the record and creates
        // the map; on failure code -9999 shows the no-network page and any other code shows the
        // load-failed page.
        viewModel.flowDetailsLiveData.observe(this) {
            onSuccess {
                showLoadingPage(false)
                applyFlowDetails(it, savedInstanceState)
            }
            onFailed { _, code, msg, _ ->
                CommonToast.toastError(msg)
                showLoadingPage(false)
                when (code) {
                    -9999 -> {
                        showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                    }

                    else -> {
                        showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                    }
                }
            }
        }
        //提交客流
        viewModel.addFlowLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                // With no linked business point the refresh event carries no payload; otherwise it
                // carries the flow entry from h5RefreshStatusMap as a string.
                if (businessId == -1) {
                    EventBusUtils.sendStickyEvent(
                        EventData(
                            code = EventBusUtils.Code.CollectEditRefreshData.value,
                            null
                        )
                    )
                } else {
                    EventBusUtils.sendStickyEvent(
                        EventData(
                            code = EventBusUtils.Code.CollectEditRefreshData.value,
                            AppLocalConfig.h5RefreshStatusMap[AppLocalConfig.AppH5Url.BusinessType.FLOW.type].toString()
                        )
                    )
                }
                // After a successful add the recording page opens for the new record's id.
                openFlowPage(it)
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }

        //编辑客流
        viewModel.editFlowLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                if (businessId == -1) {
                    EventBusUtils.sendStickyEvent(
                        EventData(
                            code = EventBusUtils.Code.CollectEditRefreshData.value,
                            null
                        )
                    )
                } else {
                    EventBusUtils.sendStickyEvent(
                        EventData(
                            code = EventBusUtils.Code.CollectEditRefreshData.value,
                            AppLocalConfig.h5RefreshStatusMap[AppLocalConfig.AppH5Url.BusinessType.FLOW.type].toString()
                        )
                    )
                }
                // After a successful edit the page closes and does not open the recording page.
                onBackPressed()
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }
    }

    //编辑客流
    private fun editFlow() {
        showLoadingDialog("正在提交数据...")
        val data = JSONObject()
        // org.json drops a key whose value is null, so a missing id (-1) leaves "id" out of the
        // request.
        data.put("id", if (flowId == -1) null else flowId)
        data.put("name", viewBinding.poiNameTv.text.trim().toString())

        // each level is only appended when the level above it is present
        val address = if (selectedPoi?.provinceName == null) "" else {
            val cityPart = if (selectedPoi?.cityName == null) "" else {
                val districtPart =
                    if (selectedPoi?.adName == null) "" else "${selectedPoi?.adName}${selectedPoi?.snippet}"
                "${selectedPoi?.cityName}$districtPart"
            }
            "${selectedPoi?.provinceName}$cityPart"
        }

        val addressObj = JSONObject()
        addressObj.put("address", address)
        // The saved coordinates come from the camera target, not from the POI, so they match the
        // point under the centered pointer.
        addressObj.put("latitude", aMap.cameraPosition.target.latitude)
        addressObj.put("longitude", aMap.cameraPosition.target.longitude)
        data.put("address", addressObj.toString())
        viewModel.editPassengerFlow(data.toString())
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        //申请定位权限
        PermissionHelper.showDialogLocationPermission(this) {}
        // A failure while reading extras is reported to the crash reporter. Any field not yet set
        // keeps its default, so the page still opens, in add mode if the status was not read.
        try {
            intent?.run {
                flowStatus = getIntExtra(ModuleConfig.Collect.CollectCustomerFlowStatus.value, FlowMapStatus.ADD.status)
                flowId = getIntExtra("id", -1)
                businessId = getIntExtra(ModuleConfig.Collect.CollectBusinessId.value, -1) //客流关联的业务点id
                businessType = getIntExtra(ModuleConfig.Collect.CollectBusinessType.value, -1) //业务来源
                customerFlowIsH5 = getBooleanExtra(ModuleConfig.Collect.CollectCustomerFlowIsH5.value, false) //是否h5拉起
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "CustomerMapActivity -- onCallCreateView()",
                    e
                )
            )
        }
        // Every clickable view routes to onViewClick through the anti-shake listener.
        viewBinding.ivLocation.setOnClickListener(this)
        viewBinding.cityLayout.setOnClickListener(this)
        viewBinding.poiLayout.setOnClickListener(this)
        viewBinding.backLayout.setOnClickListener(this)
        viewBinding.poiPlanningTv.setOnClickListener(this)
    }

    private fun loadFlowDetails() {
        showLoadingPage(true)
        val param = JSONObject()
        // A missing id (-1) leaves the "id" key out of the request.
        param.put("id", if (flowId == -1) null else flowId)
        viewModel.getFlowDetailsData(param.toString())
    }

    private fun applyFlowDetails(data: FlowDetailsData?, savedInstanceState: Bundle?) {
        // A null record still creates the map. flowName and initialPoi then stay null, so the map
        // starts on the device fix.
        data?.run {
            flowName = data.name
            initialPoi = PoiItem(
                null,
                LatLonPoint(data.lat, data.lon),
                null,
                null
            )
        }
        initMap(savedInstanceState)
    }

    private fun openFlowPage(data: FlowDetailsData?) {
        data?.run {
            // Opens the recording page with the new record's id and the H5 flag, and closes this
            // page only when that navigation succeeds.
            Router.with(this@CustomerMapActivity)
                .host(ModuleConfig.Collect.Host.value)
                .path(ModuleConfig.Collect.CollectVideoPage.value)
                .putInt("id", id)
                .putBoolean(ModuleConfig.Collect.CollectCustomerFlowIsH5.value, customerFlowIsH5)
                .forward(object : CallbackAdapter() {
                    override fun onSuccess(result: RouterResult) {
                        super.onSuccess(result)
                        onBackPressed()
                    }
                })
        }
    }

    private val aMap: AMap
        get() = aMapLazy.value

    private fun initMap(savedInstanceState: Bundle?) {
        // Must come before any map use in this method, and it sets mapCreated so the lifecycle
        // overrides start forwarding to the map view.
        viewBinding.mvMap.onCreate(savedInstanceState)
        mapCreated = true
        myLocationStyle.interval(2000)
        // The blue-dot icon is anchored at its center, with no accuracy ring stroke and a fully
        // transparent fill.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(com.rendazo.android.saas.base.R.drawable.lib_base_map_icon_my_rotate))
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.myLocationType(5)
        uiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        // Posted so that uiSettings is already assigned and the view is laid out; the logo bottom
        // margin is set to the full screen height in pixels.
        viewBinding.mvMap.post { adjustLogoMargin(this) }
        viewBinding.mapNumberTv.text = aMap.mapContentApprovalNumber
        aMap.myLocationStyle = myLocationStyle
        aMap.isMyLocationEnabled = true
        aMap.minZoomLevel = minZoomLevel
        aMap.maxZoomLevel = maxZoomLevel
        aMap.setOnMapLoadedListener(this)
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMyLocationChangeListener(this)
        aMap.isTrafficEnabled = false
        // After each move of the map view, the next camera-finish callback searches POIs and the
        // pointer bounces.
        viewBinding.mvMap.moveEndListener = { isGestureMove ->
            shouldMoveToLocation = true
            startPointerAnimation()
        }
        // Called when the map is created after the activity has resumed, as in edit mode after the
        // record loads, because the onResume override has already run without a map.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            viewBinding.mvMap.onResume()
        }
    }

    private fun adjustLogoMargin(activity: CustomerMapActivity) {
        activity.uiSettings.setLogoBottomMargin(
            activity.resources.displayMetrics.heightPixels
        )
    }

    override fun onMapLoaded() {
    }

    private fun loadCurrentCity() {
        // Reverse-geocodes the camera target. Only a non-null result shows the address row and
        // overwrites cityCode, cityName and the city label.
        viewModel.geoSearch(
            aMap.cameraPosition.target
        ) { result: RegeocodeResult?, rCode: Int ->
            if (result != null) {
                viewBinding.addressLayout.visibility = View.VISIBLE
                cityCode = result.regeocodeAddress?.cityCode
                cityName = result.regeocodeAddress?.city
                viewBinding.tvCity.text = result.regeocodeAddress?.city.toString()
            }
        }
    }

    private fun clearCurrentLocation() {
        // Making the fix null disables the locate button's recentering until a valid fix arrives.
        currentLatLng = null
    }

    private fun afterLocationUpdate() {
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        LogUtils.d(" onCameraChangeFinish -- 地图层级 --- ${aMap.cameraPosition.zoom}")
        // The flag is cleared before the searches start, so moves that finish later without it set
        // trigger no further searches.
        if (cameraPosition != null) {
            if (shouldMoveToLocation) {
                shouldMoveToLocation = false
                searchPoi2()
                loadCurrentCity()
            }
            val target = cameraPosition.target
            BaseLog.e("Map -" + " onCameraChange " + target)
        }
    }

    private fun searchPoi2() {
        // Searches around the current camera target; the result reaches the observer of
        // searchPoiLiveData in onCallCreateData.
        viewModel.searchPoi(aMap.cameraPosition.target, "", 1, 500)
    }

    private fun startPointerAnimation() {
        // A bounce that is already running is not restarted; the request is simply dropped.
        if (!pointerAnimator.isRunning) {
            pointerAnimator.start()
        }
    }

    private val pointerAnimator: AnimatorSet
        get() = pointerAnimatorLazy.value

    override fun onDestroy() {
        super.onDestroy()
        // Without mapCreated the map view never got onCreate, so onDestroy is not passed on to it.
        if (mapCreated) viewBinding.mvMap.onDestroy()
    }

    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            // A 0.0 latitude or longitude is treated as no fix.
            if (location.latitude == 0.0 || location.longitude == 0.0) {
                clearCurrentLocation()
                return
            }
            val latLng = LatLng(
                location.latitude, location.longitude
            )
            // Only the first valid fix moves the camera, at zoom 18.5. A loaded record's point
            // wins over the device position, and the flag makes this first move end in a POI
            // search.
            if (!firstFixDone) {
                shouldMoveToLocation = true
                if (initialPoi?.latLonPoint != null) {
                    aMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                initialPoi?.latLonPoint?.latitude ?: 0.0,
                                initialPoi?.latLonPoint?.longitude ?: 0.0
                            ), 18.5f
                        )
                    )
                } else {
                    aMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng, 18.5f
                        )
                    )
                }
            }
            // Set after any valid fix, so later fixes only refresh currentLatLng.
            firstFixDone = true
            currentLatLng = latLng
            afterLocationUpdate()
        } else {
            clearCurrentLocation()
        }
    }

    override fun onPause() {
        super.onPause()
        // Passed to the map view only once the map exists.
        if (mapCreated) viewBinding.mvMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (mapCreated) {
            viewBinding.mvMap.onResume()
            // Once the map exists, the style is set again on every resume, not only in initMap.
            aMap.myLocationStyle = myLocationStyle
        }
        // Records a page-view event on every resume, not only the first one.
        trackPageView()
    }

    private fun trackPageView() {
        DbpManager.get().insertBuriedPointData(
            "D_GG",
            "S_CJKLCJ",
            businessId = if (flowId == -1) null else flowId.toString(),
            actionName = DbpManager.DbpActionName.PageView.value
        )
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.back_layout -> {
                this@CustomerMapActivity.onBackPressed()
            }

            R.id.city_layout -> {
                // Opens the city picker. On OK, the chosen city name replaces cityName and the
                // label, while cityCode changes only when a code is returned. The district center
                // for that code then becomes the new camera target.
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.SelectOpenCityPage.value)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            cityName = it.data?.getStringExtra("key_selected_city")
                            it.data?.getStringExtra("key_selected_city_code")?.let { code ->
                                cityCode = code
                            }
                            cityCode?.let { code ->
                                viewModel.searchDistrictQuery(code) {
                                    it?.district?.firstOrNull()?.center?.let {
                                        moveToLatLng(LatLng(it.latitude, it.longitude))
                                    }
                                }
                            }
                            viewBinding.tvCity.text = cityName
                        }
                    }
            }

            R.id.poi_layout -> {
                // Opens the POI search page with the current city and camera target, using 0.0
                // when the camera has no target yet.
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.PoiSearchPage.value)
                    .putString(ModuleConfig.Common.CityCode.value, cityCode.toString())
                    .putString(ModuleConfig.Common.CityName.value, cityName.toString())
                    .putDouble(ModuleConfig.Common.Lat.value, aMap.cameraPosition?.target?.latitude ?: 0.0)
                    .putDouble(ModuleConfig.Common.Lng.value, aMap.cameraPosition?.target?.longitude ?: 0.0)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            val cityName =
                                it.data?.getStringExtra(ModuleConfig.Common.CityName.value)
                            val cityCode =
                                it.data?.getStringExtra(ModuleConfig.Common.CityCode.value)
                            val lat =
                                it.data?.getDoubleExtra(ModuleConfig.Common.Lat.value, 0.0)
                            val lng =
                                it.data?.getDoubleExtra(ModuleConfig.Common.Lng.value, 0.0)

                            selectedPoiName =
                                it.data?.getStringExtra(ModuleConfig.Common.PoiName.value)

                            // A zero or missing coordinate counts as no choice, so the map stays
                            // put. selectedPoiName is still stored and is applied by the next
                            // search result.
                            if (lat != null && lat != 0.0 && lng != null && lng != 0.0)moveToLatLng(LatLng(lat, lng))
                        }
                    }
            }

            R.id.iv_location -> {
                // Recenters only after permission is granted and a valid fix exists; the flag
                // makes the move end in a POI search and a geocode.
                PermissionHelper.showDialogPermission(this@CustomerMapActivity) {
                    if (it) {
                        currentLatLng?.let { latLng ->
                            shouldMoveToLocation = true
                            aMap.animateCamera(
                                CameraUpdateFactory.newLatLng(latLng)
                            )
                        }
                    }
                }
            }

            R.id.poi_planning_tv -> {
                // A blank or whitespace-only name stops the submit with an error toast.
                if (viewBinding.poiNameTv.text.trim().toString().isEmpty()) {
                    CommonToast.toastError("请输入客流点名称")
                    return
                }
                when (flowStatus) {
                    FlowMapStatus.ADD.status -> {
                        addFlow()
                    }

                    FlowMapStatus.EDIT.status -> {
                        editFlow()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun addFlow() {
        showLoadingDialog("正在提交数据...")
        val data = JSONObject()
        data.put("name", viewBinding.poiNameTv.text.trim().toString())
        // A value of -1 leaves businessId or businessType out of the request, because org.json
        // drops null values.
        data.put("businessId", if (businessId == -1) null else businessId)
        data.put("businessType", if (businessType == -1) null else businessType)
        // each level is only appended when the level above it is present
        val address = if (selectedPoi?.provinceName == null) "" else {
            val cityPart = if (selectedPoi?.cityName == null) "" else {
                val districtPart =
                    if (selectedPoi?.adName == null) "" else "${selectedPoi?.adName}${selectedPoi?.snippet}"
                "${selectedPoi?.cityName}$districtPart"
            }
            "${selectedPoi?.provinceName}$cityPart"
        }

        val addressObj = JSONObject()
        addressObj.put("address", address)
        addressObj.put("latitude", aMap.cameraPosition.target.latitude)
        addressObj.put("longitude", aMap.cameraPosition.target.longitude)
        data.put("address", addressObj.toString())
        viewModel.addPassengerFlow(data.toString())
    }

    private fun moveToLatLng(latLng: LatLng?) {
        // A null target does nothing. Otherwise the flag is set so the animated move ends in a POI
        // search and a city lookup.
        if (latLng != null) {
            shouldMoveToLocation = true
            aMap.animateCamera(
                CameraUpdateFactory.newLatLng(latLng)
            )
        }
    }

}
