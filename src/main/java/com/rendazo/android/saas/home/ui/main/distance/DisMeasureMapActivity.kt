/*
 * Shows an AMap map on which the user builds a distance-measuring route and sees survey materials
 * drawn for the visible area. Camera moves flagged in isProgrammaticMove are handled in
 * onCameraChangeFinish, which searches for a POI at the center and calls requestSurveyMap. Survey
 * results reach onBindSurveyMapResult, which compares them with poiValueMap, removes materials
 * that are no longer present and passes new ones to createSurveyPois to draw under poiMutex. Route
 * points live in the insertion-ordered distancePoiMap, whose first key is the start.
 * addDistanceMarker, drawDistanceLine, updateBottomUi and the info-window delete button all read
 * and change that map. The selection fields poiResult, poiMapValue and selectDistancePoiLatLng,
 * together with the click-move flags, are shared between the camera callback and the click
 * handlers.
 */
package com.rendazo.android.saas.home.ui.main.distance

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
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
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.NavigationUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.format
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.HomeMapIconValue
import com.rendazo.android.saas.home.data.MapPoiType
import com.rendazo.android.saas.home.data.MapPoiUnSelectTaskFillColors
import com.rendazo.android.saas.home.data.MapPoiUnSelectTaskStrokeColors
import com.rendazo.android.saas.home.data.MapTaskType
import com.rendazo.android.saas.home.data.PoiMapValueData
import com.rendazo.android.saas.home.data.PoiResult
import com.rendazo.android.saas.home.data.SurveyMapResultData
import com.rendazo.android.saas.home.databinding.HomeActivityDisMeasureMapLayoutBinding
import com.rendazo.android.saas.home.ui.main.HomeMapViewModel
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import me.rosuh.filepicker.utils.dp
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import com.rendazo.android.saas.base.R as BaseR
import com.rendazo.android.saas.watermark.R as WatermarkR

/**
 * The activity is itself the map's load, camera, location, marker-click and info-window listener;
 * initMap registers it with aMap, and onCallCreateView sends every button click to onViewClick.
 */
