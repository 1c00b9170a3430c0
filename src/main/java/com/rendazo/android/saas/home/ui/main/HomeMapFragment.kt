package com.rendazo.android.saas.home.ui.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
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
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.HeatMapGridLayer
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MultiPointOverlay
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.home.data.Button
import com.rendazo.android.saas.home.data.Condition
import com.rendazo.android.saas.home.data.HomeMapIconValue
import com.rendazo.android.saas.home.data.HomeMapMenuData
import com.rendazo.android.saas.home.data.HomeMapSurveyData
import com.rendazo.android.saas.home.data.HomeSurveyShopDetailData
import com.rendazo.android.saas.home.data.MapPoiType
import com.rendazo.android.saas.home.data.MapPoiUnSelectTaskStrokeColors
import com.rendazo.android.saas.home.data.PoiMapValueData
import com.rendazo.android.saas.home.data.PoiResult
import com.rendazo.android.saas.home.data.ToolBarData
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.rendazo.android.saas.home.ui.adapter.SideViewPagerAdapter
import com.xiaojinzi.component.anno.FragmentAnno
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import me.rosuh.filepicker.utils.dp

@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(), OnMapLoadedListener, OnCameraChangeListener,
    OnMyLocationChangeListener, OnAntiShakeClickListener, OnMarkerClickListener, OnMapClickListener {

    /**
     * ConcurrentHashMap rejects null keys and values, so every entry put here needs a non-null
     * overlay.
     */
    private val mMarkerMap = ConcurrentHashMap<HomeMapMenuData, MultiPointOverlay>()
    private val mSurveyMap = ConcurrentHashMap<HomeMapSurveyData, List<BaseOverlay>>()
    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding
    private lateinit var mUiSettings: UiSettings
    private var createPoisJob: Job? = null
    private val mPopAdapter by lazy { HomeManageSecondFloorAdapter() }
    /**
     * Maps each POI result to the overlays drawn for it; the selection fields below hold one entry
     * taken from here.
     */
    private val mMapPoiMap = ConcurrentHashMap<PoiResult, PoiMapValueData>()
    private var mLastHeatGridLayer: HeatMapGridLayer? = null
    /**
     * The collapsed/expanded values are shared by the survey, menu, shop and gather panel states.
     */
    private val STATE_COLLAPSED = 1
    private val STATE_EXPANDED = 2

    private lateinit var mHomeMapViewModel: HomeMapViewModel
    private var mMapNavigationButton: Button? = null
    private var mQueryDataList: List<Condition>? = null
    private var mToolBarData: ToolBarData? = null
    private var mMinZoomLevel = 6f
    private var mMaxZoomLevel = 20f
    private var mStageType: Int? = null
    private var mSurveyState = STATE_COLLAPSED
    private var isClickMove = false //用于区分 点击进行的移动
    private var isJumpMove = false //用于区分 地图跳转进行的移动
    private var hasMapDragged = false //是否地图滑动了
    private var mMenuState = STATE_COLLAPSED
    private var mShopState = STATE_COLLAPSED
    private var mGatherState = STATE_COLLAPSED
    private var mSelectMarkerValueData: PoiMapValueData? = null
    private var mSelectMarkerResultData: PoiResult? = null
    private var mPoiSelectData: String? = null

    private var mTempleTitle: String? = null
    private var mCityCode: Int? = null
    private var mCityName: String? = null
    private var shopDetailData: HomeSurveyShopDetailData? = null
    private var sideViewPagerAdapter: SideViewPagerAdapter? = null
    /**
     * Maps a logo code to its icon URL; the default size suffix is appended before loading.
     */
    private var mMapIconMap: Map<String, String> = LinkedHashMap()

    private var mDataSelectAndAssessPermissionData: AppMenuPermissionsDataItem? = null //任务选点和评估的权限

    private var mCollectShopAndStorePermissionData: AppMenuPermissionsDataItem? = null //采集门店和预选门店的权限


    private var isOnlyGetSideDataStatus = AtomicBoolean(false)
    private var isCloseDrawLayoutStatus = AtomicBoolean(false) //是否关闭侧边栏

    private var mCurrentPoi: PoiItem? = null

    //高德地图 --->start
    private val aMap: AMap by lazy { mHomeFragmentMapBinding.homeLayout.mvMap.map }
    private var mLocation: LatLng? = null
    private var mCameraLocation: LatLng? = null
    private val myLocationStyle: MyLocationStyle = MyLocationStyle()
    private val isDataRendered = AtomicBoolean(false)
    private val mutex = Mutex()
    private var mCenterCircle: Circle? = null
    /**
     * The pointer's height is read the first time this lazy value is used. If the view has not
     * been laid out yet, the height is 0 and the pointer does not move.
     */
    private val mPointerAnimator: AnimatorSet by lazy {

            // 创建第一阶段动画 (向上移动) 使用Decelerate插值器
            val upAnimator = ObjectAnimator.ofFloat(
                mHomeFragmentMapBinding.homeLayout.ivPointer, "translationY", 0f, -mHomeFragmentMapBinding.homeLayout.ivPointer.height.toFloat()
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 500
            }

            // 创建第二阶段动画 (向下移动) 使用AccelerateDecelerate插值器
            val downAnimator = ObjectAnimator.ofFloat(
                mHomeFragmentMapBinding.homeLayout.ivPointer, "translationY", -mHomeFragmentMapBinding.homeLayout.ivPointer.height.toFloat(), 0f
            ).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
            }

            // 组合动画，确保之后做第二阶段
            AnimatorSet().apply {
                // The pointer rises over 500 ms and drops back over 300 ms, so one bounce takes
                // 800 ms.
                play(downAnimator).after(upAnimator)
            }
    }
    //高德地图 --->end

    private val polygonList: MutableList<Polygon> = ArrayList()


    private fun clearMarkerSelectStatus() {
        // Nothing is selected unless both halves of the selection are set, so there is nothing to
        // restore.
        if(mSelectMarkerResultData == null||mSelectMarkerValueData==null){
            return
        }
        //把点的颜色改回来
        val resultType = mSelectMarkerValueData?.type
        if (resultType == MapPoiType.Point.value) {
            val drawCode = mSelectMarkerResultData?.logoCode
            val picUrl = drawCode?.let { mMapIconMap.get(key = it) }
            if (picUrl != null) {
                val resource: Drawable? =
                    Glide.with(this).load(picUrl + HomeMapIconValue.MAP_DEFAULT_SIZE.size).submit().get()
                val mMarker = (mSelectMarkerValueData ?: return).pointBaseOverlay as Marker
                val bmp = ImageUtils.drawable2Bitmap(resource)
                mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp))
            }
            // The selection is cleared even when no icon URL is found, in which case the marker
            // keeps its current icon.
            mSelectMarkerResultData = null
            mSelectMarkerValueData = null
        } else if (resultType == MapPoiType.Polygon.value) {
            //取消选中状态--->恢复到正常颜色
            if (mSelectMarkerValueData?.polygonBaseOverlay != null) {
                val polygon = mSelectMarkerValueData?.polygonBaseOverlay as Polygon
                polygon.strokeWidth = 2.dp.toFloat()
                // The unselected look is an opaque stroke and a fill at 0.3 alpha; a missing line
                // or fill color falls back to the not-started task color. Color.parseColor throws
                // on a malformed color string.
                polygon.strokeColor = ColorUtils.setAlphaComponent(
                   Color.parseColor(mSelectMarkerResultData?.lineColor ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color),
                    1.0f
                )
                polygon.fillColor = ColorUtils.setAlphaComponent(
                    Color.parseColor(mSelectMarkerResultData?.fillColor?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color),
                    0.3f
                )
            }
            // The polygon also has a point marker carrying its logo, and that marker's icon is
            // reset too.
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
                // -1 gives the circle a solid, undotted stroke.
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
            // As with polygons, the circle's point marker gets its default-size icon back.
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
            // If the type is none of Point, Polygon or Circle, the selection fields stay set.
            mSelectMarkerResultData = null
            mSelectMarkerValueData = null
        }

    }


    /**
     * A null point leaves the camera and the flags untouched.
     */
    internal fun doInspectionCenter(latLng: LatLng?){
        if(latLng!=null){
            // These flags are set before the camera moves, so the camera-change callbacks treat
            // this move like a drag and the confirm button stays disabled until they run.
            hasMapDragged = true //表示地图滑动过
            onEnableConfirmButton(false)
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng)) //手动 定位到 选中的 点的 位置
        }
    }
    /**
     * Returns true only when the anti-cheat flag is on and the straight-line distance in meters
     * from the user's location to latLng is greater than ConfigManager.range. For example, with a
     * range of 500, a distance of 620 gives true and a distance of exactly 500 gives false.
     */
    private fun doRangingLatLng(latLng: LatLng?):Boolean{
        var doRanging = false
        if(ConfigManager.antiCheatFlag){
            BaseLog.e("用户位置点 --- ${mLocation} ----\n 选点位置2 --- ${aMap.cameraPosition.target}")
            BaseLog.e("防作弊距离 -- ${AMapUtils.calculateLineDistance(mLocation, latLng).toDouble()}")
            if(AMapUtils.calculateLineDistance(mLocation, latLng)>ConfigManager.range){
                doRanging = true
            }
        }
        return doRanging
    }


    companion object {
        /**
         * Key under which the selected POI data is passed.
         */
        const val ON_SELECT_POI_DATA = "poiSelectData"
    }

}
