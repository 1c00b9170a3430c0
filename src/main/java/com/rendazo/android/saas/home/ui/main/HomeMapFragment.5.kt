package com.rendazo.android.saas.home.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MyLocationStyle
import com.google.android.material.tabs.TabLayoutMediator
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.BuildConfigUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.home.data.Condition
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.rendazo.android.saas.home.ui.adapter.SideViewPagerAdapter
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.xiaojinzi.component.anno.FragmentAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(), AMap.OnMapLoadedListener,
    AMap.OnCameraChangeListener,
    AMap.OnMyLocationChangeListener, OnAntiShakeClickListener,
    AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding

    private lateinit var mUiSettings: UiSettings

    private var hasMapDragged = false

    private var mMaxZoomLevel = 0f
    private var mMinZoomLevel = 0f

    private val myLocationStyle: MyLocationStyle = MyLocationStyle()

    private var mQueryDataList: MutableList<Condition>? = null
    private var sideViewPagerAdapter: SideViewPagerAdapter? = null

    fun onHidePoiTaskDetailsView() {
        // The view update runs on Main and marker clearing runs on IO. They run independently,
        // with no ordering between them.
        lifecycleScope.launch(Dispatchers.Main) {
            mHomeFragmentMapBinding.homeLayout.clTask.visibility = View.GONE
            onMapNavigationButtonManage()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            clearMarkerSelectStatus()
        }
    }

    private fun onInitDrawSideData() {
        mHomeFragmentMapBinding.sideLayout.tlTitle.setTitle("数据资产")
        mHomeFragmentMapBinding.sideLayout.tlTitle.backClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                mHomeFragmentMapBinding.drawerLayout.closeDrawers()
            }
        })
        val expandArraySetFirstSelectData = MMKV.defaultMMKV().decodeStringSet(
            "SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.user?.id}"
        )
        val expandArraySetSelectData = MMKV.defaultMMKV().decodeStringSet(
            "SideSelectData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.user?.id}"
        )
        val parameterChildData = MMKV.defaultMMKV().decodeStringSet(
            "SideParameterChildData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.user?.id}"
        )
        mQueryDataList?.forEach {
            it.selectChild?.forEach { selectChild ->
                //首次接口数据----开始
                if (MMKV.defaultMMKV().containsKey("SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.user?.id}")) {
                    selectChild.selectedFlag = false
                }
                expandArraySetFirstSelectData?.let { setData ->
                    if (MMKV.defaultMMKV()
                            .containsKey("SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.user?.id}")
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
                            .containsKey("SideFirstData-${BuildConfigUtils.VERSION_CODE}-${SaasUserManager.user?.id}")
                    ) {
                        sCData.checkSelectFlag = false
                    }
                    expandArraySetSelectData?.forEach { setData ->
                        try {
                            val jsonData = JSONObject(setData)
                            val code = jsonData.optString("code")
                            if (sCData.code == code) {
                                sCData.checkSelectFlag = true
                            }
                        } catch (th: Throwable) {
                            // Malformed stored entries are reported to Bugly and skipped rather
                            // than aborting the whole restore.
                            CrashReport.postCatchedException(Throwable("onInitDrawSideData parameterChildData jsonData", th))
                        }
                    }
                    //非首次接口数据----结束

                    sCData.paramList?.forEach { pCData ->
                        //参数----回填数据----开始
                        if (parameterChildData.isNullOrEmpty()) {
                            pCData.parameterValue = null
                        }
                        if (parameterChildData != null) {
                            // Keeps the first entry whose dataKey matches and stops there. Each
                            // non-matching entry resets the value to null, so with no match it
                            // ends up null. An entry that fails to parse is reported and skipped,
                            // leaving the previous value.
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
            val mAdapter = sideViewPagerAdapter
            // The adapter and tab mediator are built only once. Later calls only push new
            // selectChild lists into the existing pages, so tab titles keep their first names.
            if (mAdapter == null) {
                sideViewPagerAdapter = SideViewPagerAdapter(this, it)
                // Keeps up to two pages on each side of the current one alive.
                mHomeFragmentMapBinding.sideLayout.sideViewPager.offscreenPageLimit = 2
                mHomeFragmentMapBinding.sideLayout.sideViewPager.adapter = sideViewPagerAdapter
                TabLayoutMediator(
                    mHomeFragmentMapBinding.sideLayout.sideTabLayout,
                    mHomeFragmentMapBinding.sideLayout.sideViewPager
                ) { tab, position ->
                    tab.text = it[position].name
                }.attach()
            } else {
                // Indexes the new list by page position, so it must have at least as many items as
                // fragmentList or this throws.
                mAdapter.fragmentList.forEachIndexed { index, sideFragment ->
                    it[index].selectChild?.let { list ->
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
        // The MapView must get onCreate before getAMap() is used below.
        mHomeFragmentMapBinding.homeLayout.mvMap.onCreate(savedInstanceState)

        myLocationStyle.interval(2000) //设置连续定位模式下的定位间隔，单位为毫秒。
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(
                com.rendazo.android.saas.base.R.drawable.lib_base_map_icon_my_rotate
            )
        )// 设置小蓝点的图标
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.strokeWidth(0f)// 设置圆形的边框粗细
        // Fully transparent, so the accuracy circle is not drawn.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))  //设置定位蓝点精度圆圈的填充颜色的方法。
        // Keeps locating every 2000 ms and rotates the dot without recentring the camera, so user
        // panning is not overridden.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER) //连续定位、蓝点不会移动到地图中心点，并且蓝点会跟随设备移动。
        mUiSettings = getAMap().uiSettings//实例化UiSettings类对象
        mUiSettings.isZoomControlsEnabled = false
        // Posted so it runs after the map view is attached. The margin equals the full screen
        // height.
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
        // Marks that the user has moved the map before starting the pointer animation.
        mHomeFragmentMapBinding.homeLayout.mvMap.setMoveEndListener {
            hasMapDragged = true
            //开始移动动画的时候
            onStartPointerJumpAnimation()
        }
        // Any touch on the map collapses all four popups.
        mHomeFragmentMapBinding.homeLayout.mvMap.setTouchDownListener {
            setShopPopupCollapsed()
            setMenuPopupCollapsed()
            setSurveyPopupCollapsed()
            setGatherPopupCollapsed()
        }
    }

}
