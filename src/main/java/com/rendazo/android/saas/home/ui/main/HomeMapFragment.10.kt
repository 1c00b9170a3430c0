package com.rendazo.android.saas.home.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BaseOverlay
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MultiPointOverlay
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.rendazo.android.saas.base.data.EventData
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.BasePageTracker
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.home.data.HomeMapMenuData
import com.rendazo.android.saas.home.data.HomeMapSurveyData
import com.rendazo.android.saas.home.data.HomeSurveyShopDetailData
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.xiaojinzi.component.anno.FragmentAnno
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(), AMap.OnMapLoadedListener,
    AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener,
    OnAntiShakeClickListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    companion object Companion

    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding
    private var mLocation: LatLng? = null
    private var mCameraLocation: LatLng? = null
    private var mPoiSelectData: String? = null
    private var mCenterCircle: Circle? = null
    private var hasMapDragged = false
    private var isClickMove = false
    private var shopDetailData: HomeSurveyShopDetailData? = null
    private val mMarkerMap = ConcurrentHashMap<HomeMapMenuData, MultiPointOverlay>() //按菜单绘制, 保存菜单栏对应的显示
    private val mSurveyMap = ConcurrentHashMap<HomeMapSurveyData, List<BaseOverlay>>() //缓存请求回来的数据
    private var mMapIconMap: Map<String, String> = emptyMap()
    private val myLocationStyle: MyLocationStyle = MyLocationStyle()


    @SuppressLint("WrongConstant")
    override fun onCallCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mHomeFragmentMapBinding = HomeFragmentMapBinding.inflate(inflater)
        // Permission requests and the location layer are set up only when no POI selection was
        // passed in. With a selection, the map opens on that POI instead.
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
                    getAMap().isTrafficEnabled = true
                    getAMap().mapType = AMap.MAP_TYPE_NORMAL
                }, 500)
            }
            Log.v("HomeMapFragment", " ---- arguments ---- mPoiSelectData=$mPoiSelectData")
        }
        // The map is initialised before the pop views, side view and auto-selection, which come
        // after it.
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
     * Runs after every camera move. Search and survey reloads happen only once per move flagged by
     * hasMapDragged, which is cleared first so a second callback for the same move does nothing.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        LogUtils.d(" onCameraChangeFinish -- 地图层级 --- ${getAMap().cameraPosition.zoom}")
        cameraPosition?.let {
            mCameraLocation = it.target
            if (hasMapDragged) {
                hasMapDragged = false
                onSearchPoi()
                // Survey data needs the icon map, so it is not requested until that map holds
                // entries.
                if (mMapIconMap.isNotEmpty()) {
                    getSurveyMapResult()
                }
            }
            BaseLog.e("Map - onCameraChange ${it.target}")

            // A marker tap sets isClickMove, so the selected shop survives exactly one camera
            // finish. Any other move, such as a pan or zoom, clears it.
            if (!isClickMove) {
                shopDetailData = null
            } else {
                isClickMove = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHomeFragmentMapBinding.homeLayout.mvMap.onDestroy()
        // The overlay caches are cleared once the map view is destroyed, so no overlays are held
        // after the map is gone.
        mMarkerMap.clear()
        mSurveyMap.clear()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun <T> onEventBusCome(eventData: EventData<T>) {
        when (eventData.code) {
            // A POI sent from the web view replaces the current selection, and the map moves to it
            // at once.
            EventBusUtils.Code.WebViewBusinessPoiOnMap.value -> {
                mPoiSelectData = "${eventData.data}"
                onAutoSelectMoveMap()
                Log.v("HomeMapFragment", " ---- onEventBusCome ---- mPoiSelectData=${eventData.data}")
            }

        }
    }


    override fun onFragmentPause() {
        super.onFragmentPause()
        mHomeFragmentMapBinding.homeLayout.mvMap.onPause()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        mHomeFragmentMapBinding.homeLayout.mvMap.onResume()
        // The location style is applied again on every resume.
        getAMap().myLocationStyle = myLocationStyle
        BasePageTracker.getPageDataByPageName(HomeMapFragment::class.java.name)?.let {
            DbpManager.get().insertBuriedPointData(
                menuId = it.menuId,
                pageId = it.pageId,
                actionName = DbpManager.DbpActionName.PageView.value
            )
        }
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        marker ?: return false
        LogUtils.d("onMarkerClick --- marker --- ${marker.id}")
        // The marker position is read on the IO dispatcher, and the camera is moved back on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val position = marker.position
            withContext(Dispatchers.Main) {
                // A marker tap moves the camera without clearing the selected shop
                isClickMove = true
                getAMap().animateCamera(CameraUpdateFactory.changeLatLng(position))
            }
        }
        // Returning true tells AMap the tap has been handled.
        return true
    }

    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            // A fix with latitude or longitude exactly 0.0 is treated as a failed location, not a
            // real position.
            if (location.latitude == 0.0 || location.longitude == 0.0) {
                onLocationFailure()
                return
            }
            val latLng = LatLng(location.latitude, location.longitude)

            // Only the first valid fix moves the camera, because mLocation is set below. Later
            // fixes only update the stored location and the circle.
            if (mLocation == null) {
                // When a POI selection was passed in, the first fix leaves the camera on that POI.
                // Otherwise it jumps to the user's position at the configured zoom and flags the
                // move so the search runs when the camera stops.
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
}
