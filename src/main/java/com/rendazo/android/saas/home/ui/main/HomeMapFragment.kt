/*
 * Shows the home map on an AMap MapView and fetches filter conditions, the logo icon map and
 * survey results through HomeMapViewModel. It draws the returned POIs as markers, circles,
 * polygons and heat-grid layers, and opens a task panel when the user selects one. Camera moves
 * drive every refresh: drags, location jumps and searches set hasMapDragged, and
 * onCameraChangeFinish then searches nearby POIs and re-requests survey data for the visible
 * region. Side-drawer filter choices are stored in MMKV under keys built from the version code and
 * the user id. Those saved choices both build the request conditions and restore the drawer's
 * checked state. Drawing runs on IO coroutines serialized by a mutex, and the four bottom popups
 * (shop, menu, survey, gather) are mutually exclusive.
 */
package com.rendazo.android.saas.home.ui.main

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMap.OnCameraChangeListener
import com.amap.api.maps.AMap.OnMapClickListener
import com.amap.api.maps.AMap.OnMapLoadedListener
import com.amap.api.maps.AMap.OnMarkerClickListener
import com.amap.api.maps.AMap.OnMyLocationChangeListener
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BaseOverlay
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.ColorLatLng
import com.amap.api.maps.model.HeatMapGridLayer
import com.amap.api.maps.model.HeatMapGridLayerOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MultiPointOverlay
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.drawable.DrawableCreator
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.base.R as BaseR
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.AreaPermissionType
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.data.EventData
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.BasePageTracker
import com.rendazo.android.saas.base.utils.BuildConfigUtils
import com.rendazo.android.saas.base.utils.NavigationUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.ViewLocationUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.data.TemplateItem
import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.AssetsQueryData
import com.rendazo.android.saas.home.data.Button
import com.rendazo.android.saas.home.data.Condition
import com.rendazo.android.saas.home.data.ConfigData
import com.rendazo.android.saas.home.data.ElectronicData
import com.rendazo.android.saas.home.data.HomeDataKt
import com.rendazo.android.saas.home.data.HomeMapIconValue
import com.rendazo.android.saas.home.data.HomeMapMenuData
import com.rendazo.android.saas.home.data.HomeMapSurveyData
import com.rendazo.android.saas.home.data.HomeSurveyShopDetailData
import com.rendazo.android.saas.home.data.MapBusinessType
import com.rendazo.android.saas.home.data.MapPoiType
import com.rendazo.android.saas.home.data.MapPoiUnSelectTaskStrokeColors
import com.rendazo.android.saas.home.data.PoiMapValueData
import com.rendazo.android.saas.home.data.PoiResult
import com.rendazo.android.saas.home.data.PoiSourceType
import com.rendazo.android.saas.home.data.SurveyMapResultData
import com.rendazo.android.saas.home.data.ToolBarData
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.rendazo.android.saas.home.ui.adapter.HomeMapPopAdapter
import com.rendazo.android.saas.home.ui.adapter.SideViewPagerAdapter
import com.rendazo.android.saas.home.ui.main.distance.DisMeasureMapActivity
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import me.rosuh.filepicker.utils.dp
import me.rosuh.filepicker.utils.getDp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Map home screen registered under the router name "HomeFragment". The fragment is its own
 * listener for map load, camera change, location change, marker click, map click and debounced
 * view clicks, and every click listener in onCallCreateView routes to onViewClick. It keeps the
 * map, the current selection, the filter data and the popup states as fields, which the ViewModel
 * observers and map callbacks read and write across threads.
 */
