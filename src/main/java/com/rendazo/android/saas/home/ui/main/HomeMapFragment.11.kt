package com.rendazo.android.saas.home.ui.main

import android.app.Activity.RESULT_OK
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BaseOverlay
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MultiPointOverlay
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.AreaPermissionType
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.NavigationUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.ViewLocationUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.Button
import com.rendazo.android.saas.home.data.HomeMapMenuData
import com.rendazo.android.saas.home.data.HomeMapSurveyData
import com.rendazo.android.saas.home.data.HomeSurveyShopDetailData
import com.rendazo.android.saas.home.data.PoiResult
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.rendazo.android.saas.home.ui.adapter.SideViewPagerAdapter
import com.rendazo.android.saas.home.ui.main.distance.DisMeasureMapActivity
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import me.rosuh.filepicker.utils.getDp
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

// This file holds the last part of the HomeMapFragment class. It handles the taps on the map page's
// controls and popups, and the results of the permission and navigation flows they start.
// Members used here but declared in other parts of the class:
//   fun doInspectionCenter(lng: LatLng)
//   private fun doRangingLatLng(lng: LatLng): Boolean
//   private fun doSaveSideScreenDate()
//   private val aMap: AMap
//   private fun getAppGetSurplusBenefit()
//   private val mPopAdapter: HomeMapPopAdapter
//   private fun getQueryData()
//   private fun getSideSelectData(): JSONArray
//   fun onHidePoiTaskDetailsView()
//   private fun onMapNavigationButtonManage()
//   private fun onTriggerGatherPopup()
//   private fun onTriggerMenuPopup()
//   private fun onTriggerShopPopup()
//   private fun onTriggerSurveyPopup()
//   private fun setGatherPopupCollapsed()
//   private fun setMenuPopupCollapsed()
//   private fun setShopPopupCollapsed()
//   private fun setSurveyPopupCollapsed()
//   private fun showDialogLoginOut()
@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(), AMap.OnMapLoadedListener, AMap.OnCameraChangeListener,
    AMap.OnMyLocationChangeListener, OnAntiShakeClickListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding
    private lateinit var mHomeMapViewModel: HomeMapViewModel

    /**
     * Keys are matched through the equals and hashCode of the menu data.
     */
    private val mMarkerMap = ConcurrentHashMap<HomeMapMenuData, MultiPointOverlay>()
    /**
     * Each survey entry may own several overlays, so the values are lists.
     */
    private val mSurveyMap = ConcurrentHashMap<HomeMapSurveyData, MutableList<BaseOverlay>>()

    /**
     * Passed on to the distance page and must stay Serializable.
     */
    var mMapIconMap: Map<String, String> = HashMap()

    private var isOnlyGetSideDataStatus = AtomicBoolean(false)//只获取商圈侧边栏数据标记
    private var isCloseDrawLayoutStatus = AtomicBoolean(false)//关闭侧边标记

    //见勘定标
    private var mMapNavigationButton: Button? = null
    private var mCollectShopAndStorePermissionData: AppMenuPermissionsDataItem? = null//点位采集
    private var mDataSelectAndAssessPermissionData: AppMenuPermissionsDataItem? = null//数据查询/评估
    private var mCityCode: Int? = null
    private var mCityName: String? = null
    /**
     * Read by the task navigation and details buttons; null means no marker is selected.
     */
    var mSelectMarkerResultData: PoiResult? = null

    private var mLocation: LatLng? = null //定位点
    private var mCameraLocation: LatLng? = null //中心点
    /**
     * Set when the location button moves the camera.
     */
    private var hasMapDragged = false //地图是否拖动过

    private var shopDetailData: HomeSurveyShopDetailData? = null

    private var sideViewPagerAdapter: SideViewPagerAdapter? = null

    private fun onLocationSuccess() {}

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.layout_property -> {
                // Only the submit button sets this to true; opening resets it, so a drawer closed
                // any other way stays marked false.
                isCloseDrawLayoutStatus.set(false)
                mHomeFragmentMapBinding.drawerLayout.openDrawer(GravityCompat.END, true)
            }//侧滑属性按钮
            R.id.submit_tv -> {//提交按钮
                isCloseDrawLayoutStatus.set(true)
                // Saves the side screen selection before the drawer closes.
                doSaveSideScreenDate()
                mHomeFragmentMapBinding.drawerLayout.closeDrawers()
            }
            R.id.reset_tv -> {//重置按钮
                // Resets only the fragment of the currently selected tab: flags are unset and
                // parameter values nulled, then that fragment resets itself. Nothing happens while
                // the adapter is null.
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
                // The camera moves only when permission is granted. The map is marked as dragged
                // and the confirm button is disabled before the animation starts.
                PermissionHelper.getLocationPermission(requireContext()) {
                    if (it) {
                        hasMapDragged = true
                        onEnableConfirmButton(false)
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(mLocation))//将地图中心移动到定位点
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
            // Refresh order matters: caches and the selected shop are cleared and the controls
            // hidden first, then the navigation button is nulled before its manager runs, then all
            // popups collapse. getQueryData runs last, so the reload starts from the emptied
            // state.
            R.id.iv_refresh -> {//刷新按钮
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
                // Clears the side-bar-only flag before the full query is issued again.
                isOnlyGetSideDataStatus.set(false)
                setShopPopupCollapsed()
                setMenuPopupCollapsed()
                setSurveyPopupCollapsed()
                setGatherPopupCollapsed()

                getQueryData()
            }
            R.id.iv_distance_measure -> { //测距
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
                        // Navigates to the selected marker; nothing happens when none is selected.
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
                        // Navigates to the map centre rather than to the device location.
                        mCameraLocation?.run {
                            NavigationUtils.showChooseNavigation(
                                requireContext(), childFragmentManager,
                                LatLng(latitude, longitude)
                            )
                        }
                    }
                }
            }
            R.id.task_inquire_tv, R.id.poi_inquire_tv -> {//巡检-查询
                // With no query/assess permission data, the tap does nothing.
                mDataSelectAndAssessPermissionData?.let { mDataSelectAndAssessPermissionData ->
                    mHomeFragmentMapBinding.homeLayout.triangleImg.visibility = View.VISIBLE
                    mHomeFragmentMapBinding.homeLayout.backgroundView.visibility = View.VISIBLE

                    mHomeFragmentMapBinding.homeLayout.triangleImg.x = ViewLocationUtils.getViewXLeftLocation(
                        mHomeFragmentMapBinding.homeLayout.poiInquireTv, mHomeFragmentMapBinding.homeLayout.triangleImg)
                    mHomeFragmentMapBinding.homeLayout.triangleImg.y = ViewLocationUtils.getViewYTopLocation(
                        mHomeFragmentMapBinding.homeLayout.poiInquireTv, mHomeFragmentMapBinding.homeLayout.triangleImg)

                    // Cleared first so repeated taps do not stack duplicate entries.
                    mPopAdapter.data.clear()
                    // Grid column count: the child count when it is 1 to 4, otherwise 4. For
                    // example, 3 children give 3 columns, 6 give 4 columns over two rows, and a
                    // null or empty list gives 4.
                    var maxSize = 4
                    if (mDataSelectAndAssessPermissionData.child?.isNotEmpty() == true && mDataSelectAndAssessPermissionData.child?.size!! <= 4) {
                        maxSize = mDataSelectAndAssessPermissionData.child!!.size
                    }
                    mHomeFragmentMapBinding.homeLayout.popRecycleView.layoutManager = GridLayoutManager(context, maxSize)
                    mDataSelectAndAssessPermissionData.child?.let { it->
                        it.forEach {
                            // Only these three codes are added; any other child is skipped and
                            // never shown in the popup.
                            when (it.code) {
                                MenuPermissionsConfig.DataSelectAndAssess.LOCATION_EVALUATION_BTN.code -> {//点位评估
                                    // The icon map lookup gives null when the code is absent, and
                                    // the cast throws ClassCastException if the stored value is
                                    // not a String.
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
                    // Positioning is posted so that it runs after the layout pass that follows
                    // making the popup visible; before that, measuredWidth would not reflect the
                    // new content.
                    mHomeFragmentMapBinding.homeLayout.popLayout.post {
                        // Place the popup below the triangle, aligned to the right edge of the screen
                        mHomeFragmentMapBinding.homeLayout.let {
                            val y = ViewLocationUtils.getViewYTopLocation(mHomeFragmentMapBinding.homeLayout.triangleImg, it.popLayout) + getDp(3)
                            it.popLayout.y = y
                            // Right-aligns the popup with a 20 dp margin. For example, a 1080 px
                            // screen, a 600 px popup and 20 dp = 60 px at density 3 give x = 420.
                            it.popLayout.x = (ScreenUtils.getScreenWidth() - it.popLayout.measuredWidth - getDp(20)).toFloat()
                        }
                    }
                }
            }
            R.id.task_details_tv -> {//巡检-详情
                // Details open only when a marker is selected; its ownerId and businessType build
                // the page URL.
                if (mSelectMarkerResultData != null) {
                    LinkUtils.go(
                        activity,
                        AppLocalConfig.BusinessLinkData.getH5LinkData(
                            url = AppLocalConfig.AppH5Url.getBusinessH5url(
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
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.getValue())
                    .path(ModuleConfig.Common.SelectOpenCityPage.getValue())
                    .putInt("permissionAreaType", AreaPermissionType.TYPE_PERMISSION_AREA.type)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == RESULT_OK) {
                            // Set to null when the result has no name extra, which leaves the city
                            // label empty.
                            mCityName = it.data?.getStringExtra("key_selected_city")
                            it.data?.getStringExtra("key_selected_city_code")?.let { cityCode ->
                                mCityCode = cityCode.toInt()
                            }
                            // Runs with the stored code even if this result carried none, so the
                            // district query can repeat the last chosen city.
                            mCityCode?.let { cityCode ->
                                mHomeMapViewModel.searchDistrictQuery(
                                    cityCode.toString(), DistrictQueryListener(this@HomeMapFragment))
                            }

                            mHomeFragmentMapBinding.homeLayout.tvCity.text = mCityName
                        }
                    }
            }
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
                            // getDoubleExtra falls back to 0.0, so 0.0 is treated as "no result".
                            // A point lying exactly on the equator or the prime meridian is
                            // ignored too.
                            if (lat != null && lat != 0.0 && lng != null && lng != 0.0) {
                                doInspectionCenter(LatLng(lat, lng))
                            }
                        }
                    }
            }
            // Dismisses the popup: the background and triangle go INVISIBLE, and the popup goes
            // GONE so it takes no space.
            R.id.background_view -> {//背景隐藏
                mHomeFragmentMapBinding.homeLayout.backgroundView.visibility = View.INVISIBLE
                mHomeFragmentMapBinding.homeLayout.triangleImg.visibility = View.INVISIBLE
                mHomeFragmentMapBinding.homeLayout.popLayout.visibility = View.GONE
            }
            R.id.poi_collect_tv -> {//点位采集
                PermissionHelper.showDialogPermission(requireContext()) {
                    if (it) {
                        // The camera target is the map centre, the point under the pin, and is
                        // what gets checked and collected.
                        val target = aMap.cameraPosition.target
                        // If the range check returns true, the dialog is shown and the lambda
                        // returns early, so no popup opens.
                        if (doRangingLatLng(target)) {
                            showDialogLoginOut()
                            return@showDialogPermission
                        }
                        // The popup opens only when the collection permission data is present;
                        // otherwise the tap does nothing after the checks.
                        mCollectShopAndStorePermissionData?.let { mCollectShopAndStorePermissionData ->
                            mHomeFragmentMapBinding.homeLayout.triangleImg.visibility = View.VISIBLE
                            mHomeFragmentMapBinding.homeLayout.backgroundView.visibility = View.VISIBLE

                            mHomeFragmentMapBinding.homeLayout.triangleImg.x = ViewLocationUtils.getViewXLeftLocation(
                                mHomeFragmentMapBinding.homeLayout.poiCollectTv, mHomeFragmentMapBinding.homeLayout.triangleImg)
                            mHomeFragmentMapBinding.homeLayout.triangleImg.y = ViewLocationUtils.getViewYTopLocation(
                                mHomeFragmentMapBinding.homeLayout.poiCollectTv, mHomeFragmentMapBinding.homeLayout.triangleImg)

                            mPopAdapter.data.clear()
                            var maxSize = 4
                            // Same column rule as the inquiry popup: the child count when it is 1
                            // to 4, otherwise 4.
                            if (mCollectShopAndStorePermissionData.child?.isNotEmpty() == true && mCollectShopAndStorePermissionData.child?.size!! <= 4) {
                                maxSize = mCollectShopAndStorePermissionData.child!!.size
                            }
                            mHomeFragmentMapBinding.homeLayout.popRecycleView.layoutManager = GridLayoutManager(context, maxSize)
                            mCollectShopAndStorePermissionData.child?.let { it ->
                                it.forEach {
                                    // Unlike the inquiry popup, unknown codes are not dropped
                                    // here; they fall through to the else branch and use the
                                    // default map icon.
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
                            // Posted for the same reason as the inquiry popup: measuredWidth is
                            // read only after layout.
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

    companion object
}