@RouterAnno(path = "DISTANCE_MEASURE_MAP_PAGE")
class DisMeasureMapActivity : BaseActivity(), AMap.OnMapLoadedListener,
    AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener,
    OnAntiShakeClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    /**
     * Set in getViewBinding; reading it, or the lazy aMap, before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: HomeActivityDisMeasureMapLayoutBinding
    private lateinit var uiSettings: UiSettings

    // 相机移动结束时是否需要刷新POI及物料
    private var isProgrammaticMove = false

    /**
     * The selected material and its overlays. showPoiTaskDetails needs both to be non-null, and
     * refreshPoiOverlay restores the overlays' normal look and then sets both back to null.
     */
    var poiResult: PoiResult? = null
    var poiMapValue: PoiMapValueData? = null

    // 相机点击后移动重新获取Poilist不收起key
    var isClickMove = false

    // 测距点点击后移动时保留选中的测距点
    var isDisClickMove = false

    /**
     * The route point that is currently selected. addDistanceMarker and a click on a route marker
     * set it, and onCameraChangeFinish clears it unless isDisClickMove is set. updateBottomUi uses
     * it to disable the button for a point that is already in the route, and route planning uses
     * it as the end point.
     */
    var selectDistancePoiLatLng: LatLng? = null
    /**
     * First entry of the latest searchPoiLiveData result; its title, distance and address fill the
     * bottom card.
     */
    private var selectedPoiItem: PoiItem? = null

    /**
     * Null until the first valid fix. The change from null to a position moves the camera once in
     * onMyLocationChange. Failed fixes reset it to null, so the next valid fix recenters the
     * camera again.
     */
    private var myLocationLatLng: LatLng? = null

    /**
     * Read from the intent with -1 meaning "none". requestSurveyMap turns -1 into null, so the
     * cityCode key is left out of the request body.
     */
    private var cityCode: Int? = null
    private var cityName: String? = null
    /**
     * Stored as a JSON array string; requestSurveyMap parses it with JSONArray whenever it is
     * non-empty.
     */
    private var surveyMapCondition: String? = null  // 地图物料过滤条件

    /**
     * Activity-scoped view model used for POI search, survey-map requests and district lookup.
     */
    private val viewModelLazy: HomeMapViewModel by viewModels()
    /**
     * Configured once in initMap and applied again in onResume.
     */
    private val myLocationStyle = MyLocationStyle()
    /**
     * Lazy, so the map is first taken from the inflated binding when it is used, which happens in
     * initMap.
     */
    private val aMap: AMap by lazy {
        viewBinding.mvMap.map
    }

    // 地图缩放设置
    private var minZoomLevel = 6f
    /**
     * Zoom bounds passed to setMinZoomLevel and setMaxZoomLevel in initMap.
     */
    private var maxZoomLevel = 20f
    /**
     * Maps each drawn survey result to its overlays. The diff in onBindSurveyMapResult uses the
     * key's equals and hashCode, so a result that compares equal across requests keeps its
     * overlays. The map is written from IO coroutines.
     */
    val poiValueMap = ConcurrentHashMap<PoiResult, PoiMapValueData>()

    var selectedOverlay: BaseOverlay? = null

    // 距离测量的Overlay
    private val distancePoiMap = LinkedHashMap<LatLng, BaseOverlay>()
    /**
     * The single polyline through the keys of distancePoiMap in insertion order. drawDistanceLine
     * removes it and builds a new one after every change to the route.
     */
    private var distanceLine: Polyline? = null

    /**
     * Maps a logo code to the base URL of its icon. Entries come from the intent extra and are
     * merged in from each survey result. createPointMarker skips any result whose logoCode has no
     * entry.
     */
    var mapIconMap: MutableMap<String, String> = mutableMapOf()
    /**
     * The latest createSurveyPois coroutine. onBindSurveyMapResult cancels it before starting a
     * new diff, so an older drawing loop stops at its next per-item check.
     */
    private var searchJob: Job? = null
    /**
     * Keeps createSurveyPois runs one at a time, so two drawing loops never interleave while
     * adding overlays and writing poiValueMap.
     */
    private val poiMutex = Mutex()

    /**
     * Built lazily on first use, so the pointer's height is read once at that moment. A 500 ms
     * rise by the pointer's own height with deceleration is followed by a 300 ms fall back to 0,
     * about 800 ms in total.
     */
    private val pointerAnimatorLazy: AnimatorSet by lazy {
        // 先上移后下落动画
        val objectUp = ObjectAnimator.ofFloat(
            viewBinding.ivPointer,
            "translationY", 0f, -viewBinding.ivPointer.height.toFloat()
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 500L
        }
        val objectDown = ObjectAnimator.ofFloat(
            viewBinding.ivPointer, "translationY",
            -viewBinding.ivPointer.height.toFloat(), 0f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300L
        }
        val set = AnimatorSet()
        // after(objectUp) makes the fall wait for the rise to finish, so the pointer jumps up and
        // then lands.
        set.play(objectDown).after(objectUp)
        set
    }


    /**
     * Hides the task card on the main thread, then restores the selected material's normal icon on
     * IO. refreshPoiOverlay blocks on a Glide download, which must not run on the main thread. The
     * two launches are not ordered relative to each other.
     */
    internal fun hidePoiTaskDetails() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.clTask.visibility = View.GONE
        }
        // 恢复地图POI图标
        lifecycleScope.launch(Dispatchers.IO) {
            refreshPoiOverlay()
        }
    }

    /**
     * Forwards onCreate to the MapView, then sets the location dot style, the UI controls, the
     * zoom limits and every listener. It must run before the map is shown.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        // 地图生命周期方法之一
        viewBinding.mvMap.onCreate(savedInstanceState)

        // 设置定位蓝点样式，每两秒发起一次定位请求
        myLocationStyle.interval(2000)
        // Rotating "my location" icon; the anchor of 0.5, 0.5 centers it on the fix.
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(BaseR.drawable.lib_base_map_icon_my_rotate)
        )
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.strokeWidth(0f)
        // Zero stroke width and a fully transparent fill hide the accuracy circle around the dot.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.myLocationType(5)

        // UI控件
        uiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        // Posted so that it runs after the view is laid out; it sets the logo's bottom margin to
        // the screen height in pixels.
        viewBinding.mvMap.post {
            uiSettings.setLogoBottomMargin(resources.displayMetrics.heightPixels)
        }
        // 地图审图号
        val number: String = aMap.mapContentApprovalNumber
        // Shows the map content approval number that the map supplies.
        viewBinding.mapNumberTv.text = number

        // 初始化配置
        with(aMap) {
            // 初始化定位蓝点设置
            setMyLocationStyle(myLocationStyle)
            setMyLocationEnabled(true)
            // 地图缩放设置
            setMinZoomLevel(this@DisMeasureMapActivity.minZoomLevel)
            setMaxZoomLevel(this@DisMeasureMapActivity.maxZoomLevel)
            // 地图监听
            setOnMapLoadedListener(this@DisMeasureMapActivity)  // 地图加载完成监听
            setOnCameraChangeListener(this@DisMeasureMapActivity)  // 地图相机（View）变化监听
            setOnMyLocationChangeListener(this@DisMeasureMapActivity)  // 我的位置（View）变化监听
            setOnMarkerClickListener(this@DisMeasureMapActivity)
            setInfoWindowAdapter(this@DisMeasureMapActivity)
            // 禁用路况信息
            isTrafficEnabled = false
            // Callback on the custom map view. It marks the move as programmatic, so the following
            // onCameraChangeFinish refreshes the POI and the materials, and it plays the pointer
            // bounce.
            viewBinding.mvMap.moveEndListener = {
                isProgrammaticMove = true
                startPointerAnimator()
            }
        }
    }

    /**
     * The MapView needs each activity lifecycle event forwarded to it; onResume and onPause below
     * do the same.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mvMap.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mvMap.onResume()
        // Applies the location style again after resuming, so the dot keeps the icon and interval
        // set in initMap.
        aMap.setMyLocationStyle(myLocationStyle)
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mvMap.onPause()
    }

    /**
     * Clearing the position makes the next valid fix recenter the camera, because of the null
     * check in onMyLocationChange.
     */
    private fun clearMyLocation() {
        this.myLocationLatLng = null
    }

    private fun onMyLocationUpdated() {

    }

    /**
     * Null is ignored. Only Marker, Circle and Polygon overlays are removed, and any other overlay
     * type passes through untouched. The removal runs in its own IO coroutine.
     */
    internal fun removeSurveyPoi(pointBaseOverlay: BaseOverlay?) {
        pointBaseOverlay ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            when (pointBaseOverlay) {
                is Marker -> pointBaseOverlay.remove()
                is Circle -> pointBaseOverlay.remove()
                is Polygon -> pointBaseOverlay.remove()
            }
        }
    }

    /**
     * Each entry can hold up to three overlays (point, circle, polygon); each one is handed to
     * removeSurveyPoi, which launches its own removal.
     */
    internal fun removeSurveyPois(findList: List<PoiMapValueData>) {
        lifecycleScope.launch(Dispatchers.IO) {
            for (mapValue in findList) {
                removeSurveyPoi(mapValue.pointBaseOverlay)
                removeSurveyPoi(mapValue.circleBaseOverlay)
                removeSurveyPoi(mapValue.polygonBaseOverlay)
            }
        }
    }

    /**
     * Searches around the current camera target with an empty keyword; the result arrives through
     * searchPoiLiveData, which is observed in onCallCreateData.
     */
    private fun searchPoiAtCenter() {
        getViewModel().searchPoi(aMap.cameraPosition.target, "", 1, 500)
    }


    /**
     * Does nothing unless both poiResult and poiMapValue are set. It fills the task card's name
     * and address, a status badge and the tag labels.
     */
    internal fun showPoiTaskDetails() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (poiResult != null && poiMapValue != null) {
                viewBinding.clTask.visibility = View.VISIBLE
                viewBinding.taskNameTv.text = poiResult?.name
                viewBinding.taskAddressTv.text = poiResult?.address
                // 状态设置
                val white = ContextCompat.getColor(
                    this@DisMeasureMapActivity,
                    BaseR.color.lib_base_colorWhite
                )
                val blue = ContextCompat.getColor(
                    this@DisMeasureMapActivity,
                    BaseR.color.lib_base_sure_tv
                )
                viewBinding.taskStatusTv.apply {
                    // Clears the previous POI's badge first, so a POI without statusDesc shows no
                    // badge instead of a stale one.
                    this.background = null
                    this.text = null
                    if (poiResult?.statusDesc.isNullOrEmpty().not()) {
                        val backgroundDrawable = DrawableCreator.Builder()
                            .setCornersRadius(ConvertUtils.dp2px(5f).toFloat())
                            .setSolidColor(blue).build()
                        this.text = poiResult?.statusDesc
                        this.setTextColor(white)
                        this.background = backgroundDrawable
                    }
                }
                // label设置
                if (poiResult?.tags.isNullOrEmpty().not()) {
                    viewBinding.gatLabelsView.visibility = View.VISIBLE
                    poiResult?.tags?.filter { it.isNullOrEmpty().not() }?.let { vis ->
                        viewBinding.gatLabelsView.setLabels(vis)
                    }
                } else {
                    viewBinding.gatLabelsView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Skips starting while the set is running, so several quick move-ends do not restart the
     * bounce halfway.
     */
    private fun startPointerAnimator() {
        val set = getPointerAnimator()
        if (set.isRunning.not()) set.start()
    }

    // 测距底部交互UI更新
    internal fun updateBottomUi() {
        // Both buttons are enabled first and then disabled only when the selected position is
        // already part of the route.
        lifecycleScope.launch(Dispatchers.Main) {

            setPoiDisMeasureEnabled(true)

            setTaskDisMeasureEnabled(true)

            // Labels follow the route size. With 0 points the button reads "设为起点" and route
            // planning is hidden; with 1 point it reads "设为测距点"; with 2 or more the "路线规划" button
            // also appears.
            if (distancePoiMap.isEmpty()) {
                viewBinding.poiDisMeasureTv.isVisible = true
                viewBinding.poiDisMeasureTv.text = "设为起点"
                viewBinding.poiPlanningTv.isGone = true

                viewBinding.taskDisMeasureTv.isVisible = true
                viewBinding.taskDisMeasureTv.text = "设为起点"
                viewBinding.taskPlanningTv.isGone = true
            } else {
                // 有其他点时显示“设为测距点”
                viewBinding.poiDisMeasureTv.isVisible = true
                viewBinding.poiDisMeasureTv.text = "设为测距点"
                viewBinding.poiPlanningTv.isGone = true

                viewBinding.taskDisMeasureTv.isVisible = true
                viewBinding.taskDisMeasureTv.text = "设为测距点"
                viewBinding.taskPlanningTv.isGone = true
                if (distancePoiMap.size > 1) {
                    viewBinding.poiPlanningTv.isVisible = true
                    viewBinding.poiPlanningTv.text = "路线规划"

                    viewBinding.taskPlanningTv.isVisible = true
                    viewBinding.taskPlanningTv.text = "路线规划"
                }
                // 如果当前 POI 已经在列表中，则禁用“设为测距点”
                selectDistancePoiLatLng?.let { poiLatLng ->
                    if (distancePoiMap.containsKey(poiLatLng)) {
                        // Matching uses the LatLng map key, so only a position equal to a stored
                        // point counts. Selecting the start point again disables the button, shows
                        // "设为起点" and hides planning.
                        viewBinding.poiDisMeasureTv.isVisible = true
                        setPoiDisMeasureEnabled(false)
                        if (selectDistancePoiLatLng == distancePoiMap.keys.first()) {
                            viewBinding.poiPlanningTv.isGone = true
                            viewBinding.poiDisMeasureTv.text = "设为起点"
                        } else {
                            viewBinding.poiDisMeasureTv.text = "设为测距点"
                        }
                    }
                }
                // 如果当前选中的任务点在列表中，则禁用“设为测距点”
                (poiMapValue?.pointBaseOverlay as? Marker)?.position?.let { markerLatLng ->
                    if (distancePoiMap.containsKey(markerLatLng)) {
                        // The selected material's marker position is checked the same way.
                        // addDistanceMarker takes its position from that same marker, so a
                        // material added to the route matches here.
                        LogUtils.d("测距 --- 更新底部交互UI --- mSelectDistancePoiLatlon=$selectDistancePoiLatLng --- selectMarkerLatlng=$markerLatLng")
                        viewBinding.taskDisMeasureTv.isVisible = true
                        setTaskDisMeasureEnabled(false)
                        if (markerLatLng == distancePoiMap.keys.first()) {
                            viewBinding.taskPlanningTv.isGone = true
                            viewBinding.taskDisMeasureTv.text = "设为起点"
                        } else {
                            viewBinding.taskDisMeasureTv.text = "设为测距点"
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates a new view on every call. It shows the total route text from getDistanceText, not
     * the length of one segment. The delete icon removes this marker from the map and from
     * distancePoiMap, redraws the line and the buttons, and reopens the info window on the new
     * last point so the total updates.
     */
    private fun createInfoWindowView(marker: Marker?): View {
        val contentView = LayoutInflater.from(this@DisMeasureMapActivity)
            .inflate(R.layout.home_distance_item_layout, null)
        val disTv = contentView.findViewById<TextView>(R.id.distance_tv)
        disTv.text = getDistanceText()
        contentView.findViewById<ImageView>(R.id.dis_del_tv).setOnClickListener {
            LogUtils.d("测距 InfoWindow - DelOnClick--- $marker")
            // Removing through the iterator lets the entry be deleted while iterating, without a
            // ConcurrentModificationException.
            distancePoiMap.iterator().run {
                while (hasNext()) {
                    val entry = next()
                    val overlay = entry.value
                    if (overlay is Marker && overlay == marker) {
                        overlay.remove()
                        remove()
                        drawDistanceLine()
                        updateBottomUi()
                        if (distancePoiMap.values.isNotEmpty() && distancePoiMap.values.last() is Marker) {
                            (distancePoiMap.values.last() as Marker).showInfoWindow()
                        }
                    }
                }
            }
        }
        return contentView
    }

    /**
     * Restores the selected material's unselected look. Stroke and fill colours come from its
     * status, and its icon is downloaded again with a blocking Glide call, so this must run off
     * the main thread. It then clears the selection and refreshes the buttons. If poiResult or
     * poiMapValue is null it returns early and the buttons are not updated.
     */
    internal fun refreshPoiOverlay() {
        val poi = poiResult ?: return
        val mapPoiValue = poiMapValue ?: return
        when (mapPoiValue.type) {
            MapPoiType.Circle.value -> {
                val strokeColorHex = strokeColorFor(poi.status)
                val fillColorHex = fillColorFor(poi.status)
                (mapPoiValue.circleBaseOverlay as Circle?)?.let { circle ->
                    circle.setStrokeWidth(0.dp.toFloat())
                    circle.setStrokeColor(Color.parseColor(strokeColorHex))
                    circle.fillColor = Color.parseColor(fillColorHex)
                }
                val drawable = loadLogoDrawable(poi.logoCode)
                (poiMapValue ?: return).let {
                    (it.pointBaseOverlay as Marker).setIcon(
                        BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(drawable))
                    )
                }
                poiResult = null
                poiMapValue = null
            }

            MapPoiType.Polygon.value -> {
                val strokeColorHex = strokeColorFor(poi.status)
                val fillColorHex = fillColorFor(poi.status)
                (mapPoiValue.polygonBaseOverlay as Polygon?)?.let { polygon ->
                    polygon.setStrokeWidth(0.dp.toFloat())
                    polygon.setStrokeColor(Color.parseColor(strokeColorHex))
                    polygon.fillColor = Color.parseColor(fillColorHex)
                }
                val drawable = loadLogoDrawable(poi.logoCode)
                (poiMapValue ?: return).let {
                    (it.pointBaseOverlay as Marker).setIcon(
                        BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(drawable))
                    )
                }
                poiResult = null
                poiMapValue = null
            }

            MapPoiType.Point.value -> {
                // Point materials get their icon back only when the logo code has a URL; the
                // selection is cleared either way.
                if (mapIconMap[poi.logoCode] != null) {
                    val drawable = loadLogoDrawable(poi.logoCode)
                    (poiMapValue ?: return).let {
                        (it.pointBaseOverlay as Marker).setIcon(
                            BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(drawable))
                        )
                    }
                }
                poiResult = null
                poiMapValue = null
            }
        }
        updateBottomUi()
    }

    /**
     * Appends the default size suffix to the icon's base URL and blocks on Glide's submit().get(),
     * which Glide rejects on the main thread.
     */
    private fun loadLogoDrawable(logoCode: String?): Drawable {
        val imageUrl = mapIconMap[logoCode] + HomeMapIconValue.MAP_DEFAULT_SIZE.size
        return Glide.with(this).load(imageUrl).submit().get()
    }

    /**
     * Maps a task status to its unselected stroke colour; a null or unknown status uses the
     * not-started colour. fillColorFor follows the same rule.
     */
    private fun strokeColorFor(status: Int?): String = when (status) {
        MapTaskType.NotStartType.value -> MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color      // 未开始
        MapTaskType.UnderWayType.value -> MapPoiUnSelectTaskStrokeColors.TYPE_UNDER_WAY_COLORS.color      // 进行中
        MapTaskType.CompletedType.value -> MapPoiUnSelectTaskStrokeColors.TYPE_COMPLETED_COLORS.color    // 已完成
        else -> MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
    }

    private fun fillColorFor(status: Int?): String = when (status) {
        MapTaskType.NotStartType.value -> MapPoiUnSelectTaskFillColors.TYPE_NOT_START_COLORS.color     // 未开始
        MapTaskType.UnderWayType.value -> MapPoiUnSelectTaskFillColors.TYPE_UNDER_WAY_COLORS.color     // 进行中
        MapTaskType.CompletedType.value -> MapPoiUnSelectTaskFillColors.TYPE_COMPLETED_COLORS.color   // 已完成
        else -> MapPoiUnSelectTaskFillColors.TYPE_NOT_START_COLORS.color
    }

    /**
     * The text colour is set to white first, and the disabled branch then replaces it. Enabled
     * gives a solid 5 dp rounded background in the confirm colour. Disabled gives a light fill
     * with a 1 dp border and grey-toned text.
     */
    private fun setPoiDisMeasureEnabled(enabled: Boolean) {
        LogUtils.d("测距 --- 设置点击状态status=$enabled")
        viewBinding.poiDisMeasureTv.setTextColor(getColor(WatermarkR.color.white))
        viewBinding.poiDisMeasureTv.isEnabled = enabled
        viewBinding.poiDisMeasureTv.background = if (enabled) {
            DrawableCreator.Builder()
                .setCornersRadius(5.dp.toFloat())
                .setSolidColor(getColor(BaseR.color.lib_base_sure_tv))
                .setStrokeWidth(0.dp.toFloat())
                .build()
        } else {
            viewBinding.poiDisMeasureTv.setTextColor("#FF969799".toColorInt())
            DrawableCreator.Builder()
                .setCornersRadius(5.dp.toFloat())
                .setSolidColor("#FFFAFAFA".toColorInt())
                .setStrokeColor("#FFE4E7ED".toColorInt())
                .setStrokeWidth(1.dp.toFloat())
                .build()
        }
    }

    /**
     * Same enabled and disabled styling as setPoiDisMeasureEnabled, applied to the task card's
     * button.
     */
    private fun setTaskDisMeasureEnabled(enabled: Boolean) {
        viewBinding.taskDisMeasureTv.setTextColor(getColor(WatermarkR.color.white))
        viewBinding.taskDisMeasureTv.isEnabled = enabled
        viewBinding.taskDisMeasureTv.background = if (enabled) {
            DrawableCreator.Builder()
                .setCornersRadius(5.dp.toFloat())
                .setSolidColor(getColor(BaseR.color.lib_base_sure_tv))
                .setStrokeWidth(0.dp.toFloat())
                .build()
        } else {
            viewBinding.taskDisMeasureTv.setTextColor("#FF969799".toColorInt())
            DrawableCreator.Builder()
                .setCornersRadius(5.dp.toFloat())
                .setSolidColor("#FFFAFAFA".toColorInt())
                .setStrokeColor("#FFE4E7ED".toColorInt())
                .setStrokeWidth(1.dp.toFloat())
                .build()
        }
    }

    /**
     * Null is ignored. The move is flagged as programmatic, so its camera-finish refreshes the
     * POI, the materials and the buttons.
     */
    internal fun moveToLatLng(locatePoiLatLng: LatLng?) {
        locatePoiLatLng?.let {
            isProgrammaticMove = true
            aMap.animateCamera(CameraUpdateFactory.newLatLng(it))
        }
    }

    private fun getPointerAnimator(): AnimatorSet = pointerAnimatorLazy

    // 获取可视区域的四个顶点的经纬度
    private fun getVisibleGeoPoints(): JSONArray {
        // Corners are sent in the order far-right, far-left, near-left, near-right, and each
        // becomes a {"lat","lon"} object in geoPointList.
        val latLngList = mutableListOf<LatLng>()
        latLngList.add(aMap.projection.visibleRegion.farRight)
        latLngList.add(aMap.projection.visibleRegion.farLeft)
        latLngList.add(aMap.projection.visibleRegion.nearLeft)
        latLngList.add(aMap.projection.visibleRegion.nearRight)
        val geoPointList = JSONArray()
        for (latlng in latLngList) {
            val point = JSONObject()
            point.put("lat", latlng.latitude)
            point.put("lon", latlng.longitude)
            geoPointList.put(point)
        }
        return geoPointList
    }

    /**
     * Returns "" when the route is empty, "起点" for a single point, and otherwise the sum of
     * straight-line distances between consecutive points in metres. Below 1000 the value is cut to
     * whole metres, so 300 + 400 gives "700m". From 1000 up it is shown in km with pattern #.##,
     * so 600 + 650 gives "1.25km".
     */
    private fun getDistanceText(): String {
        var distanceText = ""
        if (distancePoiMap.keys.isNotEmpty()) {
            distanceText = if (distancePoiMap.keys.size == 1) {
                "起点"
            } else {
                var totalDistance = 0f
                distancePoiMap.keys.mapIndexed { index, latlng ->
                    if (index > 0) {
                        val lastLatLng =
                            distancePoiMap.keys.toMutableList()[index - 1]
                        totalDistance += AMapUtils.calculateLineDistance(lastLatLng, latlng)
                    }
                }
                if (totalDistance < 1000) {
                    "${totalDistance.toInt()}m"
                } else {
                    "${(totalDistance / 1000).format("#.##")}km"
                }
            }
        }
        return distanceText
    }

    /**
     * Builds the survey request for the visible area: the city, the four corners, optional filter
     * conditions, the camera center and the zoom level. JSONObject.put with null drops the key, so
     * a city code of -1 and an empty condition are left out.
     */
    private fun requestSurveyMap() {
        // 设置参数
        val jsonObject = JSONObject()
        jsonObject.put("cityCode", this.cityCode.takeIf { it != -1 })
        jsonObject.put("geoPointList", getVisibleGeoPoints())
        jsonObject.put(
            "surveyMapConditionList",
            if (surveyMapCondition.isNullOrEmpty().not()) JSONArray(surveyMapCondition) else null
        )
        jsonObject.put("lat", aMap.cameraPosition.target.latitude)
        jsonObject.put("lon", aMap.cameraPosition.target.longitude)
        jsonObject.put("layerLevel", aMap.cameraPosition.zoom)
        getViewModel().getSurveyMapResult(jsonObject.toString())
    }

    private fun getViewModel(): HomeMapViewModel {
        return viewModelLazy
    }

    /**
     * Null data is ignored. Otherwise it updates the city, stops any drawing still running, merges
     * the icon URLs and joins the four result lists. Materials missing from the new list are
     * removed from poiValueMap and the map, and only results not yet in poiValueMap are drawn. For
     * example, with {A,B} drawn and {B,C} received, A is removed, B stays and C is drawn.
     */
    internal fun onBindSurveyMapResult(data: SurveyMapResultData?) {
        data?.let { surveyMapResult ->
            viewBinding.addressLayout.isVisible = true
            this.cityCode = surveyMapResult.cityCode
            this.cityName = surveyMapResult.cityName
            viewBinding.tvCity.text = this.cityName
            // Cancellation is checked only at the start of each loop iteration in
            // createSurveyPois, so the item being drawn still finishes. Results that were skipped
            // are not in poiValueMap and get drawn on the next response.
            searchJob?.cancel()
            val pois = mutableListOf<PoiResult>()
            lifecycleScope.launch(Dispatchers.IO) {
                mapIconMap.putAll(surveyMapResult.mapIconMap ?: mutableMapOf())
                pois.addAll(
                    (surveyMapResult.atlasList ?: mutableListOf()) +
                            (surveyMapResult.bigObjectList ?: mutableListOf()) +
                            (surveyMapResult.smallShopList ?: mutableListOf()) +
                            (data.taskList ?: mutableListOf())
                )
                // 移除不在本次结果中的物料
                val removeMap = poiValueMap.filterKeys { !pois.contains(it) }
                removeMap.keys.forEach { poiValueMap.remove(it) }
                removeSurveyPois(removeMap.values.toList())
                // 绘制新增的物料
                createSurveyPois(pois.filterNot { poiValueMap.containsKey(it) })
            }
        }
    }

    // 在地图上绘制当前的所有点
    internal fun drawDistanceLine() {
        // Rebuilds the line from the route keys in insertion order, using a 4 dp width in the
        // confirm colour; with fewer than two points the line has nothing to join.
        distanceLine?.remove()
        distanceLine = aMap.addPolyline(
            PolylineOptions()
                .addAll(distancePoiMap.keys)
                .width(4.dp.toFloat())
                .color(getColor(BaseR.color.lib_base_sure_tv))
        )
        LogUtils.d("测距 --- ${distancePoiMap.keys}")
    }

    // 在地图上添加一个点,并且绘制大头针
    internal fun addDistanceMarker() {
        // The new point is the selected material's marker position if one is selected, otherwise
        // the camera center under the pointer.
        val position =
            if (poiMapValue?.pointBaseOverlay != null && poiMapValue?.pointBaseOverlay is Marker) {
                (poiMapValue?.pointBaseOverlay as Marker).position
            } else {
                aMap.cameraPosition.target
            }
        // The first point uses the start icon anchored at its bottom edge with an info-window
        // offset of 220. Later points use the point icon, centered, with an offset of 200.
        val marker = aMap.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromResource(if (distancePoiMap.isEmpty()) BaseR.drawable.lib_base_map_icon_dis_start else BaseR.drawable.lib_base_map_icon_dis_point)
                )
                .position(position)
                .anchor(0.5f, if (distancePoiMap.isNotEmpty()) 0.5f else 1.0f)
                .zIndex(1f)
                .setInfoWindowOffset(0, if (distancePoiMap.isNotEmpty()) 200 else 220)
                .title("")
        )
        marker.setObject(position)
        marker.setToTop()
        marker.showInfoWindow()
        // Selecting the new point lets updateBottomUi disable the add button for it. Putting an
        // existing key again replaces the entry but keeps its original place in the order.
        selectDistancePoiLatLng = position
        // 加入地图数据
        distancePoiMap[position] = marker
        // 刷新底部交互
        updateBottomUi()
    }

    /**
     * Draws the circle at the result's position and radius in the unselected colours for its
     * status.
     */
    private fun createCircleOverlay(result: PoiResult): BaseOverlay {
        val strokeColorHex = strokeColorFor(result.status)
        val fillColorHex = fillColorFor(result.status)
        return aMap.addCircle(
            CircleOptions()
                .radius(result.radius)
                .center(LatLng(result.lat, result.lon))
                .strokeWidth(0.dp.toFloat())
                .setStrokeDottedLineType(0)
                .strokeColor(Color.parseColor(strokeColorHex))
                .fillColor(Color.parseColor(fillColorHex))
        )
    }

    /**
     * Returns null when the logo code has no icon URL, when Glide fails (the failure is reported
     * to CrashReport), or when isStopGenerate is true. The marker stores the PoiResult as its
     * object so click handling can find the result again.
     */
    private fun createPointMarker(isStopGenerate: Boolean?, result: PoiResult): BaseOverlay? {
        val url = mapIconMap[result.logoCode] ?: return null
        LogUtils.d("Poi数据 --- 渲染 --- $result")
        val iconUrl = url + HomeMapIconValue.MAP_DEFAULT_SIZE.size
        // 网络中获取图标
        val drawable: Drawable? = try {
            Glide.with(this).load(iconUrl).submit().get()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("onCreateSurveyPoints --- Glide.with -- $iconUrl", e))
            return null
        }
        drawable ?: return null
        return if (isStopGenerate == true) {
            null
        } else {
            aMap.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(drawable)))
                    .position(LatLng(result.lat, result.lon))
            ).apply {
                this.setObject(result)
            }
        }
    }

    /**
     * Runs on IO as searchJob and holds poiMutex for the whole loop; the finally block releases it
     * even on the early return after cancellation. Circles and polygons are stored even without a
     * marker. A point result is stored only when its marker was created, so an icon that failed is
     * tried again on the next survey response.
     */
    internal fun createSurveyPois(surveyList: List<PoiResult>) {
        searchJob = lifecycleScope.launch(Dispatchers.IO) {
            poiMutex.lock()
            try {
                for (result in surveyList) {
                    // Reads this coroutine's own Job, so searchJob?.cancel() from
                    // onBindSurveyMapResult is seen here.
                    val isStopGenerate = coroutineContext[Job]?.isCancelled
                    if (isStopGenerate == true) {
                        LogUtils.d("Poi数据 ---- 停止数据渲染 ---- ")
                        return@launch
                    }
                    when (result.poiType) {
                        MapPoiType.Circle.value -> {
                            val circleMapValue = PoiMapValueData()
                            val circleBaseOverlay = createCircleOverlay(result)
                            circleMapValue.circleBaseOverlay = circleBaseOverlay
                            val pointOverlay = createPointMarker(isStopGenerate, result)
                            if (pointOverlay != null) circleMapValue.pointBaseOverlay =
                                pointOverlay
                            circleMapValue.type = result.poiType
                            poiValueMap[result] = circleMapValue
                        }

                        MapPoiType.Polygon.value -> {
                            val polygonMapValue = PoiMapValueData()
                            val polygonOverlay = createPolygonOverlay(result)
                            if (polygonOverlay != null) polygonMapValue.polygonBaseOverlay =
                                polygonOverlay
                            val pointOverlay = createPointMarker(isStopGenerate, result)
                            if (pointOverlay != null) polygonMapValue.pointBaseOverlay =
                                pointOverlay
                            polygonMapValue.type = result.poiType
                            poiValueMap[result] = polygonMapValue
                        }

                        MapPoiType.Point.value -> {
                            val pointMapValue = PoiMapValueData()
                            val pointOverlay = createPointMarker(isStopGenerate, result)
                            if (pointOverlay != null) {
                                pointMapValue.pointBaseOverlay = pointOverlay
                                pointMapValue.type = result.poiType
                                poiValueMap[result] = pointMapValue
                            }
                        }
                    }
                }
            } finally {
                poiMutex.unlock()
            }
            // Logs the total number of materials tracked after this batch.
            LogUtils.d("POI --- 绘制的数据 --- ${poiValueMap.keys.size}")
        }
    }

    /**
     * Returns null when the result has no vertices or none remain after filtering. A vertex is
     * dropped if its latitude or longitude is exactly 0.0, so (0.0, 120.2) is skipped while (30.1,
     * 120.2) is kept.
     */
    private fun createPolygonOverlay(result: PoiResult): BaseOverlay? {
        val strokeColorHex = strokeColorFor(result.status)
        val fillColorHex = fillColorFor(result.status)
        if (result.geoPointList.isNullOrEmpty())
            return null
        val validPoints = mutableListOf<LatLng>()
        for (point in result.geoPointList) {
            if (point.lat != 0.0 && point.lon != 0.0) {
                validPoints.add(LatLng(point.lat, point.lon))
            }
        }
        if (validPoints.isEmpty()) return null
        return aMap.addPolygon(
            PolygonOptions()
                .strokeWidth(0.dp.toFloat())
                .strokeColor(Color.parseColor(strokeColorHex))
                .fillColor(Color.parseColor(fillColorHex))
                .addAll(validPoints)
        )
    }

    /**
     * Removes every route marker and the line, empties the route and resets the buttons to the
     * empty-route state.
     */
    private fun clearDistancePois() {
        for (value in distancePoiMap.values) {
            if (value is Marker) {
                value.remove()
            }
        }
        distanceLine?.remove()
        distancePoiMap.clear()
        updateBottomUi()
    }

    /**
     * Both adapter callbacks return the same kind of newly inflated distance view.
     */
    override fun getInfoContents(marker: Marker?): View {
        return createInfoWindowView(marker)
    }

    override fun getInfoWindow(marker: Marker?): View {
        return createInfoWindowView(marker)
    }

    /**
     * Inflates the layout and stores it in viewBinding as a side effect, so the binding is
     * available to everything after it.
     */
    override fun getViewBinding(): ViewBinding? {
        return HomeActivityDisMeasureMapLayoutBinding.inflate(
            layoutInflater
        ).also { viewBinding = it }
    }

    /**
     * The loading page's reload button repeats requestSurveyMap. A non-empty search result fills
     * the bottom card, after which the map's center point is moved to the middle of
     * clCenterContent. This is posted so the measured sizes are final.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        initLoadingPage(reloadClickListener = {
            requestSurveyMap()
        })
        getViewModel().searchPoiLiveData.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    selectedPoiItem = it[0]
                    viewBinding.clBottom.isVisible = true
                    viewBinding.poiNameTv.text = selectedPoiItem?.title
                    // Formatted as "<distance>m | <district><snippet>".
                    viewBinding.poiAddressTv.text = "${selectedPoiItem?.distance}m | ${selectedPoiItem?.adName}${selectedPoiItem?.snippet}"
                    viewBinding.clLayout.post {
                        // 以中心区域的中点作为地图中心点
                        aMap.setPointToCenter(
                            viewBinding.clCenterContent.measuredWidth / 2,
                            viewBinding.clCenterContent.measuredHeight / 2
                        )
                    }
                }
            }
        }
        // Each emission of the survey result is passed to SurveyResultCallback and
        // SurveyErrorCallback, which wrap this activity.
        getViewModel().mapResultLiveData.observe(this) {
            onSuccess(SurveyResultCallback(this@DisMeasureMapActivity))
            onFailed(SurveyErrorCallback(this@DisMeasureMapActivity))
        }
    }

    /**
     * Reads the city, the filter and the icon-map extras, then sets up the map and the click
     * listeners. Any error while reading, such as a missing or non-map MAP_ICON_MAP extra, is
     * swallowed, and extras read before the error keep their values.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        try {
            intent?.apply {
                cityCode = getIntExtra(MAP_CITY_CODE, -1)
                cityName = getStringExtra(MAP_CITY_NAME)
                surveyMapCondition = getStringExtra(SURVEY_MAP_CONDITION_LIST)
                val obj = getSerializableExtra(MAP_ICON_MAP)
                mapIconMap.putAll(obj as MutableMap<String, String>)
            }
        } catch (throwable: Throwable) {
        }
        initMap(savedInstanceState)
        viewBinding.ivLocation.setOnClickListener(this)
        viewBinding.poiDisMeasureTv.setOnClickListener(this)
        viewBinding.cityLayout.setOnClickListener(this)
        viewBinding.poiLayout.setOnClickListener(this)
        viewBinding.poiPlanningTv.setOnClickListener(this)
        viewBinding.taskDisMeasureTv.setOnClickListener(this)
        viewBinding.taskPlanningTv.setOnClickListener(this)
        viewBinding.layoutProperty.setOnClickListener(this)
        viewBinding.backLayout.setOnClickListener(this)
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    /**
     * Acts only on flagged moves and clears the flag first. The task card is hidden unless
     * isClickMove was set, and the selected route point is dropped unless isDisClickMove was set.
     * Both flags are then reset. For example, clicking a route marker sets isDisClickMove and
     * moves the camera, so the point stays selected after the move.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        LogUtils.d(" onCameraChangeFinish -- 地图层级 --- ${aMap.cameraPosition.zoom}")
        cameraPosition?.let {
            if (isProgrammaticMove) {
                isProgrammaticMove = false
                //根据中心点获取POI列表
                searchPoiAtCenter()
                LogUtils.d("测距 --- isClickMove=$isClickMove")
                if (isClickMove.not()) {
                    hidePoiTaskDetails()
                }
                isClickMove = false
                LogUtils.d("测距 --- isDisClickMove=$isDisClickMove")
                if (isDisClickMove.not()) {
                    selectDistancePoiLatLng = null
                }
                isDisClickMove = false
                updateBottomUi()
                // 请求可视区域内物料
                requestSurveyMap()
            }
            BaseLog.e("Map - onCameraChange ${cameraPosition.target}")
        }
    }

    override fun onMapLoaded() {

    }

    /**
     * A null fix, or one with exactly 0.0 latitude or longitude, counts as a failure. The first
     * valid fix moves the camera at ConfigManager.layerLevel zoom and flags the move, which
     * triggers the first POI and survey load.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location == null || location.latitude == 0.0 || location.longitude == 0.0) {
            // 定位失败
            clearMyLocation()
        } else {
            val target = LatLng(location.latitude, location.longitude)
            if (this.myLocationLatLng == null) {
                isProgrammaticMove = true
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, ConfigManager.layerLevel))
            }
            this.myLocationLatLng = target
            onMyLocationUpdated()
        }
    }

    /**
     * Dispatches every registered click by view id.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.back_layout -> {
                onBackPressed()
            }
            R.id.layout_property -> {
                // Clearing needs at least one route point; otherwise a toast asks the user to draw
                // a route first.
                if (distancePoiMap.isEmpty()) {
                    CommonToast.toast("请先绘制测距路线")
                } else {
                    clearDistancePois()
                }
            }
            // After the permission dialog, the end point is chosen in this order: the selected
            // route point, then the selected material's marker if it is on the route, then the
            // route's last point. The title is changed in the last case. The start is always the
            // first route point.
            R.id.poi_planning_tv, R.id.task_planning_tv -> {
                if (distancePoiMap.isEmpty()) return
                PermissionHelper.showDialogPermission(this) { hasPermission ->
                    if (!hasPermission) return@showDialogPermission
                    var title = "路线起点为测距起点，终点为当前测距点"
                    val endLatLng: LatLng? = selectDistancePoiLatLng ?: run {
                        val endMarker = poiMapValue?.pointBaseOverlay as? Marker
                        if (endMarker != null && distancePoiMap.containsKey(endMarker.position)) {
                            endMarker.position
                        } else {
                            title = "路线起点为测距起点，终点为测距终点"
                            distancePoiMap.keys.last()
                        }
                    }
                    NavigationUtils.showChooseNavigation(
                        this,
                        (this as FragmentActivity).supportFragmentManager,
                        distancePoiMap.keys.first(),
                        endLatLng,
                        title
                    )
                }
            }
            // Opens city selection. On success it stores the returned name and code, parses the
            // code with Integer.parseInt, asks for the district's center through
            // DistrictCenterMover, and shows the name.
            R.id.city_layout -> {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.SelectOpenCityPage.value)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result: ActivityResult ->
                        if (result.resultCode == RESULT_OK) {
                            cityName = result.data?.getStringExtra("key_selected_city")
                            result.data?.getStringExtra("key_selected_city_code")?.let {
                                cityCode = Integer.parseInt(it)
                            }
                            // 根据城市信息进行移动地图中心
                            cityCode?.let { cityCode ->

                                getViewModel().searchDistrictQuery(cityCode.toString(), DistrictCenterMover(this@DisMeasureMapActivity))

                            }
                            viewBinding.tvCity.text = cityName
                        }
                    }
            }
            // Opens POI search with the current city and camera center. A result with a missing or
            // zero latitude or longitude is ignored; otherwise the camera moves there as a flagged
            // move.
            R.id.poi_layout -> {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.PoiSearchPage.value)
                    .putString(ModuleConfig.Common.CityCode.value, cityCode.toString())
                    .putString(ModuleConfig.Common.CityName.value, cityName.toString())
                    .putDouble(
                        ModuleConfig.Common.Lat.value,
                        aMap.cameraPosition?.target?.latitude ?: 0.0
                    )
                    .putDouble(
                        ModuleConfig.Common.Lng.value,
                        aMap.cameraPosition?.target?.longitude ?: 0.0
                    )
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result: ActivityResult ->
                        if (result.resultCode == RESULT_OK) {
                            val cityName =
                                result.data?.getStringExtra(ModuleConfig.Common.CityName.value)
                            val cityCode =
                                result.data?.getStringExtra(ModuleConfig.Common.CityCode.value)
                            val locatePoiLat =
                                result.data?.getDoubleExtra(ModuleConfig.Common.Lat.value, 0.0)
                            val locatePoiLng =
                                result.data?.getDoubleExtra(ModuleConfig.Common.Lng.value, 0.0)
                            if (locatePoiLat == null || locatePoiLat == 0.0 || locatePoiLng == null || locatePoiLng == 0.0)
                                return@forwardForResult
                            val locatePoiLatLng = LatLng(locatePoiLat, locatePoiLng)
                            // 跳转地图到选中的POI位置
                            moveToLatLng(locatePoiLatLng)
                        }
                    }
            }
            // Works only with permission and a known fix; the move is flagged so the area
            // refreshes.
            R.id.iv_location -> {
                PermissionHelper.showDialogPermission(this) { hasPermission ->
                    if (!hasPermission) return@showDialogPermission
                    val target = myLocationLatLng ?: return@showDialogPermission
                    isProgrammaticMove = true
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(target))
                }
            }
            // The marker is added before the line is drawn, so the new line includes the point
            // just added.
            R.id.poi_dis_measure_tv, R.id.task_dis_measure_tv -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) { addDistanceMarker() }
                    withContext(Dispatchers.IO) { drawDistanceLine() }
                }
            }
        }
    }

    /**
     * Always returns true for a non-null marker, which consumes the click. A route marker is
     * selected, its info window opened, the buttons updated and the camera moved with
     * isDisClickMove set. Any other marker goes to MarkerClickHandler.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        marker ?: return false
        LogUtils.d("onMarkerClick --- marker --- ${marker.id}")
        lifecycleScope.launch(Dispatchers.IO) {
            // 点击的是测距点
            val distanceEntry = distancePoiMap.entries.firstOrNull { it.value == marker }
            if (distanceEntry != null) {
                withContext(Dispatchers.Main) {
                    isDisClickMove = true
                    selectDistancePoiLatLng = distanceEntry.key
                    marker.showInfoWindow()
                    updateBottomUi()
                    moveToLatLng(distanceEntry.key)
                }
                return@launch
            }
            // 点击的是物料点: highlighted and shown as the selected task
            MarkerClickHandler(marker, this@DisMeasureMapActivity).handle()
        }
        return true
    }

    /**
     * Intent extra keys read in onCallCreateView. MAP_ICON_MAP must hold a Serializable map from
     * logo code to icon base URL.
     */
    companion object {
        val MAP_CITY_CODE = "mapCityCode"
        val MAP_CITY_NAME = "mapCityName"
        val SURVEY_MAP_CONDITION_LIST = "surveyMapConditionList"
        val MAP_ICON_MAP = "mMapIconMap"
    }
}