@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(), OnMapLoadedListener, OnCameraChangeListener,
    OnMyLocationChangeListener, OnAntiShakeClickListener, OnMarkerClickListener, OnMapClickListener {

    /**
     * ConcurrentHashMap rejects null keys and values, so every entry put here needs a non-null
     * overlay.
     * Keys are matched through the equals and hashCode of the menu data.
     */
    private val mMarkerMap = ConcurrentHashMap<HomeMapMenuData, MultiPointOverlay>() //按菜单绘制, 保存菜单栏对应的显示
    /**
     * Cleared together with mMarkerMap on refresh and in onDestroy; like it, it needs non-null
     * keys and values.
     */
    private val mSurveyMap = ConcurrentHashMap<HomeMapSurveyData, List<BaseOverlay>>() //缓存请求回来的数据
    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding
    private lateinit var mUiSettings: UiSettings
    // 绘制POI的任务
    private var createPoisJob: Job? = null
    /**
     * Backs the grid inside popLayout. Its data is cleared and refilled each time poi_inquire_tv,
     * task_inquire_tv or poi_collect_tv opens the popup. Item clicks are dispatched in
     * onInitPopView, first by menuType and bizType and then by code.
     */
    private val mPopAdapter: HomeMapPopAdapter by lazy(HomeMapFragmentPopAdapterProvider)
    /**
     * Maps each POI result to the overlays drawn for it; the selection fields below hold one entry
     * taken from here.
     * This map is filled from the IO coroutine in onBindSurveyMapResult and iterated on the main
     * thread.
     */
    // 地图上POI标记点位集合
    internal val mMapPoiMap = ConcurrentHashMap<PoiResult, PoiMapValueData>()
    // 上一次绘制的热力图层
    private var mLastHeatGridLayer: HeatMapGridLayer? = null
    /**
     * Shared state values for the shop, menu, survey and gather popups. Every popup state field
     * starts at STATE_COLLAPSED, and each set…Expanded/set…Collapsed method returns early when the
     * field already holds its target value, so repeated calls do no extra work.
     */
    private val STATE_COLLAPSED = 1
    private val STATE_EXPANDED = 2

    // ViewModel
    private lateinit var mHomeMapViewModel: HomeMapViewModel
    //见勘定标
    private var mMapNavigationButton: Button? = null
    // 筛选数据和选中值
    private var mQueryDataList: List<Condition>? = null
    private var mToolBarData: ToolBarData? = null
    /**
     * Zoom bounds handed to the map in onInitMap; AMap clamps later camera zoom requests,
     * including ConfigManager.layerLevel, to 6..20.
     */
    private var mMinZoomLevel = 6f
    private var mMaxZoomLevel = 20f
    /**
     * Stage of the popup item last clicked, passed to the template pages; the single-template
     * route sends -1 when it is still null.
     */
    private var mStageType: Int? = null//阶段
    private var mSurveyState = STATE_COLLAPSED
    /**
     * Set just before a marker click animates the camera. onCameraChangeFinish consumes it once,
     * so that move keeps shopDetailData, while any other finished move clears it.
     */
    private var isClickMove = false //用于区分 点击进行的移动
    private var isJumpMove = false //用于区分 地图跳转进行的移动
    /**
     * Request for a data refresh on the next finished camera move. It is set by drags, location
     * jumps, POI selection and search results, and cleared in onCameraChangeFinish before that
     * method searches and reloads.
     */
    private var hasMapDragged = false //是否地图滑动了
    private var mMenuState = STATE_COLLAPSED
    private var mShopState = STATE_COLLAPSED
    private var mGatherState = STATE_COLLAPSED
    /**
     * Overlay half of the current selection; it is paired with mSelectMarkerResultData, and both
     * must be non-null for the task panel to show or to be reset.
     */
    internal var mSelectMarkerValueData: PoiMapValueData? = null
    var mSelectMarkerResultData: PoiResult? = null//已选择的标记
    /**
     * JSON text with longitude, latitude, ownerId and businessType, coming from the
     * "poiSelectData" argument or from an EventBus event. onAutoSelectMoveMap reads it to move the
     * camera, and onAutoSelectPoi clears it after a parse that succeeds. While it is non-empty,
     * location fixes do not recenter the map.
     */
    private var mPoiSelectData: String? = null

    /**
     * Menu name of the clicked popup item, used as the title of the multi-template link page.
     */
    private var mTempleTitle: String? = null
    // 当前城市code
    private var mCityCode: Int? = null
    private var mCityName: String? = null
    /**
     * Shop detail tied to the current view. It is cleared by camera moves not caused by a marker
     * click, by refresh and by closing the task panel.
     */
    private var shopDetailData: HomeSurveyShopDetailData? = null
    // 筛选弹窗
    private var sideViewPagerAdapter: SideViewPagerAdapter? = null
    /**
     * Maps a logo code to its icon URL; the default size suffix is appended before loading.
     * Passed on to the distance page and must stay Serializable.
     */
    // 图标编码与图标地址的映射
    var mMapIconMap: MutableMap<String, String> = LinkedHashMap()

    // 判定权限
    private var mDataSelectAndAssessPermissionData: AppMenuPermissionsDataItem? = null //任务选点和评估的权限

    /**
     * Permission entry for the collect actions. initMenuBtPermission fills it; when it is set,
     * poiCollectTv and the task panel's details button can be shown, and its child list fills the
     * collect popup.
     */
    private var mCollectShopAndStorePermissionData: AppMenuPermissionsDataItem? = null //采集门店和预选门店的权限


    /**
     * Reset to false on refresh.
     */
    private var isOnlyGetSideDataStatus = AtomicBoolean(false)//只获取商圈侧边栏数据标记
    /**
     * True while the drawer is being closed by the submit button. The drawer's close listener then
     * skips reloading the saved filters, which submit has just written; opening the drawer sets it
     * back to false, so closing without submit throws away unsaved edits.
     */
    private var isCloseDrawLayoutStatus = AtomicBoolean(false) //是否关闭侧边栏

    /**
     * First result of the last nearby-POI search. Its title and address parts are copied into the
     * PoiItem sent to the collect template pages.
     */
    private var mCurrentPoi: PoiItem? = null

    //高德地图 --->start
    // 地图对象
    @get:JvmName("aMapLazy")
    private val aMap: AMap by lazy { mHomeFragmentMapBinding.homeLayout.mvMap.map }

    /**
     * The map of the home layout's MapView, for the pieces of this screen that draw on it.
     */
    fun getAMap(): AMap {
        return aMap
    }
    /**
     * Last valid device position. It is null until the first fix and again after any failure;
     * doRangingLatLng treats null as out of range, and the next fix after a null counts as a first
     * fix.
     */
    private var mLocation: LatLng? = null //定位点
    /**
     * Camera target recorded at the end of each camera move; the pin navigation button routes to
     * it.
     */
    private var mCameraLocation: LatLng? = null //中心点
    /**
     * Configured once in onInitMap and applied again in onFragmentResume, so the custom location
     * icon and its 2000 ms interval come back after the map resumes.
     */
    private val myLocationStyle: MyLocationStyle = MyLocationStyle()
    /**
     * Set to true the first time query data is bound; it is never reset in this class.
     */
    internal val isDataRendered = AtomicBoolean(false) //数据是否渲染
    // 保证POI绘制不会并发执行
    private val mutex = Mutex()
    // 中心圆形
    private var mCenterCircle: Circle? = null
    /**
     * Bounce of the center pointer: it rises by its own height and then falls back. The height is
     * read once, when the lazy value is first resolved, and stays fixed in both animators from
     * then on.
     */
    private val mPointerAnimator: AnimatorSet by lazy {

            // 创建第一阶段动画 (向上移动) 使用Decelerate插值器
            val upAnimator = ObjectAnimator.ofFloat(
                mHomeFragmentMapBinding.homeLayout.ivPointer, "translationY", 0f, -mHomeFragmentMapBinding.homeLayout.ivPointer.height.toFloat()
            ).apply {
                // The rise lasts 500 ms and slows near the top.
                interpolator = DecelerateInterpolator()
                duration = 500
            }

            // 创建第二阶段动画 (向下移动) 使用AccelerateDecelerate插值器
            val downAnimator = ObjectAnimator.ofFloat(
                mHomeFragmentMapBinding.homeLayout.ivPointer, "translationY", -mHomeFragmentMapBinding.homeLayout.ivPointer.height.toFloat(), 0f
            ).apply {
                // The fall lasts 300 ms, so one bounce takes 800 ms in all.
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
            }

            // 组合动画，确保之后做第二阶段
            AnimatorSet().apply {
                // after() makes the fall start only when the rise has ended.
                play(downAnimator).after(upAnimator)
            }
    }
    //高德地图 --->end

    private val polygonList: MutableList<Polygon> = ArrayList()


    /**
     * Restores the normal look of the selected POI and then clears both selection fields. Point
     * POIs get their default-size icon again. Polygons and circles get a 2 dp stroke at full alpha
     * and a fill at 30% alpha, taken from lineColor/fillColor or the not-started default color,
     * and their point marker's icon is also reset. Icons load through Glide's blocking
     * submit().get(), so callers run this on Dispatchers.IO, as onHidePoiTaskDetailsView does. A
     * type that matches none of the three branches leaves the selection in place.
     */
    internal fun clearMarkerSelectStatus() {
        // With no selection, or only half of one, there is nothing to restore.
        if(mSelectMarkerResultData == null||mSelectMarkerValueData==null){
            return
        }
        //把点的颜色改回来
        val resultType = mSelectMarkerValueData?.type
        if (resultType == MapPoiType.Point.value) {
            val drawCode = mSelectMarkerResultData?.logoCode
            val picUrl = drawCode?.let { mMapIconMap.get(key = it) }
            // With no icon URL for the logo code, the marker keeps its current icon, but the
            // selection is still cleared below.
            if (picUrl != null) {
                val resource: Drawable? =
                    Glide.with(this).load(picUrl + HomeMapIconValue.MAP_DEFAULT_SIZE.size).submit().get()
                val mMarker = (mSelectMarkerValueData ?: return).pointBaseOverlay as Marker
                val bmp = ImageUtils.drawable2Bitmap(resource)
                mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp))
            }
            mSelectMarkerResultData = null
            mSelectMarkerValueData = null
        } else if (resultType == MapPoiType.Polygon.value) {
            //取消选中状态--->恢复到正常颜色
            if (mSelectMarkerValueData?.polygonBaseOverlay != null) {
                val polygon = mSelectMarkerValueData?.polygonBaseOverlay as Polygon
                // Same stroke width as onCreateSurveyPolygons uses, so a deselected polygon looks
                // like a freshly drawn one.
                polygon.strokeWidth = 2.dp.toFloat()
                polygon.strokeColor = ColorUtils.setAlphaComponent(
                   Color.parseColor(mSelectMarkerResultData?.lineColor ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color),
                    1.0f
                )
                // An alpha of 0.3 keeps 30% of the fill color's opacity, the same as at draw time.
                polygon.fillColor = ColorUtils.setAlphaComponent(
                    Color.parseColor(mSelectMarkerResultData?.fillColor?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color),
                    0.3f
                )
            }
            val drawCode = (mSelectMarkerResultData ?: return).logoCode
            val picUrl = drawCode?.let { mMapIconMap.get(key = it) }
            var resource: Drawable? = null
            if (picUrl != null) {
                resource =
                    Glide.with(this).load(picUrl + HomeMapIconValue.MAP_DEFAULT_SIZE.size).submit().get()
            }
            val mMarker = (mSelectMarkerValueData ?: return).pointBaseOverlay as Marker
            val bmp = ImageUtils.drawable2Bitmap(resource)
            mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp))

            mSelectMarkerResultData = null
            mSelectMarkerValueData = null

        } else if (resultType == MapPoiType.Circle.value) {
            //取消选中状态--->恢复到正常颜色
            if (mSelectMarkerValueData?.circleBaseOverlay != null) {
                val circle = mSelectMarkerValueData?.circleBaseOverlay as Circle
                circle.strokeWidth = 2.dp.toFloat()
                // Same dotted-line type that onCreateSurveyCircles sets, so the circle outline
                // goes back to its drawn style.
                circle.setStrokeDottedLineType(-1)
                circle.setStrokeColor(
                    ColorUtils.setAlphaComponent(
                        Color.parseColor(mSelectMarkerResultData?.lineColor?:MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color),
                        1.0f
                    )
                )
                circle.setFillColor(
                    ColorUtils.setAlphaComponent(
                        Color.parseColor(mSelectMarkerResultData?.fillColor?:MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color),
                        0.3f
                    )
                )
            }
            val drawCode = (mSelectMarkerResultData ?: return).logoCode
            val picUrl = drawCode?.let { mMapIconMap.get(key = it) }
            var resource: Drawable? = null
            if (picUrl != null) {
                resource =
                    Glide.with(this).load(picUrl + HomeMapIconValue.MAP_DEFAULT_SIZE.size).submit().get()
            }
            val mMarker = (mSelectMarkerValueData ?: return).pointBaseOverlay as Marker
            val bmp = ImageUtils.drawable2Bitmap(resource)
            mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp))
            mSelectMarkerResultData = null
            mSelectMarkerValueData = null
        }

    }


    /**
     * Centers the camera on a point picked elsewhere, such as a POI search result. Setting
     * hasMapDragged first makes onCameraChangeFinish run a nearby search and reload survey data
     * once the animation ends; a null point is ignored.
     */
    internal fun doInspectionCenter(latLng: LatLng?){
        if(latLng!=null){
            hasMapDragged = true //表示地图滑动过
            onEnableConfirmButton(false)
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng)) //手动 定位到 选中的 点的 位置
        }
    }
    /**
     * Returns true only when the anti-cheat flag is on and either there is no user location yet or
     * the straight-line distance in meters from the user's location to latLng is greater than
     * ConfigManager.range. For example, with a range of 500, a distance of 620 gives true and a
     * distance of exactly 500 gives false.
     */
    private fun doRangingLatLng(latLng: LatLng?):Boolean{
        var doRanging = false
        if(ConfigManager.antiCheatFlag){
            BaseLog.e("用户位置点 --- ${mLocation} ----\n 选点位置2 --- ${aMap.cameraPosition.target}")
            BaseLog.e("防作弊距离 -- ${AMapUtils.calculateLineDistance(mLocation, latLng).toDouble()}")
            if(mLocation == null || AMapUtils.calculateLineDistance(mLocation, latLng)>ConfigManager.range){
                doRanging = true
            }
        }
        return doRanging
    }

    /**
     * 保存筛选数据
     */
    private fun doSaveSideScreenDate() {
        // 需要存储的数据Set集合
        val parameterFirstData = LinkedHashSet<String>()
        // LinkedHashSet drops duplicate JSON strings and keeps the order in which pages and
        // conditions were walked.
        val parameterSelectData = LinkedHashSet<String>()
        val parameterChildData = LinkedHashSet<String>()

        // Walks every side page's selection model, so all tabs are saved at once, not only the
        // visible one.
        sideViewPagerAdapter?.fragmentList?.forEach { sideViewPagerFragment ->
            sideViewPagerFragment.selectChildData?.forEach { selectChild ->
                // 1. 保存选中的 第一级数据 -> 子选项code
                if (selectChild.selectedFlag == true) {
                    // First level: only the subCode of selected child groups is stored, as plain
                    // strings.
                    parameterFirstData.add(selectChild.subCode)
                }
                // 2. 保存选中的 第二级数据 -> 里面的选择框选择的所有的 code|groupCode|dataGroupText
                selectChild.searchCondition?.forEach { searchCondition ->
                    if (searchCondition.checkSelectFlag == true) {
                        // Second level: each checked condition is stored as JSON with code,
                        // groupCode and dataGroupText, for example
                        // {"code":"A","groupCode":"G","dataGroupText":"T"}.
                        val jsonObject = JSONObject()
                        jsonObject.put("code", searchCondition.code)
                        jsonObject.put("groupCode", searchCondition.groupCode)
                        jsonObject.put("dataGroupText", searchCondition.dataGroupText)
                        parameterSelectData.add(jsonObject.toString())
                    }

                    // 3. 保存选中的 第三级数据 -> 里面的选中的选项和输入框的内容的 dataGroup |dataKey | dataValue
                    searchCondition.paramList?.forEach { param ->
                        param.parameterValue?.let {
                            // Empty inputs are skipped, so a cleared field is not written back on
                            // the next load.
                            if (it.isNotEmpty()) {
                                val jsonObject = JSONObject()
                                // Holds the parent condition's code rather than its groupCode.
                                // getSideSelectData and onInitDrawSideData link parameters to
                                // conditions through this value, so code "A" gathers every
                                // parameter saved with groupCode "A".
                                jsonObject.put("groupCode", searchCondition.code)
                                jsonObject.put("dataGroup", param.dataGroup)
                                jsonObject.put("dataKey", param.dataKey)
                                jsonObject.put("dataValue", param.parameterValue)
                                parameterChildData.add(jsonObject.toString())
                            }
                        }
                    }
                }
            }
        }

        // 保存
        MMKV.defaultMMKV().encode("SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}", parameterFirstData)
        // The keys embed VERSION_CODE and the user id, so a new app version or another user starts
        // with no saved filters; a null user puts the text "null" into the key.
        MMKV.defaultMMKV().encode("SideSelectData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}", parameterSelectData)
        MMKV.defaultMMKV().encode("SideParameterChildData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}", parameterChildData)

        // 重新加载masker
        getSurveyMapResult()
    }


    /**
     * 查询剩余权益
     */
    private fun getAppGetSurplusBenefit() {
        // The remaining-benefit result comes back through surplusBenefitLiveData, whose observer
        // is registered in onCallCreateData.
        showLoadingDialog("")
        mHomeMapViewModel.getAppGetSurplusBenefit(1)
    }

    /**
     * APP查询指定覆盖物数据
     */
    private fun getCityPolygon(cityCode: Int? = null) {
        // The old city and district outlines are removed before the request, so only the polygons
        // that onBindPolygonData adds for the new result stay on the map.
        polygonList.forEach { it.remove() }
        polygonList.clear()
        mHomeMapViewModel.getCityPolygon(
            cityCode = cityCode,
            lat = aMap.cameraPosition.target.latitude,
            lon = aMap.cameraPosition.target.longitude
        )
    }

    /**
     * 获取当前地图的四个位置的经纬度
     */
    @Throws(JSONException::class)
    private fun getMapVisibleRegionLatLng(): JSONArray {
        // Builds the visible-region polygon for the survey request. farRight/farLeft are the top
        // corners of the screen and nearLeft/nearRight the bottom ones, so the compass labels hold
        // only while the map is not rotated.
        val latLngList = mutableListOf<LatLng>()
        val northeast: LatLng = aMap.projection.visibleRegion.farRight // 东北
        val northwest: LatLng = aMap.projection.visibleRegion.farLeft  // 西北
        val southWest: LatLng = aMap.projection.visibleRegion.nearLeft // 西南
        val southEast: LatLng = aMap.projection.visibleRegion.nearRight // 东南

        latLngList.add(northeast)
        latLngList.add(northwest)
        latLngList.add(southWest)
        latLngList.add(southEast)

        // Result shape: [{"lat":..,"lon":..}, …] with exactly four entries in NE, NW, SW, SE
        // order.
        val jsonArray = JSONArray()
        latLngList.forEach { latLng ->
            val jsonObject = JSONObject()
            jsonObject.put("lat", latLng.latitude)
            jsonObject.put("lon", latLng.longitude)
            jsonArray.put(jsonObject)
        }
        return jsonArray
    }

    /**
     * 筛选栏里面的数据
     */
    private fun getQueryData() {
        // Shows the full-page loading state; the result arrives through queryDataLiveData, and the
        // same call is the retry action of the loading page.
        showLoadingPage(true)
        mHomeMapViewModel.getQueryData()
    }

    /**
     * 获取编辑 參數
     */
    private fun getShopTemplate(subTypeJsonArray: JSONArray, templateType: Int) {
        // Request body example: the shop menu item sends {"subType":[1],"templateType":1}, and the
        // competitor item sends {"subType":[2,3],"templateType":2}.
        showLoadingDialog("")
        val rootJObject = JSONObject()
        rootJObject.put("subType", subTypeJsonArray)
        rootJObject.put("templateType", templateType)
        mHomeMapViewModel.getShopTemplate(rootJObject.toString())
    }

    /**
     * 获取筛选数据
     */
    private fun getSideSelectData(): JSONArray {
        // Builds surveyMapConditionList. If any of the three saved keys exists, only the saved
        // second-level entries are sent, each with a parameterList of the saved third-level
        // entries whose groupCode equals its code; saved first-level codes are not sent. If none
        // exists, the server defaults are used: every condition with checkSelectFlag true, with
        // all its parameters, including those with null values.
        val allDataArray = JSONArray()
        if (MMKV.defaultMMKV().containsKey("SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}") ||
            MMKV.defaultMMKV().containsKey("SideSelectData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}") ||
            MMKV.defaultMMKV().containsKey("SideParameterChildData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}")) {

            val parameterSelectData = MMKV.defaultMMKV().decodeStringSet("SideSelectData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}")
            val parameterChildData = MMKV.defaultMMKV().decodeStringSet("SideParameterChildData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}")

            // Example: saved {"code":"A",…} and saved
            // {"groupCode":"A","dataKey":"k","dataValue":"1"} merge into
            // {"code":"A",…,"parameterList":[{"groupCode":"A","dataKey":"k","dataValue":"1"}]}; a
            // condition with no matching parameters gets an empty list.
            parameterSelectData?.forEach { searchConditions ->
                val childObject = JSONObject(searchConditions)
                val groupCode = childObject.optString("code")
                // 需要的 parameterList -> 组装数据 -> 对应的groupCode == groupCode
                val childArray = JSONArray()
                parameterChildData?.forEach {
                    val parameterChildObject = JSONObject(it)
                    if (groupCode == parameterChildObject.optString("groupCode")) {
                        childArray.put(parameterChildObject)
                    }
                }
                childObject.put("parameterList", childArray)
                allDataArray.put(childObject)
            }

        } else {
            LogUtils.d("MMKV.defaultMMKV() --- 本地没有数据")
            // Only checked conditions are sent, but every parameter of such a condition is copied
            // without filtering out empty values.
            mQueryDataList?.forEach { condition ->
                condition.selectChild?.forEach { selectChild ->
                    selectChild.searchCondition?.forEach { searchCondition ->
                        if (searchCondition.checkSelectFlag == true) {
                            val childObject = JSONObject()
                            childObject.put("code", searchCondition.code)
                            childObject.put("groupCode", searchCondition.groupCode)
                            childObject.put("dataGroupText", searchCondition.dataGroupText)
                            val childArray = JSONArray()
                            searchCondition.paramList?.forEach { param ->
                                val parameterChildObject = JSONObject()
                                parameterChildObject.put("groupCode", searchCondition.code)
                                parameterChildObject.put("dataGroup", param.dataGroup)
                                parameterChildObject.put("dataKey", param.dataKey)
                                parameterChildObject.put("dataValue", param.parameterValue)
                                childArray.put(parameterChildObject)
                            }
                            childObject.put("parameterList", childArray)
                            allDataArray.put(childObject)
                        }
                    }
                }
            }
            // Returns early, so the debug log below is written only for the saved-data path.
            return allDataArray
        }

        LogUtils.d("getSideSelectData --- $allDataArray")
        return allDataArray
    }

    /**
     * 首页地图蒙版接口
     */
    private fun getSurveyMapResult() {
        // Request for the overlays in view: city code, the four visible corners, the filter
        // conditions, the camera center and the zoom as layerLevel. org.json's put with a null
        // value removes the key, so cityCode is left out before the first result sets mCityCode.
        val rootJObject = JSONObject()
        rootJObject.put("cityCode", mCityCode)
        rootJObject.put("geoPointList", getMapVisibleRegionLatLng())
        rootJObject.put("surveyMapConditionList", getSideSelectData())

        rootJObject.put("lat", aMap.cameraPosition.target.latitude)
        rootJObject.put("lon", aMap.cameraPosition.target.longitude)
        rootJObject.put("layerLevel", aMap.cameraPosition.zoom)

        mHomeMapViewModel.getSurveyMapResult(rootJObject.toString())
    }

    /**
     * Sizes the filter drawer to 90% of the screen width, for example 972 px on a 1080 px screen.
     * The drawer is locked closed, so only code opens it. Each close not caused by submit reloads
     * the drawer from MMKV, throwing away unsaved edits.
     */
    private fun initDrawSideView() {
        // 初始化滑动筛选View
        val layoutParams = mHomeFragmentMapBinding.sideLayout.sideLayout.layoutParams
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        mHomeFragmentMapBinding.sideLayout.sideLayout.layoutParams = layoutParams
        //设置抽屉禁止手势滑动
        mHomeFragmentMapBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) //禁止手动滑动
        mHomeFragmentMapBinding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                if (!isCloseDrawLayoutStatus.get()) {
                    onInitDrawSideData()
                }
            }
        })

        // 添加侧边栏Tab的监听
        mHomeFragmentMapBinding.sideLayout.sideTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tabs use custom TextViews; the selected tab is bold and the others use the normal
            // typeface.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? TextView)?.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? TextView)?.typeface = Typeface.DEFAULT
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * 初始化地图按钮类的权限
     */
    private fun initMenuBtPermission() {
        // Finds the map-home module in the bottom navigation config and takes its two action
        // groups. When a code appears twice, the later match wins; unknown codes are ignored.
        ConfigManager.mBottomNavigationDataList.forEach {
            if (it.code == MenuPermissionsConfig.AppModule.MAP_HOME_MODULE.code) {
                it.child?.forEach { childData ->
                    when (childData.code) {
                        MenuPermissionsConfig.MapHomeModule.DATA_SELECT_AND_ASSESS.code -> mDataSelectAndAssessPermissionData = childData
                        MenuPermissionsConfig.MapHomeModule.COLLECT_SHOP_AND_STORE.code -> mCollectShopAndStorePermissionData = childData
                        else -> { }
                    }
                }
            }
        }

        // 初始化地图的POI权限按钮
        onInitMapPoiPermission()
    }

    /**
     * 加载首页地图数据
     */
    private fun loadHomeMapData() {
        showLoadingPage(true)
        mHomeMapViewModel.getHomeMapData()
    }


    /**
     * Selects a POI as if its marker had been tapped. Only markers currently on screen are
     * searched, matched by the object set in onCreateSurveyPoints, and nothing happens if none
     * matches. The click itself is dispatched back on Main.
     */
    private fun onAutoSelectMarkerOnMap(result: PoiResult) {
        lifecycleScope.launch(Dispatchers.IO) {
            // 查找与该POI对应的地图Marker并选中
            val marker = aMap.mapScreenMarkers.firstOrNull { it.`object` == result }
            withContext(Dispatchers.Main) {
                marker?.let { onMarkerClick(it) }
            }
        }
    }

    /**
     * First half of auto-selection: it moves the camera to the requested point at
     * ConfigManager.layerLevel and leaves mPoiSelectData in place. The finished move reloads
     * survey data, and the next draw then calls onAutoSelectPoi to pick the matching POI.
     */
    private fun onAutoSelectMoveMap() {
        // A local val snapshot lets the null/empty check smart-cast and keeps the value fixed even
        // if the field changes during the call.
        @Suppress("NAME_SHADOWING") val mPoiSelectData = mPoiSelectData
        if (mPoiSelectData.isNullOrEmpty()) return
        try {
            val resultJson = JSONObject(mPoiSelectData)
            val longitude = resultJson.optDouble("longitude")
            val latitude = resultJson.optDouble("latitude")
            hasMapDragged = true
            getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), ConfigManager.layerLevel))
        } catch (e: Throwable) {
            // Parse errors are reported to crash reporting rather than thrown, so a bad payload
            // only skips the move.
            CrashReport.postCatchedException(Throwable("HomeMapFragment ---- onAutoSelectPoi ---- mPoiSelectData=${mPoiSelectData}", e))
        }
    }

    /**
     * Second half of auto-selection, run at the end of each POI draw. It selects every drawn POI
     * whose ownerId and businessType both match; if several match, each is clicked and the last
     * click wins. The pending JSON is cleared only after a parse that succeeds.
     */
    private fun onAutoSelectPoi() {
        @Suppress("NAME_SHADOWING") val mPoiSelectData = mPoiSelectData
        if (mPoiSelectData.isNullOrEmpty()) return
        try {
            val resultJson = JSONObject(mPoiSelectData)
            val ownerId = resultJson.optLong("ownerId")
            val businessType = resultJson.optInt("businessType")
            val longitude = resultJson.optDouble("longitude")
            val latitude = resultJson.optDouble("latitude")
            for ((selectPoi, _) in mMapPoiMap) {
                if (selectPoi.ownerId == ownerId && selectPoi.businessType == businessType) {
                    onAutoSelectMarkerOnMap(selectPoi)
                }
            }
            this.mPoiSelectData = null
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("HomeMapFragment ---- onAutoSelectPoi ---- mPoiSelectData=${mPoiSelectData}", e))
        }
    }

    /**
     * Copies the server settings into ConfigManager, then creates or resizes the center circle so
     * it shows the new range; null data changes nothing.
     */
    fun onBindConfigData(data: ConfigData?) {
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

    /**
     * Opens the five-A report page for the selected POI, or for the camera center when nothing is
     * selected. shopId and shopName are sent only for TYPE_BUNK POIs; otherwise they stay null and
     * org.json drops both keys, giving for example {"pageSourceType":0,"lat":..,"lng":..}.
     */
    private fun onBindFiveAReportButton() {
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
            .path(ModuleConfig.Assess.FiveAReportPage.value)
            .putString("ext", extJsonData.toString())
            .forward()
    }

    /**
     * Draws city outlines with a 4 dp stroke and district outlines with a 2 dp stroke, both with
     * no fill. Every polygon is kept in polygonList, so the next getCityPolygon call can remove
     * them.
     */
    fun onBindPolygonData(data: ElectronicData?) {
        data?.polygonList?.forEach {
            val polygonX: MutableList<LatLng> = mutableListOf()
            it?.forEach { item ->
                val latLng = LatLng(item.lat, item.lon)
                polygonX.add(latLng)
            }
            val polygon = getAMap().addPolygon(
                PolygonOptions().strokeWidth(4.getDp().toFloat())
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
                    PolygonOptions().strokeWidth(2.getDp().toFloat())
                        .fillColor(Color.parseColor("#00000000"))
                        .strokeColor(Color.parseColor("#347FFF"))
                        .addAll(polygonX)
                )
                polygonList.add(polygon)
            }
        }
    }

    /**
     * Installs a new icon map and conditions, shows the filter button only when conditions exist,
     * restores the drawer from saved data and requests survey data. clear() empties the previous
     * map object before the reference is swapped for logoMap.
     */
    fun onBindQueryData(data: AssetsQueryData?) {
        data?.let {
            mMapIconMap.clear()
            mMapIconMap = it.logoMap
            @Suppress("NAME_SHADOWING") val queryDataList = it.condition
            if (queryDataList.isNullOrEmpty()) {
                mHomeFragmentMapBinding.homeLayout.layoutProperty.visibility = View.GONE
                mQueryDataList = null
            } else {
                mHomeFragmentMapBinding.homeLayout.layoutProperty.visibility = View.VISIBLE
                mQueryDataList = it.condition
            }
            if (!isDataRendered.get()) {
                isDataRendered.set(true)
            }
            onInitDrawSideData()
            getSurveyMapResult()
        }
    }

    /**
     * Opens the nearby-inquiry page. Unlike the five-A and assessment routes, shopId is sent for
     * any selected POI, whatever its businessType.
     */
    private fun onBindRimInquireButton() {
        var lat: Double = getAMap().cameraPosition.target.latitude
        var lng: Double = getAMap().cameraPosition.target.longitude
        var shopId: String? = null
        mSelectMarkerResultData?.let {
            lat = it.lat
            lng = it.lon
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

    /**
     * Opens the assessment page with the same payload rules as onBindFiveAReportButton: camera
     * center by default, the selected POI's position when there is one, and shop fields only for
     * TYPE_BUNK.
     */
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

    /**
     * Handles a survey result. It refreshes config every time and re-fetches city outlines only
     * when the city code changes, for example from null to the first code. It cancels any draw
     * still running, and builds new markers on IO. Suspend-point-montage markers are held back and
     * added on the UI thread, de-duplicated by icon and position.
     */
    fun onBindSurveyMapResult(data: SurveyMapResultData?) {
        mHomeMapViewModel.getConfigData()
        data?.let {
            if (mCityCode == null || mCityCode != it.cityCode) {
                getCityPolygon(it.cityCode)
            }
            mHomeFragmentMapBinding.homeLayout.addressLayout.visibility = View.VISIBLE
            mCityCode = it.cityCode
            mCityName = it.cityName
            mToolBarData = it.toolbar
            mHomeFragmentMapBinding.homeLayout.tvCity.text = mCityName
            createPoisJob?.cancel()
            // Overlays of POIs gone from the result are removed and the new POIs drawn.
            onBindSurveyMapPois(it)
            // Filled from the IO coroutine and read only after it finishes, inside the
            // runOnUiThread block.
            val suspendPointMontage = arrayListOf<Any?>()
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

                // Skipped entirely if the fragment has been detached by the time the loop ends.
                runOnUiThread {
                    onAutoSelectMoveMap()
                    if (suspendPointMontage.isNotEmpty()) {
                        val temp = arrayListOf<String>()
                        suspendPointMontage.forEach { item ->
                            if (item is MarkerOptions) {
                                val markerData = item.icon
                                // Key example: icon descriptor text + "116.4" + "39.9"; a second
                                // montage marker with the same icon at the same spot is not added
                                // again.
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

    /**
     * Starts a collect flow from the template list. When signleTemplate is set, it routes straight
     * to the page for the first group's template type, with the first item's id. Otherwise it
     * opens a link page carrying the whole list. Either way the PoiItem sent uses the camera
     * center and the last nearby-search POI's title and address parts.
     */
    fun onBindTemplateData(data: ShopTemplateData?) {
        data?.let {
            if (it.signleTemplate) {
                // Requires at least one group with at least one item, and that item must be a
                // TemplateItem.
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
                // Same data as the single-template route, but serialized into JSON, with the
                // PoiItem and the group list turned into JSON strings by Gson; a null mStageType
                // drops the stageType key.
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

    /**
     * Hides the permission explanation cover and records the outcome under request id 0, passing
     * whether any permission was permanently denied.
     */
    private fun onCallCreateViewResult(
        isFail: Boolean,
        grantedList: MutableList<String>,
        deniedListForever: MutableList<String>,
        deniedList: MutableList<String>
    ) {
        PermissionHelper.hideDescCoverView(ActivityUtils.getTopActivity())
        PermissionHelper.permissionRequestedFlag(
            0,
            isFail,
            deniedListForever.isNotEmpty()
        )
    }

    /**
     * Shows the permission explanation cover for request id 0 over the top activity.
     */
    private fun onCallCreateViewShowCover() {
        PermissionHelper.showDescCoverView(
            ActivityUtils.getTopActivity(),
            0
        )
    }

    /**
     * 围栏中心透明圆
     */
    private fun onCreateMapCenterCircle() {
        // Only one center circle exists. Later config loads only change its radius, in meters, to
        // ConfigManager.range. Its center is set by onMyLocationChange, so it tracks the device,
        // not the camera.
        if (mCenterCircle != null) {
            mCenterCircle?.radius = ConfigManager.range
            return
        }
        mCenterCircle = getAMap().addCircle(
            CircleOptions()
                .radius(ConfigManager.range)
                .strokeWidth(0f)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
    }

    /**
     * Draws a circular POI with item.radius meters around its coordinates. The stroke uses the
     * line color at full alpha and the fill keeps 30% alpha, both falling back to the not-started
     * color.
     */
    private fun onCreateSurveyCircles(item: PoiResult): BaseOverlay {
        return getAMap().addCircle(
            CircleOptions().radius(item.radius).center(LatLng(item.lat, item.lon))
                .strokeWidth(2.dp.toFloat()).setStrokeDottedLineType(-1)
                .strokeColor(
                    ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            item.lineColor
                                ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        ), 1f
                    )
                )
                .fillColor(
                    ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            item.fillColor
                                ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        ), 0.3f
                    )
                )
        )
    }

    /**
     * Adds a POI's icon marker. It returns null when the logo code has no URL, when the icon load
     * fails or when the draw was cancelled. The icon loads with a blocking Glide call, so this
     * must run off the main thread, as onCreateSurveyPois does. lifecycle is the cancellation
     * snapshot taken for this POI, checked again after the slow load and before the marker is
     * added.
     */
    private fun onCreateSurveyPoints(
        lifecycle: Boolean?,
        item: PoiResult
    ): BaseOverlay? {

        if (mMapIconMap[item.logoCode] == null) return null

        LogUtils.d("Poi数据 --- 渲染 --- $item")
        val drawable = mMapIconMap[item.logoCode]?.let {
            //TODO 需要知道哪里有问题，但是不能影响其他逻辑
            try {
                Glide.with(this).load("${it}${HomeMapIconValue.MAP_DEFAULT_SIZE.size}")
                    .submit().get() as Drawable
            } catch (e: Throwable) {
                // A failed icon load is reported and turned into null, so one bad icon skips only
                // this POI's marker.
                CrashReport.postCatchedException(Throwable("onCreateSurveyPoints --- Glide.with -- ${mMapIconMap[item.logoCode]}${HomeMapIconValue.MAP_DEFAULT_SIZE.size}", e))
                null
            }

        } ?: return null


        if (lifecycle == true) return null

        return getAMap().addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(drawable))).position(
                LatLng(
                    item.lat,
                    item.lon
                )
            )
        ).apply {
            // Ties the marker to its PoiResult; onAutoSelectMarkerOnMap finds markers by comparing
            // this object.
            `object` = item
        }
    }

    /**
     * Draws a survey result on IO. The mutex makes a new draw wait until the previous one has
     * finished or stopped, and onBindSurveyMapResult cancels the previous job first. The last heat
     * layer is destroyed before drawing, and each POI then becomes a heat grid, a circle, a
     * polygon or a point. Circles and polygons also get an icon marker, and each drawn overlay set
     * is recorded in mMapPoiMap.
     */
    internal fun onCreateSurveyPois(data: List<PoiResult>) {
        createPoisJob = lifecycleScope.launch(Dispatchers.IO) {
            mutex.withLock {

                mLastHeatGridLayer?.destroy()
                data.forEach {
                    // Cancellation is checked once per POI. return@launch leaves withLock, which
                    // still releases the lock, and also skips onAutoSelectPoi.
                    val isLifecycle = coroutineContext[Job]?.isCancelled
                    if (isLifecycle == true) {
                        LogUtils.d("Poi数据 ---- 停止数据渲染 ---- ")
                        return@launch
                    }
                    when (it.poiType) {
                        // Heat cells are split into six value bands between the first entry (taken
                        // as the maximum) and the last (taken as the minimum). Example: first 1000
                        // and last 400 give a step of 100 and the bands 400..500, 501..600,
                        // 601..700, 701..800, 801..900 and 901..1000, colored by the six entries
                        // of getHeatColorListData in order.
                        MapPoiType.Heating.value -> {
                            //热力图
                            val colorList = mutableListOf<ColorLatLng>()

                            run {
                                // With no cells nothing is drawn, and because the previous layer
                                // was already destroyed, no heat map remains.
                                if (it.detailRespList.isNullOrEmpty()) return@run

                                val heatColorMap = LinkedHashMap<LongRange, String>()
                                // Integer division drops the remainder into the top band. A span
                                // of 605 gives a step of 100, so band 6 becomes 901..1005; a span
                                // below 6 gives a step of 0, which leaves band 1 as min..min,
                                // bands 2–5 empty and band 6 as min+1..max.
                                val heatValueRaw =
                                    (it.detailRespList[0].value - it.detailRespList[it.detailRespList.size - 1].value) / 6

                                val list = HomeDataKt.getHeatColorListData()

                                (1..6).forEach { heatColor ->
                                    val longRangeHeat = when (heatColor) {
                                        1 -> LongRange(
                                            it.detailRespList[it.detailRespList.size - 1].value,
                                            it.detailRespList[it.detailRespList.size - 1].value + heatValueRaw
                                        )

                                        6 -> LongRange(
                                            it.detailRespList[it.detailRespList.size - 1].value + 5 * heatValueRaw + 1,
                                            it.detailRespList[0].value
                                        )

                                        else -> LongRange(
                                            it.detailRespList[it.detailRespList.size - 1].value + (heatColor - 1) * heatValueRaw + 1,
                                            it.detailRespList[it.detailRespList.size - 1].value + heatColor * heatValueRaw
                                        )
                                    }

                                    heatColorMap[longRangeHeat] = list[heatColor - 1]
                                }

                                it.detailRespList.forEach { heats ->
                                    val polygonList = mutableListOf<LatLng>()
                                    heats.polygonList?.forEach { polygon ->
                                        polygonList.add(
                                            LatLng(
                                                polygon.lat,
                                                polygon.lon
                                            )
                                        )
                                    }

                                    // 按热力值所在区间给该网格着色
                                    heatColorMap.forEach { range, color ->
                                        if (heats.value in range) {
                                            colorList.add(ColorLatLng(polygonList, Color.parseColor(color)))
                                        }
                                    }
                                }
                                //热力参数
                                val option = HeatMapGridLayerOptions().apply {
                                    // Drawn at zIndex 1 from the colored cells.
                                    data(colorList)
                                    zIndex(1f)
                                    type(1)
                                }
                                // Only this reference is kept, and the next draw destroys it
                                // before adding its own.
                                mLastHeatGridLayer = getAMap().addHeatMapGridLayer(option)
                            }
                        }

                        // The map entry is stored even when the icon marker could not be made;
                        // pointBaseOverlay then stays unset.
                        MapPoiType.Circle.value -> {
                            //圆
                            val poiData = PoiMapValueData()
                            onCreateSurveyCircles(it)?.let { baseOverlay ->
                                poiData.circleBaseOverlay = baseOverlay
                            }
                            onCreateSurveyPoints(isLifecycle, it)
                                ?.let { baseOverlay ->
                                    poiData.pointBaseOverlay = baseOverlay
                                }

                            poiData.type = it.poiType
                            mMapPoiMap[it] = poiData
                        }

                        MapPoiType.Polygon.value -> {
                            //面
                            val poiData = PoiMapValueData()
                            onCreateSurveyPolygons(it)
                                ?.let { baseOverlay ->
                                    poiData.polygonBaseOverlay = baseOverlay
                                }
                            onCreateSurveyPoints(isLifecycle, it)
                                ?.let { baseOverlay ->
                                    poiData.pointBaseOverlay = baseOverlay
                                }
                            poiData.type = it.poiType
                            mMapPoiMap[it] = poiData
                        }

                        // Points are recorded only when their marker was created, so a point with
                        // no icon is neither drawn nor open to auto-selection.
                        MapPoiType.Point.value -> {
                            //点
                            val data1 = PoiMapValueData()
                            onCreateSurveyPoints(isLifecycle, it)
                                ?.let { baseOverlay ->
                                    data1.pointBaseOverlay = baseOverlay
                                    data1.type = it.poiType
                                    mMapPoiMap[it] = data1
                                }

                        }

                        else -> {}
                    }
                }
            }
            // Runs after the lock is released, still on IO, so the auto-selection sees the
            // overlays just recorded.
            onAutoSelectPoi()
            LogUtils.d("POI --- 绘制的数据 --- ${mMapPoiMap.keys.size}")
        }
    }

    /**
     * Draws a polygon POI. Any vertex with a latitude or longitude of exactly 0.0 is skipped:
     * [(30,120),(0,121),(31,121)] keeps two vertices. It returns null when no vertex is left; the
     * stroke is at full alpha and the fill at 30%.
     */
    private fun onCreateSurveyPolygons(item: PoiResult): BaseOverlay? {
        if (item.geoPointList == null || item.geoPointList.isNullOrEmpty()) return null

        val polygonList = mutableListOf<LatLng>()
        item.geoPointList.forEach { latLng ->
            if (latLng.lat == 0.0 || latLng.lon == 0.0) return@forEach
            polygonList.add(LatLng(latLng.lat, latLng.lon))
        }
        if (polygonList.isEmpty()) return null

        return getAMap().addPolygon(
            PolygonOptions().strokeWidth(2.dp.toFloat()).strokeColor(
                ColorUtils.setAlphaComponent(
                    Color.parseColor(
                        item.lineColor
                            ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                    ), 1f
                )
            )
                .fillColor(
                    ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            item.fillColor
                                ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        ), 0.3f
                    )
                )
                .addAll(polygonList)
        )
    }

    /**
     * Hides the task panel on Main and resets the highlight on IO, because clearMarkerSelectStatus
     * loads icons with blocking calls. The two coroutines run independently, so the panel can
     * vanish before the icon is restored.
     */
    fun onHidePoiTaskDetailsView() {
        lifecycleScope.launch(Dispatchers.Main) {
            mHomeFragmentMapBinding.homeLayout.clTask.visibility = View.GONE
            onMapNavigationButtonManage()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            clearMarkerSelectStatus()
        }
    }

    /**
     * Copies the saved filter choices back onto mQueryDataList, then builds or updates the drawer
     * pages. The title and back listener are set again on every call. If a first-level save
     * exists, every first- and second-level flag is reset and then set from the saved sets; if
     * not, the server defaults stay and saved second-level codes are only added on top.
     */
    private fun onInitDrawSideData() {
        mHomeFragmentMapBinding.sideLayout.tlTitle.setTitle("数据资产")
        mHomeFragmentMapBinding.sideLayout.tlTitle.backClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                mHomeFragmentMapBinding.drawerLayout.closeDrawers()
            }
        })
        val expandArraySetFirstSelectData = MMKV.defaultMMKV().decodeStringSet(
            "SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}"
        )
        val expandArraySetSelectData = MMKV.defaultMMKV().decodeStringSet(
            "SideSelectData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}"
        )
        val parameterChildData = MMKV.defaultMMKV().decodeStringSet(
            "SideParameterChildData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}"
        )
        mQueryDataList?.forEach {
            it.selectChild?.forEach { selectChild ->
                //首次接口数据----开始
                if (MMKV.defaultMMKV().containsKey("SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}")) {
                    selectChild.selectedFlag = false
                }
                expandArraySetFirstSelectData?.let { setData ->
                    if (MMKV.defaultMMKV()
                            .containsKey("SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}")
                    ) {
                        selectChild.selectedFlag = false
                    }
                    if (setData.contains(selectChild.subCode)) {
                        selectChild.selectedFlag = true
                    }
                }
                //首次接口数据----结束
                selectChild.searchCondition?.forEach { sCData ->
                    //非首次接口数据----开始
                    if (MMKV.defaultMMKV()
                            .containsKey("SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}")
                    ) {
                        sCData.checkSelectFlag = false
                    }
                    expandArraySetSelectData?.forEach { setData ->
                        try {
                            val jsonData = JSONObject(setData)
                            val code = jsonData.optString("code")
                            if (sCData.code == code) {
                                // Second-level entries are matched only by code; groupCode and
                                // dataGroupText in the saved JSON are not compared.
                                sCData.checkSelectFlag = true
                            }
                        } catch (th: Throwable) {
                            CrashReport.postCatchedException(Throwable("onInitDrawSideData parameterChildData jsonData", th))
                        }
                    }
                    //非首次接口数据----结束

                    sCData.paramList?.forEach { pCData ->
                        //参数----回填数据----开始
                        if (parameterChildData.isNullOrEmpty()) {
                            // With no saved parameters at all, every input is cleared.
                            pCData.parameterValue = null
                        }
                        if (parameterChildData != null) {
                            // Parameters are matched by dataKey alone, across all groups. Example:
                            // saved [{"dataKey":"a"},{"dataKey":"b","dataValue":"5"}] for param
                            // "b" first sets null and then "5" and stops; for param "c" the result
                            // is null.
                            for (parameterDataS in parameterChildData) {
                                try {
                                    val jsonData = JSONObject(parameterDataS)
                                    val dataKey = jsonData.optString("dataKey")
                                    val dataValue = jsonData.optString("dataValue")
                                    if (pCData.dataKey == dataKey) {
                                        pCData.parameterValue = dataValue
                                        break
                                    } else {
                                        pCData.parameterValue = null
                                    }
                                } catch (th: Throwable) {
                                    CrashReport.postCatchedException(Throwable("onInitDrawSideData parameterChildData jsonData", th))
                                }
                            }
                        }
                        //参数----回填数据----结束
                    }
                }
            }
        }

        mQueryDataList?.let {
            // Tab titles come from the conditions whose selectChild is not null, indexed by page
            // position.
            val shown = it.filter { c -> c.selectChild != null }
            val mAdapter = sideViewPagerAdapter
            if (mAdapter == null) {
                sideViewPagerAdapter = SideViewPagerAdapter(this, it)
                // Keeps two pages on each side of the current tab alive.
                mHomeFragmentMapBinding.sideLayout.sideViewPager.offscreenPageLimit = 2
                mHomeFragmentMapBinding.sideLayout.sideViewPager.adapter = sideViewPagerAdapter
                TabLayoutMediator(
                    mHomeFragmentMapBinding.sideLayout.sideTabLayout,
                    mHomeFragmentMapBinding.sideLayout.sideViewPager
                ) { tab, position ->
                    tab.text = shown[position].name
                }.attach()
            } else {
                // Indexes the shown conditions of the new list by page position; pages past its end
                // are left unchanged.
                mAdapter.fragmentList.forEachIndexed { index, sideFragment ->
                    shown.getOrNull(index)?.selectChild?.let { list ->
                        sideFragment.upDataChildData(list)
                    }
                }
            }
        }
    }


    /**
     * 初始化地图
     */
    private fun onInitMap(savedInstanceState: Bundle?) {
        // MapView.onCreate must get the saved state before the map is used, so this call comes
        // first. The location layer then polls every 2000 ms with a rotating icon, centered
        // anchor, no accuracy ring and no auto-centering. The fragment registers for map events,
        // disables zoom controls and traffic, and adds touch hooks that bounce the pointer and
        // collapse the popups.
        mHomeFragmentMapBinding.homeLayout.mvMap.onCreate(savedInstanceState)

        myLocationStyle.interval(2000) //设置连续定位模式下的定位间隔，单位为毫秒。
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(
                com.rendazo.android.saas.base.R.drawable.lib_base_map_icon_my_rotate
            )
        )// 设置小蓝点的图标
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.strokeWidth(0f)// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))  //设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER) //连续定位、蓝点不会移动到地图中心点，并且蓝点会跟随设备移动。
        mUiSettings = getAMap().uiSettings//实例化UiSettings类对象
        mUiSettings.isZoomControlsEnabled = false
        // Posted so the logo margin is set after the MapView is laid out; the margin is the full
        // display height in pixels.
        mHomeFragmentMapBinding.homeLayout.mvMap.post {
            mUiSettings.setLogoBottomMargin(requireContext().resources.displayMetrics.heightPixels)
        }

        mHomeFragmentMapBinding.homeLayout.mapNumberTv.text =
            getAMap().mapContentApprovalNumber

        getAMap().setMyLocationStyle(myLocationStyle)//设置定位蓝点的Style
        getAMap().setMyLocationEnabled(true)// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        getAMap().let {
            it.minZoomLevel = mMinZoomLevel
            it.maxZoomLevel = mMaxZoomLevel
            it.setOnMapLoadedListener(this)//地图加载完成
            it.setOnCameraChangeListener(this)
            it.setOnMyLocationChangeListener(this)
            it.setOnMarkerClickListener(this)//绑定了点击事件
            it.setOnMapClickListener(this)
        }
        getAMap().isTrafficEnabled = false
        // Fires when the user finishes moving the map: it queues a data refresh for the next
        // camera-finish and bounces the center pointer.
        mHomeFragmentMapBinding.homeLayout.mvMap.moveEndListener = {
            hasMapDragged = true
            //开始移动动画的时候
            onStartPointerJumpAnimation()
        }
        // Any touch on the map collapses all four bottom popups.
        mHomeFragmentMapBinding.homeLayout.mvMap.touchDownListener = {
            setShopPopupCollapsed()
            setMenuPopupCollapsed()
            setSurveyPopupCollapsed()
            setGatherPopupCollapsed()
        }
    }

    /**
     * Shows or hides the inquire and collect buttons by whether their permission entry exists,
     * labelled with the menu name from config; the pin navigation button is always shown.
     */
    private fun onInitMapPoiPermission() {
        mHomeFragmentMapBinding.homeLayout.poiNavigationTv.isVisible = true
        if (mDataSelectAndAssessPermissionData != null) {
            mHomeFragmentMapBinding.homeLayout.poiInquireTv.isVisible = true
            mHomeFragmentMapBinding.homeLayout.poiInquireTv.text = mDataSelectAndAssessPermissionData?.menuName
        } else {
            mHomeFragmentMapBinding.homeLayout.poiInquireTv.isVisible = false
        }
        if (mCollectShopAndStorePermissionData != null) {
            mHomeFragmentMapBinding.homeLayout.poiCollectTv.isVisible = true
            mHomeFragmentMapBinding.homeLayout.poiCollectTv.text = mCollectShopAndStorePermissionData?.menuName
        } else {
            mHomeFragmentMapBinding.homeLayout.poiCollectTv.isVisible = false
        }
    }

    private fun onInitPopView() {
        // 10 dp spacing between popup cells. The horizontal four-row grid set here is replaced by
        // a vertical grid with up to four columns each time the popup opens.
        val p = QMUIDisplayHelper.dp2px(context, 10)
        mHomeFragmentMapBinding.homeLayout.popRecycleView.layoutManager = GridLayoutManager(context, 4, RecyclerView.HORIZONTAL, false)
        mHomeFragmentMapBinding.homeLayout.popRecycleView.addItemDecoration(GridSpacingItemDecoration(4, p))
        mHomeFragmentMapBinding.homeLayout.popRecycleView.adapter = mPopAdapter
        mPopAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // The shop collect entry (menuType 1, bizType "shop") loads template type 1. Other items
        // dispatch by code: evaluation checks remaining benefits, the five-A report and nearby
        // inquiry open their pages, and the large-flow and competitor collect items load template
        // types 5 and 2, the latter sending subTypes 2 and 3. Unknown codes do nothing.
        mPopAdapter.setOnItemClickListener { _, _, position ->
            mStageType = mPopAdapter.data[position].stageType
            mTempleTitle = mPopAdapter.data[position].menuName
            when {
                mPopAdapter.data[position].menuType == 1 &&
                        mPopAdapter.data[position].bizType == "shop" -> {
                    getShopTemplate(JSONArray(mutableListOf(1)), 1)
                }
                else -> {
                    val code = mPopAdapter.data[position].code
                    when {
                        code == MenuPermissionsConfig.DataSelectAndAssess.LOCATION_EVALUATION_BTN.code -> getAppGetSurplusBenefit()
                        code == MenuPermissionsConfig.DataSelectAndAssess.LOCATION_FIVE_A_REPORT_BTN.code -> onBindFiveAReportButton()
                        code == MenuPermissionsConfig.DataSelectAndAssess.LOCATION_NEAR_BY_QUERY_BTN.code -> onBindRimInquireButton()
                        code == MenuPermissionsConfig.DataSelectAndAssessModule.LARGE_FLOW_PEOPLE_POINT_BTN.code -> getShopTemplate(JSONArray(mutableListOf(5)), 5)
                        code == MenuPermissionsConfig.DataSelectAndAssessModule.COMPETITIVE_AND_COORDINATION_SHOP_BTN.code -> getShopTemplate(JSONArray(mutableListOf(2, 3)), 2)
                    }
                }
            }
        }
    }

    /**
     * Clearing the position makes doRangingLatLng report out of range while anti-cheat is on, and
     * makes the next valid fix recenter the map as if it were the first.
     */
    private fun onLocationFailure() {
        mLocation = null
    }

    private fun onMapNavigationButtonManage() {
        // With no navigation button configured the entry stays hidden, whatever the task panel's
        // state.
        if (mMapNavigationButton == null) {
            mHomeFragmentMapBinding.homeLayout.layoutMapNavigation.isGone = true
        } else {
            // The navigation entry is only shown while the task panel is hidden and the button is flagged for display
            if (mHomeFragmentMapBinding.homeLayout.clTask.isGone) {
                mHomeFragmentMapBinding.homeLayout.layoutMapNavigation.isVisible = mMapNavigationButton?.displayFlag == 1
            } else {
                mHomeFragmentMapBinding.homeLayout.layoutMapNavigation.isGone = true
            }
        }

    }

    /**
     * Removes a single overlay off the main thread; null is ignored.
     */
    fun onRemoveSureyPoi(baseOverlay: BaseOverlay?) {
        if (baseOverlay == null) return
        lifecycleScope.launch(Dispatchers.IO) {
            baseOverlay.remove()
        }
    }

    fun onRemoveSureyPois(list: List<PoiMapValueData>) {
        lifecycleScope.launch(Dispatchers.IO) { removeSureyPois(list, this@HomeMapFragment) }
    }

    /**
     * Searches around the camera target; searchPoiLiveData shows the first result in the bottom
     * card and recenters the map point.
     */
    private fun onSearchPoi() {
        onEnableConfirmButton(false)
        mHomeMapViewModel.searchPoi(aMap.cameraPosition.target, "", 1, 500)
    }

    /**
     * 显示Poi标注点的详情View
     */
    internal fun onShowPoiTaskDetailsView() {
        // Fills the task panel from the current selection on Main and does nothing unless both
        // selection fields are set. The panel shows the name and address, a status badge only when
        // statusDesc is non-empty, and tags with empty entries removed. Navigation is always
        // shown. Inquiry needs the select-and-assess permission and a BUNK, SHOP or GATHER POI;
        // details needs the collect permission and sourceType TYPE_ASSA.
        lifecycleScope.launch(Dispatchers.Main) {
            if (mSelectMarkerResultData != null && mSelectMarkerValueData != null) {
                mHomeFragmentMapBinding.homeLayout.clTask.visibility = View.VISIBLE
                onMapNavigationButtonManage()
                //待办任务名字、地址
                mHomeFragmentMapBinding.homeLayout.taskNameTv.text = mSelectMarkerResultData?.name
                mHomeFragmentMapBinding.homeLayout.taskAddressTv.text = mSelectMarkerResultData?.address

                //切换文字颜色、状态描述视图的背景、状态描述视图的显示和隐藏
                val textRed =
                    ContextCompat.getColor(requireContext(), BaseR.color.lib_base_colorWhite)
                val bacColor =
                    ContextCompat.getColor(requireContext(), BaseR.color.lib_base_sure_tv)
                //创建描述视图的背景
                val taskStatusBackground = DrawableCreator.Builder()  //创建圆角+填充色背景
                    .setCornersRadius(ConvertUtils.dp2px(5f)) //圆角度数
                    .setSolidColor(bacColor) //背景色
                    .build()
                // An empty status clears both text and background, so no empty badge is left over
                // from the previous POI.
                if (mSelectMarkerResultData?.statusDesc.isNullOrEmpty()) {
                    mHomeFragmentMapBinding.homeLayout.taskStatusTv.text = null
                    mHomeFragmentMapBinding.homeLayout.taskStatusTv.background = null
                } else {
                    mHomeFragmentMapBinding.homeLayout.taskStatusTv.text =
                        mSelectMarkerResultData?.statusDesc
                    mHomeFragmentMapBinding.homeLayout.taskStatusTv.setTextColor(textRed)
                    mHomeFragmentMapBinding.homeLayout.taskStatusTv.background =
                        taskStatusBackground
                }

                //标志导航按钮、查看详情按钮、去调查按钮是否显示
                mHomeFragmentMapBinding.homeLayout.taskNavigationTv.visibility = View.GONE
                mHomeFragmentMapBinding.homeLayout.taskDetailsTv.visibility = View.GONE
                mHomeFragmentMapBinding.homeLayout.taskInquireTv.visibility = View.GONE

                //底部标签控件显示tags数据
                if (mSelectMarkerResultData?.tags.isNullOrEmpty()) {
                    mHomeFragmentMapBinding.homeLayout.gatLabelsView.visibility = View.GONE
                } else {
                    mHomeFragmentMapBinding.homeLayout.gatLabelsView.visibility = View.VISIBLE
                    mHomeFragmentMapBinding.homeLayout.gatLabelsView.setLabels(
                        mSelectMarkerResultData?.tags?.filter { !it.isNullOrEmpty() })//过滤空的tags数据
                }

                mHomeFragmentMapBinding.homeLayout.taskNavigationTv.visibility = View.VISIBLE

                if (mDataSelectAndAssessPermissionData != null && (mSelectMarkerResultData?.businessType == MapBusinessType.TYPE_BUNK.value || mSelectMarkerResultData?.businessType == MapBusinessType.TYPE_SHOP.value || mSelectMarkerResultData?.businessType == MapBusinessType.TYPE_GATHER.value)
                ) {
                    mHomeFragmentMapBinding.homeLayout.taskInquireTv.visibility = View.VISIBLE
                    mHomeFragmentMapBinding.homeLayout.taskInquireTv.text =
                        mDataSelectAndAssessPermissionData?.menuName
                } else {
                    mHomeFragmentMapBinding.homeLayout.taskInquireTv.visibility = View.GONE
                }
                if (mCollectShopAndStorePermissionData != null && mSelectMarkerResultData?.sourceType == PoiSourceType.TYPE_ASSA.type) {
                    mHomeFragmentMapBinding.homeLayout.taskDetailsTv.visibility = View.VISIBLE
                    mHomeFragmentMapBinding.homeLayout.taskDetailsTv.text = "查看详情"
                } else {
                    mHomeFragmentMapBinding.homeLayout.taskDetailsTv.visibility = View.GONE
                }
            }
        }
    }


    /**
     * 自定义坐标覆盖物跳跃动画
     */
    private fun onStartPointerJumpAnimation() {
        // A bounce already running is left to finish, so several move-end events in a row do not
        // restart it halfway.
        if (!mPointerAnimator.isRunning) {
            mPointerAnimator.start()
        }
    }

    /**
     * 触发gather弹窗面板控件
     */
    private fun onTriggerGatherPopup() {
        // Each trigger toggles its popup; expanding also collapses the other three.
        if (mGatherState == STATE_EXPANDED) {
            setGatherPopupCollapsed()
        } else {
            setGatherPopupExpanded()
        }
    }

    /**
     * 触发菜单弹窗面板控件
     */
    private fun onTriggerMenuPopup() {
        if (mMenuState == STATE_EXPANDED) {
            setMenuPopupCollapsed()
        } else {
            setMenuPopupExpanded()
        }
    }

    /**
     * 触发店铺弹窗面板控件
     */
    private fun onTriggerShopPopup() {
        if (mShopState == STATE_EXPANDED) {
            setShopPopupCollapsed()
        } else {
            setShopPopupExpanded()
        }
    }

    /**
     * 触发调查弹窗面板控件
     */
    private fun onTriggerSurveyPopup() {
        if (mSurveyState == STATE_EXPANDED) {
            setSurveyPopupCollapsed()
        } else {
            setSurveyPopupExpanded()
        }
    }

    /**
     * Collapsing scales the list to zero height on screen; scaleY does not change layout, so the
     * view keeps its layout space.
     */
    private fun setShopPopupCollapsed() {
        if (mShopState == STATE_COLLAPSED) return
        mShopState = STATE_COLLAPSED
        mHomeFragmentMapBinding.homeLayout.ivShop.setImageResource(BaseR.drawable.lib_base_map_icon_home_shop)
        mHomeFragmentMapBinding.homeLayout.tvShop.setTextColor(
            ContextCompat.getColor(
                requireContext(), BaseR.color.lib_base_title_text
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvShop.animate().scaleY(0f)
    }

    /**
     * The other three popups are collapsed before the state flips, so at most one popup is
     * expanded at any time.
     */
    private fun setGatherPopupExpanded() {
        if (mGatherState == STATE_EXPANDED) return
        setShopPopupCollapsed()
        setMenuPopupCollapsed()
        setSurveyPopupCollapsed()
        mGatherState = STATE_EXPANDED
        mHomeFragmentMapBinding.homeLayout.ivGather.setImageResource(BaseR.drawable.lib_base_map_icon_home_select_gather)
        mHomeFragmentMapBinding.homeLayout.tvGather.setTextColor(
            ContextCompat.getColor(
                requireContext(), BaseR.color.lib_base_sure_tv
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvGather.animate().scaleY(1f)
    }

    /**
     * Places popLayout 3 px below the triangle's top and centers it on poiInquireTv: a left
     * position of 500 px and a width of 300 px give x = 350.
     */
    private fun alignPopLayout() {
        val popLayout = mHomeFragmentMapBinding.homeLayout.popLayout
        // 与三角对齐
        val viewYTopLocation = ViewLocationUtils.getViewYTopLocation(
            mHomeFragmentMapBinding.homeLayout.triangleImg,
            popLayout
        )
        popLayout.y = viewYTopLocation + 3
        // 与poi对齐
        val poiViewXLeftLocation = ViewLocationUtils.getViewXLeftLocation(
            mHomeFragmentMapBinding.homeLayout.poiInquireTv,
            mHomeFragmentMapBinding.homeLayout.triangleImg
        )
        popLayout.x = poiViewXLeftLocation - popLayout.measuredWidth / 2
    }

    private fun setMenuPopupCollapsed() {
        if (mMenuState == STATE_COLLAPSED) return
        mMenuState = STATE_COLLAPSED
        mHomeFragmentMapBinding.homeLayout.ivMenu.setImageResource(BaseR.drawable.lib_base_map_icon_home_menu)
        mHomeFragmentMapBinding.homeLayout.tvMenu.setTextColor(
            ContextCompat.getColor(
                requireContext(), BaseR.color.lib_base_title_text
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvMenu.animate().scaleY(0f)
    }

    private fun setMenuPopupExpanded() {
        if (mMenuState == STATE_EXPANDED) return
        setShopPopupCollapsed()
        setSurveyPopupCollapsed()
        setGatherPopupCollapsed()
        mMenuState = STATE_EXPANDED
        mHomeFragmentMapBinding.homeLayout.ivMenu.setImageResource(BaseR.drawable.lib_base_map_icon_home_select_menu)
        mHomeFragmentMapBinding.homeLayout.tvMenu.setTextColor(
            ContextCompat.getColor(
                requireContext(), BaseR.color.lib_base_sure_tv
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvMenu.animate().scaleY(1f)
    }

    private fun setGatherPopupCollapsed() {
        if (mGatherState == STATE_COLLAPSED) return
        mGatherState = STATE_COLLAPSED
        mHomeFragmentMapBinding.homeLayout.ivGather.setImageResource(BaseR.drawable.lib_base_map_icon_home_gather)
        mHomeFragmentMapBinding.homeLayout.tvGather.setTextColor(
            ContextCompat.getColor(
                requireContext(), BaseR.color.lib_base_title_text
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvGather.animate().scaleY(0f)
    }

    private fun setShopPopupExpanded() {
        if (mShopState == STATE_EXPANDED) return
        setMenuPopupCollapsed()
        setSurveyPopupCollapsed()
        setGatherPopupCollapsed()
        mShopState = STATE_EXPANDED
        mHomeFragmentMapBinding.homeLayout.ivShop.setImageResource(BaseR.drawable.lib_base_map_icon_home_select_shop)
        mHomeFragmentMapBinding.homeLayout.tvShop.setTextColor(
            ContextCompat.getColor(
                requireContext(), BaseR.color.lib_base_sure_tv
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvShop.animate().scaleY(1f)
    }

    private fun setSurveyPopupCollapsed() {
        if (mSurveyState == STATE_COLLAPSED) return
        mSurveyState = STATE_COLLAPSED
        mHomeFragmentMapBinding.homeLayout.ivSurvey.setImageResource(BaseR.drawable.lib_base_map_icon_survey)
        mHomeFragmentMapBinding.homeLayout.tvSurvey.setTextColor(
            ContextCompat.getColor(
                requireContext(), BaseR.color.lib_base_title_text
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvSurvey.animate().scaleY(0f)
    }

    /**
     * Logs the measured widths of the popup grid and its container, then aligns the popup; widths
     * are 0 until the views have been measured.
     */
    private fun logMeasuredWidthsAndAlignPopLayout() {
        val popRecycleViewWidth = mHomeFragmentMapBinding.homeLayout.popRecycleView.measuredWidth
        Log.d("measuredWidth - ", popRecycleViewWidth.toString())
        val popLayoutWidth = mHomeFragmentMapBinding.homeLayout.popLayout.measuredWidth
        Log.d("measuredWidth - ", popLayoutWidth.toString())
        alignPopLayout()
    }

    /**
     * 展开拜访人气
     */
    private fun setSurveyPopupExpanded() {
        if (mSurveyState == STATE_EXPANDED) return

        setShopPopupCollapsed()
        setMenuPopupCollapsed()
        setGatherPopupCollapsed()

        mSurveyState = STATE_EXPANDED
        mHomeFragmentMapBinding.homeLayout.ivSurvey.setImageResource(BaseR.drawable.lib_base_map_icon_select_survey)
        mHomeFragmentMapBinding.homeLayout.tvSurvey.setTextColor(ContextCompat.getColor(requireContext(), BaseR.color.lib_base_sure_tv))
        mHomeFragmentMapBinding.homeLayout.rvSurvey.animate().scaleY(1f)
    }

    /**
     * 勘察范围提示框
     */
    private fun showDialogLoginOut() {
        // Out-of-range notice for collection, showing ConfigManager.range in meters. It has a
        // single confirm button and cannot be dismissed by tapping outside.
        val view = LayoutInflater.from(activity).inflate(BaseR.layout.lib_base_dialog_base_hint, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "当前点位不在勘察范围内,请重新选择勘察位置(有效勘察位置以当前位置为圆心,半径为${ConfigManager.range}米的圆区域内)"
        val dialog = activity?.let { DialogHelper.getSingleBtDialog(it, view, "确定", DismissDialogClickListener()) }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    @SuppressLint("SetTextI18n")
    override fun onCallCreateData(bundle: Bundle?) {
        // The ViewModel is scoped to this fragment. Each observer uses the fragment itself as the
        // lifecycle owner, so it stays registered until the fragment is destroyed.
        mHomeMapViewModel = ViewModelProviders.of(this).get(HomeMapViewModel::class.java)

        // Only the first nearby POI is used, and an empty result leaves the previous card as it
        // was.
        mHomeMapViewModel.searchPoiLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            mCurrentPoi = it[0]
            mHomeFragmentMapBinding.homeLayout.clBottom.visibility = View.VISIBLE
            mHomeFragmentMapBinding.homeLayout.poiNameTv.text = mCurrentPoi?.title
            mHomeFragmentMapBinding.homeLayout.poiAddressTv.text = "${mCurrentPoi?.distance}m | ${mCurrentPoi?.adName}" + mCurrentPoi?.snippet
            // Posted so the measured size is known; the map's center point becomes the middle of
            // clCenterContent, for example (540, 800) for a 1080×1600 container.
            mHomeFragmentMapBinding.homeLayout.clLayout.post {
                aMap.setPointToCenter(
                    mHomeFragmentMapBinding.homeLayout.clCenterContent.measuredWidth / 2,
                    mHomeFragmentMapBinding.homeLayout.clCenterContent.measuredHeight / 2
                )
            }
        }
        // Each response LiveData gets a success and a failure callback bound to this fragment.
        mHomeMapViewModel.queryDataLiveData.observe(this) {
            onSuccess(AssetsQueryDataLoadedCallback(this@HomeMapFragment))
            onFailed(AssetsQueryDataErrorCallback(this@HomeMapFragment))
        }

        mHomeMapViewModel.mapResultLiveData.observe(this) {
            onSuccess(SurveyMapResultLoadedCallback(this@HomeMapFragment))
            onFailed(SurveyMapResultErrorCallback(this@HomeMapFragment))
        }
        mHomeMapViewModel.templateLiveData.observe(this) {
            onSuccess(ShopTemplateLoadedCallback(this@HomeMapFragment))
            onFailed(ShopTemplateErrorCallback(this@HomeMapFragment))
        }
        mHomeMapViewModel.homeMapDataHttpLiveData.observe(this) {
            onSuccess(MapDataLoadedCallback(this@HomeMapFragment))
            onFailed(MapDataErrorCallback(this@HomeMapFragment))
        }
        mHomeMapViewModel.configDataHttpLiveData.observe(this) {
            onSuccess(ConfigDataLoadedCallback(this@HomeMapFragment))
            onFailed(ConfigDataErrorCallback)
        }

        mHomeMapViewModel.surplusBenefitLiveData.observe(this) {
            onSuccess(EquityNumberLoadedCallback(this@HomeMapFragment))
            onFailed(EquityNumberErrorCallback(this@HomeMapFragment))
        }
        mHomeMapViewModel.polygonLiveData.observe(this) {
            onSuccess(ElectronicDataLoadedCallback(this@HomeMapFragment))
            onFailed(ElectronicDataErrorCallback)
        }
        // The loading page's retry runs the same first request that is made right below.
        initLoadingPage {
            getQueryData()
        }
        getQueryData()
    }



    /**
     * Inflates the layout and reads the selection argument. With no selection it asks for location
     * permissions and, after 500 ms, turns on the location layer, traffic and the normal map type.
     * The map is set up before onAutoSelectMoveMap moves its camera, and the permission buttons
     * are set up last.
     */
    @SuppressLint("WrongConstant")
    override fun onCallCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mHomeFragmentMapBinding = HomeFragmentMapBinding.inflate(inflater)
        arguments?.getString("poiSelectData").also {
            mPoiSelectData = it
            if (it.isNullOrEmpty()) {
                PermissionUtils.permissionGroup(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).callback { isAllGranted, granted, deniedForever, denied ->
                    if (!isAllGranted) {
                        onLocationFailure()
                        ToastUtils.showShort("定位权限已被禁用。请在系统【设置】-【隐私】中重新启用。")
                    }
                }.request()
                //延迟加载时间
                ThreadUtils.runOnUiThreadDelayed({
                    getAMap().uiSettings.isMyLocationButtonEnabled = false//设置默认定位按钮是否显示，非必需设置。
                    getAMap().isMyLocationEnabled = true// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
                    // Runs 500 ms later, so it overrides the traffic-off setting made in
                    // onInitMap.
                    getAMap().isTrafficEnabled = true
                    getAMap().mapType = AMap.MAP_TYPE_NORMAL
                }, 500)
            }
            Log.v("HomeMapFragment", " ---- arguments ---- mPoiSelectData=$mPoiSelectData")
        }
        onInitMap(savedInstanceState)
        onInitPopView()
        initDrawSideView()
        onAutoSelectMoveMap()
        initMenuBtPermission()

        mHomeFragmentMapBinding.homeLayout.taskInquireTv.setOnClickListener(this)
        mHomeFragmentMapBinding.sideLayout.resetTv.setOnClickListener(this)
        mHomeFragmentMapBinding.sideLayout.submitTv.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.backgroundView.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.ivLocation.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.ivRefresh.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.ivDistanceMeasure.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.layoutShop.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.layoutSurvey.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.layoutGather.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.layoutMenu.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.taskCloseImg.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.poiNavigationTv.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.poiNavigationTv.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.layoutMapNavigation.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.layoutAssess.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.cityLayout.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.poiLayout.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.poiCollectTv.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.poiInquireTv.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.taskNavigationTv.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.taskDetailsTv.setOnClickListener(this)
        mHomeFragmentMapBinding.homeLayout.layoutProperty.setOnClickListener(this)

        return mHomeFragmentMapBinding.root
    }

    /**
     * Runs the data refresh only when the move set hasMapDragged: a nearby search, and a survey
     * reload once the icon map is loaded. A non-empty mMapIconMap shows that query data has
     * arrived. Every finished move records the camera target and consumes isClickMove.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        LogUtils.d(" onCameraChangeFinish -- 地图层级 --- ${getAMap().cameraPosition.zoom}")
        cameraPosition?.let {
            mCameraLocation = it.target
            if (hasMapDragged) {
                hasMapDragged = false
                onSearchPoi()
                if (mMapIconMap.isNotEmpty()) {
                    getSurveyMapResult()
                }
            }
            BaseLog.e("Map - onCameraChange ${it.target}")

            if (!isClickMove) {
                shopDetailData = null
            } else {
                isClickMove = false
            }
        }
    }

    /**
     * The MapView's onDestroy follows the fragment's.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHomeFragmentMapBinding.homeLayout.mvMap.onDestroy()
        mMarkerMap.clear()
        mSurveyMap.clear()
    }


    /**
     * A web page asked to show a POI: the JSON is stored and the camera moves, and the draw that
     * follows selects the matching POI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun <T> onEventBusCome(eventData: EventData<T>) {
        when (eventData.code) {
            EventBusUtils.Code.WebViewBusinessPoiOnMap.value -> {
                mPoiSelectData = "${eventData.data}"
                onAutoSelectMoveMap()
                Log.v("HomeMapFragment", " ---- onEventBusCome ---- mPoiSelectData=${eventData.data}")
            }

        }
    }


    /**
     * The MapView pause and resume follow the fragment's visibility callbacks.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        mHomeFragmentMapBinding.homeLayout.mvMap.onPause()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        mHomeFragmentMapBinding.homeLayout.mvMap.onResume()
        // The location style is applied again on resume, and a page-view tracking point is
        // recorded when this page has tracking data.
        getAMap().myLocationStyle = myLocationStyle
        BasePageTracker.getPageDataByPageName(HomeMapFragment::class.java.name)?.let {
            DbpManager.get().insertBuriedPointData(
                menuId = it.menuId,
                pageId = it.pageId,
                actionName = DbpManager.DbpActionName.PageView.value
            )
        }
    }

    /**
     * Returns true so AMap treats the tap as handled. A null marker returns false and nothing is
     * selected.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        marker ?: return false
        LogUtils.d("onMarkerClick --- marker --- ${marker.id}")
        lifecycleScope.launch(Dispatchers.IO) {
            // Highlights the tapped POI and shows its task panel; icons load blocking, off Main.
            selectMarker(marker)
            val position = marker.position
            withContext(Dispatchers.Main) {
                // A marker tap moves the camera without clearing the selected shop
                isClickMove = true
                getAMap().animateCamera(CameraUpdateFactory.changeLatLng(position))
            }
        }
        return true
    }

    /**
     * A coordinate of exactly 0.0 counts as a failed fix. The first good fix moves the camera
     * there at layerLevel zoom, unless a POI selection is pending, and queues a refresh. Every
     * good fix moves the center circle.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            if (location.latitude == 0.0 || location.longitude == 0.0) {
                onLocationFailure()
                return
            }
            val latLng = LatLng(location.latitude, location.longitude)

            if (mLocation == null) {
                if (mPoiSelectData.isNullOrEmpty()) {
                    hasMapDragged = true
                    getAMap().moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng, ConfigManager.layerLevel
                        )
                    )
                }
            }
            mLocation = latLng
            mCenterCircle?.center = latLng
            onLocationSuccess()
        } else {
            onLocationFailure()
        }
    }

    private fun onLocationSuccess() {}

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.layout_property -> {
                // Opening the drawer clears the submit flag, so closing it any other way reloads
                // the saved filters.
                isCloseDrawLayoutStatus.set(false)
                mHomeFragmentMapBinding.drawerLayout.openDrawer(GravityCompat.END, true)
            }//侧滑属性按钮
            R.id.submit_tv -> {//提交按钮
                // The flag is set before the drawer closes, so the close listener does not
                // overwrite the choices just saved; saving also reloads survey data.
                isCloseDrawLayoutStatus.set(true)
                doSaveSideScreenDate()
                mHomeFragmentMapBinding.drawerLayout.closeDrawers()
            }
            R.id.reset_tv -> {//重置按钮
                // Only the visible tab is reset: its flags and input values are cleared in the
                // model, and then the page's doResetData runs. Nothing is saved until submit.
                sideViewPagerAdapter?.run {
                    fragmentList[mHomeFragmentMapBinding.sideLayout.sideTabLayout.selectedTabPosition].selectChildData?.forEach{
                        it.selectedFlag = false
                        it.searchCondition?.forEach{
                            it.checkSelectFlag = false
                            it.paramList?.forEach {
                                it.parameterValue = null
                            }
                        }
                    }
                    fragmentList[mHomeFragmentMapBinding.sideLayout.sideTabLayout.selectedTabPosition].doResetData()
                }
            }
            R.id.iv_location -> {//定位按钮
                // The camera moves only when permission is granted and a fix is known. The map is
                // marked as dragged and the confirm button is disabled before the animation starts.
                PermissionHelper.getLocationPermission(requireContext()) {
                    if (it) {
                        hasMapDragged = true
                        onEnableConfirmButton(false)
                        mLocation?.let { l -> aMap.animateCamera(CameraUpdateFactory.newLatLng(l)) }//将地图中心移动到定位点
                    }
                }
            }
            R.id.layout_shop -> {//商圈
                onTriggerShopPopup()
            }
            R.id.layout_menu -> {//菜单
                onTriggerMenuPopup()
            }
            R.id.layout_survey -> {//调研
                onTriggerSurveyPopup()
            }
            R.id.layout_gather -> {//采集
                onTriggerGatherPopup()
            }
            R.id.iv_refresh -> {//刷新按钮
                // Refresh clears the caches and the task panel and hides the action buttons and
                // bottom popups, then reloads query data. The filter button comes back through
                // onBindQueryData and the address bar through onBindSurveyMapResult.
                mMarkerMap.clear()
                mSurveyMap.clear()


                shopDetailData = null
                onHidePoiTaskDetailsView()
                mHomeFragmentMapBinding.homeLayout.layoutProperty.visibility = View.GONE//侧滑属性按钮
                mHomeFragmentMapBinding.homeLayout.layoutShop.visibility = View.GONE//商圈按钮
                mHomeFragmentMapBinding.homeLayout.layoutMenu.visibility = View.GONE//菜单按钮
                mHomeFragmentMapBinding.homeLayout.layoutSurvey.visibility = View.GONE//调研按钮
                mHomeFragmentMapBinding.homeLayout.layoutGather.visibility = View.GONE//采集按钮
                mHomeFragmentMapBinding.homeLayout.addressLayout.visibility = View.GONE//点击查询位置点按钮

                mHomeFragmentMapBinding.homeLayout.layoutAssess.visibility = View.GONE //营业额评估
                mMapNavigationButton = null
                onMapNavigationButtonManage()
                isOnlyGetSideDataStatus.set(false)
                setShopPopupCollapsed()
                setMenuPopupCollapsed()
                setSurveyPopupCollapsed()
                setGatherPopupCollapsed()

                getQueryData()
            }
            R.id.iv_distance_measure -> { //测距
                // Opens distance measuring with the city (-1 when unknown), the current filter
                // JSON and the icon map passed as a Serializable extra.
                Router.with(this)
                    .host(ModuleConfig.Home.Host.getValue())
                    .path(ModuleConfig.Home.DisMeasureMapPage.getValue())
                    .putInt(DisMeasureMapActivity.MAP_CITY_CODE, mCityCode ?: -1)
                    .putString(DisMeasureMapActivity.MAP_CITY_NAME, mCityName)
                    .putString(DisMeasureMapActivity.SURVEY_MAP_CONDITION_LIST, getSideSelectData().toString())
                    .putSerializable(DisMeasureMapActivity.MAP_ICON_MAP, mMapIconMap as Serializable)
                    .forward()
            }
            R.id.task_close_img -> {
                shopDetailData = null
                onHidePoiTaskDetailsView()
            }//POI任务详情-关闭图片
            R.id.task_navigation_tv -> {//POI任务详情-导航
                PermissionHelper.getLocationPermission(requireContext()) {
                    if (it) {
                        mSelectMarkerResultData?.run {
                            NavigationUtils.showChooseNavigation(
                                requireContext(), childFragmentManager,
                                LatLng(lat, lon)
                            )
                        }
                    }
                }
            }
            R.id.poi_navigation_tv -> {//点击定位大头针-导航
                PermissionHelper.getLocationPermission(requireContext()) {
                    if (it) {
                        mCameraLocation?.run {
                            NavigationUtils.showChooseNavigation(
                                requireContext(), childFragmentManager,
                                LatLng(latitude, longitude)
                            )
                        }
                    }
                }
            }
            // Both inquire buttons open the same popup, and the triangle always points at
            // poiInquireTv. Columns equal the number of children when that is 1 to 4 and stay at 4
            // otherwise: 3 children give 3 columns, 6 give 4. Only the evaluation, five-A and
            // nearby children are added.
            R.id.task_inquire_tv, R.id.poi_inquire_tv -> {//巡检-查询
                mDataSelectAndAssessPermissionData?.let { mDataSelectAndAssessPermissionData ->
                    mHomeFragmentMapBinding.homeLayout.triangleImg.visibility = View.VISIBLE
                    mHomeFragmentMapBinding.homeLayout.backgroundView.visibility = View.VISIBLE

                    mHomeFragmentMapBinding.homeLayout.triangleImg.x = ViewLocationUtils.getViewXLeftLocation(
                        mHomeFragmentMapBinding.homeLayout.poiInquireTv, mHomeFragmentMapBinding.homeLayout.triangleImg)
                    mHomeFragmentMapBinding.homeLayout.triangleImg.y = ViewLocationUtils.getViewYTopLocation(
                        mHomeFragmentMapBinding.homeLayout.poiInquireTv, mHomeFragmentMapBinding.homeLayout.triangleImg)

                    mPopAdapter.data.clear()
                    var maxSize = 4
                    if (mDataSelectAndAssessPermissionData.child?.isNotEmpty() == true && mDataSelectAndAssessPermissionData.child?.size!! <= 4) {
                        maxSize = mDataSelectAndAssessPermissionData.child!!.size
                    }
                    mHomeFragmentMapBinding.homeLayout.popRecycleView.layoutManager = GridLayoutManager(context, maxSize)
                    mDataSelectAndAssessPermissionData.child?.let { it->
                        it.forEach {
                            when (it.code) {
                                MenuPermissionsConfig.DataSelectAndAssess.LOCATION_EVALUATION_BTN.code -> {//点位评估
                                    it.icon = AppLocalConfig.AppIconUrl.iconMaps[it.code] as String?
                                    mPopAdapter.addData(it)
                                }
                                MenuPermissionsConfig.DataSelectAndAssess.LOCATION_FIVE_A_REPORT_BTN.code -> {//点位五度地图
                                    it.icon = AppLocalConfig.AppIconUrl.iconMaps[it.code] as String?
                                    mPopAdapter.addData(it)
                                }
                                MenuPermissionsConfig.DataSelectAndAssess.LOCATION_NEAR_BY_QUERY_BTN.code -> {//点位周边查询
                                    it.icon = AppLocalConfig.AppIconUrl.iconMaps[it.code] as String?
                                    mPopAdapter.addData(it)
                                }
                            }
                        }
                    }

                    mPopAdapter.notifyDataSetChanged()

                    mHomeFragmentMapBinding.homeLayout.popLayout.visibility = View.VISIBLE
                    mHomeFragmentMapBinding.homeLayout.popLayout.post {
                        // Place the popup below the triangle, aligned to the right edge of the screen
                        mHomeFragmentMapBinding.homeLayout.let {
                            // After layout the popup sits 3 dp below the triangle and its right
                            // edge sits 20 dp from the screen's right edge.
                            val y = ViewLocationUtils.getViewYTopLocation(mHomeFragmentMapBinding.homeLayout.triangleImg, it.popLayout) + getDp(3)
                            it.popLayout.y = y
                            it.popLayout.x = (ScreenUtils.getScreenWidth() - it.popLayout.measuredWidth - getDp(20)).toFloat()
                        }
                    }
                }
            }
            // Opens the business page for the selected POI's ownerId and businessType.
            R.id.task_details_tv -> {//巡检-详情
                if (mSelectMarkerResultData != null) {
                    LinkUtils.go(
                        activity,
                        AppLocalConfig.BusinessLinkData.getH5LinkData(
                            pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                mSelectMarkerResultData?.ownerId,
                                mSelectMarkerResultData?.businessType
                            )
                        )
                    )
                }
            }
            R.id.layout_assess -> {//营业额评估
                getAppGetSurplusBenefit()
            }
            R.id.city_layout -> {//地图城市切换选择
                // Picks a city; on OK it updates the name, parses the returned code as Int and
                // runs a district query for it, then shows the new name.
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.getValue())
                    .path(ModuleConfig.Common.SelectOpenCityPage.getValue())
                    .putInt("permissionAreaType", AreaPermissionType.TYPE_PERMISSION_AREA.type)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == RESULT_OK) {
                            mCityName = it.data?.getStringExtra("key_selected_city")
                            it.data?.getStringExtra("key_selected_city_code")?.let { cityCode ->
                                mCityCode = cityCode.toInt()
                            }
                            mCityCode?.let { cityCode ->
                                mHomeMapViewModel.searchDistrictQuery(
                                    cityCode.toString(), DistrictResultHandler(this@HomeMapFragment))
                            }

                            mHomeFragmentMapBinding.homeLayout.tvCity.text = mCityName
                        }
                    }
            }
            // Opens POI search around the camera target. A result whose lat or lng is 0.0 counts
            // as no selection; otherwise the camera moves there and the refresh follows.
            R.id.poi_layout -> {//POI搜索
                Router.with(ActivityUtils.getTopActivity()).host(ModuleConfig.Common.Host.getValue())
                    .path(ModuleConfig.Common.PoiSearchPage.getValue())
                    .putString(ModuleConfig.Common.CityCode.getValue(), mCityCode.toString())
                    .putString(ModuleConfig.Common.CityName.getValue(), mCityName.toString())
                    .putInt("permissionAreaType", AreaPermissionType.TYPE_PERMISSION_AREA.type)
                    .putDouble(ModuleConfig.Common.Lat.getValue(), aMap.cameraPosition?.target?.latitude ?: 0.0)
                    .putDouble(ModuleConfig.Common.Lng.getValue(), aMap.cameraPosition?.target?.longitude ?: 0.0)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == RESULT_OK) {
                            val cityName = it.data?.getStringExtra(ModuleConfig.Common.CityName.getValue())
                            val cityCode = it.data?.getStringExtra(ModuleConfig.Common.CityCode.getValue())
                            val lat: Double? = it.data?.getDoubleExtra(ModuleConfig.Common.Lat.getValue(), 0.0)
                            val lng: Double? = it.data?.getDoubleExtra(ModuleConfig.Common.Lng.getValue(), 0.0)
                            if (lat != null && lat != 0.0 && lng != null && lng != 0.0) {
                                doInspectionCenter(LatLng(lat, lng))
                            }
                        }
                    }
            }
            // Tapping the dimmed background hides the triangle and the popup.
            R.id.background_view -> {//背景隐藏
                mHomeFragmentMapBinding.homeLayout.backgroundView.visibility = View.INVISIBLE
                mHomeFragmentMapBinding.homeLayout.triangleImg.visibility = View.INVISIBLE
                mHomeFragmentMapBinding.homeLayout.popLayout.visibility = View.GONE
            }
            // Collection requires the permission dialog to pass and, while anti-cheat is on, the
            // camera target to be within range of the device: with a range of 500 a target 620 m
            // away shows the notice instead. Every child is added, with the bunk icon for codes
            // other than the large-flow and competitor ones.
            R.id.poi_collect_tv -> {//点位采集
                PermissionHelper.showDialogPermission(requireContext()) {
                    if (it) {
                        val target = aMap.cameraPosition.target
                        if (doRangingLatLng(target)) {
                            showDialogLoginOut()
                            return@showDialogPermission
                        }
                        mCollectShopAndStorePermissionData?.let { mCollectShopAndStorePermissionData ->
                            mHomeFragmentMapBinding.homeLayout.triangleImg.visibility = View.VISIBLE
                            mHomeFragmentMapBinding.homeLayout.backgroundView.visibility = View.VISIBLE

                            mHomeFragmentMapBinding.homeLayout.triangleImg.x = ViewLocationUtils.getViewXLeftLocation(
                                mHomeFragmentMapBinding.homeLayout.poiCollectTv, mHomeFragmentMapBinding.homeLayout.triangleImg)
                            mHomeFragmentMapBinding.homeLayout.triangleImg.y = ViewLocationUtils.getViewYTopLocation(
                                mHomeFragmentMapBinding.homeLayout.poiCollectTv, mHomeFragmentMapBinding.homeLayout.triangleImg)

                            mPopAdapter.data.clear()
                            var maxSize = 4
                            if (mCollectShopAndStorePermissionData.child?.isNotEmpty() == true && mCollectShopAndStorePermissionData.child?.size!! <= 4) {
                                maxSize = mCollectShopAndStorePermissionData.child!!.size
                            }
                            mHomeFragmentMapBinding.homeLayout.popRecycleView.layoutManager = GridLayoutManager(context, maxSize)
                            mCollectShopAndStorePermissionData.child?.let { it ->
                                it.forEach {
                                    when (it.code) {
                                        MenuPermissionsConfig.DataSelectAndAssessModule.LARGE_FLOW_PEOPLE_POINT_BTN.code -> {//点位采集-大流量(人点)采集
                                            it.icon = AppLocalConfig.AppIconUrl.iconMaps[it.code] as String?
                                            mPopAdapter.addData(it)
                                        }
                                        MenuPermissionsConfig.DataSelectAndAssessModule.COMPETITIVE_AND_COORDINATION_SHOP_BTN.code -> {//点位采集-竞对及配货网点采集
                                            it.icon = AppLocalConfig.AppIconUrl.iconMaps[it.code] as String?
                                            mPopAdapter.addData(it)
                                        }
                                        else -> {//点位采集-网点采集
                                            it.icon = AppLocalConfig.AppIconUrl.getMapBunkIcon()
                                            mPopAdapter.addData(it)
                                        }
                                    }
                                }
                            }
                            mPopAdapter.notifyDataSetChanged()

                            mHomeFragmentMapBinding.homeLayout.popLayout.visibility = View.VISIBLE
                            mHomeFragmentMapBinding.homeLayout.popLayout.post {
                                // Place the popup below the triangle, aligned to the right edge of the screen
                                val popLayout = mHomeFragmentMapBinding.homeLayout.popLayout
                                popLayout.y = ViewLocationUtils.getViewYTopLocation(
                                    mHomeFragmentMapBinding.homeLayout.triangleImg, mHomeFragmentMapBinding.homeLayout.popLayout) + 3
                                popLayout.x = (ScreenUtils.getScreenWidth() - mHomeFragmentMapBinding.homeLayout.popLayout.measuredWidth - getDp(20)).toFloat()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMapLoaded() {//地图加载完成
    }

    override fun onCameraChange(position: CameraPosition?) {}

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onMapClick(lng: LatLng?) {}

    private fun onEnableConfirmButton(enabled: Boolean) {}

    /**
     * Runs action on the main thread of the host activity; nothing runs once the fragment is
     * detached.
     */
    private fun runOnUiThread(action: () -> Unit) {
        activity?.runOnUiThread(action)
    }


    companion object {
        /**
         * Same key that onCallCreateView reads from the arguments for the pending POI selection.
         */
        const val ON_SELECT_POI_DATA = "poiSelectData"
    }

}
