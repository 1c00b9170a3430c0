package com.rendazo.android.saas.home.ui.main

import android.animation.AnimatorSet
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.BuildConfigUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.home.data.Condition
import com.rendazo.android.saas.home.data.PoiResult
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.rendazo.android.saas.home.ui.adapter.HomeMapPopAdapter
import com.rendazo.android.saas.home.ui.adapter.SideViewPagerAdapter
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.mmkv.MMKV
import com.xiaojinzi.component.anno.FragmentAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(), AMap.OnMapLoadedListener, AMap.OnCameraChangeListener,
                        AMap.OnMyLocationChangeListener, OnAntiShakeClickListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding

    private val mPopAdapter: HomeMapPopAdapter by lazy { HomeMapPopAdapter() }

    // 当前城市code
    private var mCityCode: Int? = null

    // 筛选数据和选中值
    private var mQueryDataList: MutableList<Condition>? = null

    private var isCloseDrawLayoutStatus: AtomicBoolean = AtomicBoolean(false)

    // 地图对象
    private val aMap: AMap by lazy { mHomeFragmentMapBinding.mapView.map }

    private val mPointerAnimator: AnimatorSet by lazy { AnimatorSet() }

    // 筛选弹窗
    private var sideViewPagerAdapter: SideViewPagerAdapter? = null

    // 地图覆盖物
    private val polygonList: MutableList<Polygon> = mutableListOf()

    // ViewModel
    private lateinit var mHomeMapViewModel: HomeMapViewModel

    // 判定权限
    private var mDataSelectAndAssessPermissionData: AppMenuPermissionsDataItem? = null
    private var mCollectShopAndStorePermissionData: AppMenuPermissionsDataItem? = null


    /**
     * 保存筛选数据
     */
    private fun doSaveSideScreenDate() {
        // 需要存储的数据Set集合
        val parameterFirstData = LinkedHashSet<String>()
        // LinkedHashSet keeps insertion order and drops identical JSON strings, so two equal
        // selections are stored once.
        val parameterSelectData = LinkedHashSet<String>()
        val parameterChildData = LinkedHashSet<String>()

        sideViewPagerAdapter?.fragmentList?.forEach { sideViewPagerFragment ->
            sideViewPagerFragment.selectChildData?.forEach { selectChild ->
                // 1. 保存选中的 第一级数据 -> 子选项code
                if (selectChild.selectedFlag == true) {
                    parameterFirstData.add(selectChild.subCode)
                }
                // 2. 保存选中的 第二级数据 -> 里面的选择框选择的所有的 code|groupCode|dataGroupText
                selectChild.searchCondition?.forEach { searchCondition ->
                    if (searchCondition.checkSelectFlag == true) {
                        val jsonObject = JSONObject()
                        jsonObject.put("code", searchCondition.code)
                        jsonObject.put("groupCode", searchCondition.groupCode)
                        jsonObject.put("dataGroupText", searchCondition.dataGroupText)
                        parameterSelectData.add(jsonObject.toString())
                    }

                    // 3. 保存选中的 第三级数据 -> 里面的选中的选项和输入框的内容的 dataGroup |dataKey | dataValue
                    searchCondition.paramList?.forEach { param ->
                        param.parameterValue?.let {
                            // Null or empty values are not saved, but the fallback in
                            // getSideSelectData sends every param, empty ones included.
                            if (it.isNotEmpty()) {
                                val jsonObject = JSONObject()
                                // This holds searchCondition.code, not searchCondition.groupCode,
                                // so getSideSelectData can pair child rows with their row by code.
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
        // Each key carries the version code and user id, so saved filters are kept per user and
        // per version.
        MMKV.defaultMMKV().encode("SideSelectData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}", parameterSelectData)
        MMKV.defaultMMKV().encode("SideParameterChildData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}", parameterChildData)

        // 重新加载masker
        getSurveyMapResult()
    }


    /**
     * 查询剩余权益
     */
    private fun getAppGetSurplusBenefit() {
        showLoadingDialog("")
        mHomeMapViewModel.getAppGetSurplusBenefit(1)
    }

    /**
     * APP查询指定覆盖物数据
     */
    private fun getCityPolygon(cityCode: Int? = null) {
        // Removing each polygon takes it off the map; clearing the list alone would leave the old
        // overlays drawn.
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
        // Corners go out in the order northeast, northwest, southwest, southeast, e.g. four
        // objects like {"lat":31.2,"lon":121.5}.
        val latLngList = mutableListOf<LatLng>()
        val northeast: LatLng = aMap.projection.visibleRegion.farRight // 东北
        val northwest: LatLng = aMap.projection.visibleRegion.farLeft  // 西北
        val southWest: LatLng = aMap.projection.visibleRegion.nearLeft // 西南
        val southEast: LatLng = aMap.projection.visibleRegion.nearRight // 东南

        latLngList.add(northeast)
        latLngList.add(northwest)
        latLngList.add(southWest)
        latLngList.add(southEast)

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
        showLoadingPage(true)
        mHomeMapViewModel.getQueryData()
    }

    /**
     * 获取编辑 參數
     */
    private fun getShopTemplate(subTypeJsonArray: JSONArray, templateType: Int) {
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
        val allDataArray = JSONArray()
        // Stored filters win if any of the three keys exists for this version code and user;
        // otherwise the request is built from mQueryDataList. A null user id makes the key end in
        // "null", and a new version code finds nothing stored.
        if (MMKV.defaultMMKV().containsKey("SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}") ||
            MMKV.defaultMMKV().containsKey("SideSelectData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}") ||
            MMKV.defaultMMKV().containsKey("SideParameterChildData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}")) {

            val parameterSelectData = MMKV.defaultMMKV().decodeStringSet("SideSelectData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}")
            val parameterChildData = MMKV.defaultMMKV().decodeStringSet("SideParameterChildData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.getUser()?.id}")

            // Each stored row is paired with the stored child rows whose groupCode equals its
            // code; SideFirstData is not read here.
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
            // The fallback returns here, so only the stored-data path reaches the log below.
            return allDataArray
        }

        LogUtils.d("getSideSelectData --- $allDataArray")
        return allDataArray
    }

    /**
     * 首页地图蒙版接口
     */
    private fun getSurveyMapResult() {
        val rootJObject = JSONObject()
        // With org.json, putting a null cityCode removes the key, so the request then has no
        // cityCode.
        rootJObject.put("cityCode", mCityCode)
        rootJObject.put("geoPointList", getMapVisibleRegionLatLng())
        rootJObject.put("surveyMapConditionList", getSideSelectData())

        rootJObject.put("lat", aMap.cameraPosition.target.latitude)
        rootJObject.put("lon", aMap.cameraPosition.target.longitude)
        // The camera zoom level is sent as layerLevel.
        rootJObject.put("layerLevel", aMap.cameraPosition.zoom)

        mHomeMapViewModel.getSurveyMapResult(rootJObject.toString())
    }

    private fun initDrawSideView() {
        // 初始化滑动筛选View
        val layoutParams = mHomeFragmentMapBinding.sideLayout.sideLayout.layoutParams
        // The drawer takes 90% of the screen width, e.g. 1080 px gives 972 px.
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        mHomeFragmentMapBinding.sideLayout.sideLayout.layoutParams = layoutParams
        //设置抽屉禁止手势滑动
        mHomeFragmentMapBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) //禁止手动滑动
        mHomeFragmentMapBinding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // Side data is re-initialised on every close unless isCloseDrawLayoutStatus is
                // true.
                if (!isCloseDrawLayoutStatus.get()) {
                    onInitDrawSideData()
                }
            }
        })

        // 添加侧边栏Tab的监听
        mHomeFragmentMapBinding.sideLayout.sideTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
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
        // Only children of MAP_HOME_MODULE are read; a later match overwrites an earlier one, and
        // a field with no match keeps its old value.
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


    private fun onAutoSelectMarkerOnMap(result: PoiResult) {
        // The marker search runs on the IO dispatcher and onMarkerClick is posted back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // 查找与该POI对应的地图Marker并选中
            val marker = aMap.mapScreenMarkers.firstOrNull { it.`object` == result }
            withContext(Dispatchers.Main) {
                marker?.let { onMarkerClick(it) }
            }
        }
    }

}
