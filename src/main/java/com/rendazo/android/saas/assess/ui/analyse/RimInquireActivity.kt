/*
 * Drives a two-step area inquiry screen that sits over a map. Whenever the map camera stops, its
 * center triggers a city lookup, a POI search and an area-permission check, and the radius circle
 * follows the camera while it moves. A bottom sheet holds two lists. Step one lists selectable
 * analysis components. "Next" sends the selected ids to fetch step two, whose entries are rebuilt
 * from a shared component map as options are checked. Step two's inquire button validates required
 * entries, posts a report request built from the shared gpsReq, then opens a report status page.
 * Network results come back through view-model LiveData observers.
 */
package com.rendazo.android.saas.assess.ui.analyse

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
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
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AppComponentBean
import com.rendazo.android.saas.assess.data.AssessModuleIdType
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.AssessSelectType
import com.rendazo.android.saas.assess.data.AssessSubmitData
import com.rendazo.android.saas.assess.data.AssessmentPageValue
import com.rendazo.android.saas.assess.data.CollectShopReq
import com.rendazo.android.saas.assess.data.GpsReq
import com.rendazo.android.saas.assess.data.HttpCityData
import com.rendazo.android.saas.assess.data.IndustryReq
import com.rendazo.android.saas.assess.data.MerchantShopData
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.data.ReportStatusData
import com.rendazo.android.saas.assess.data.RimInquireData
import com.rendazo.android.saas.assess.data.RimInquireSecondButton
import com.rendazo.android.saas.assess.data.RimInquireSubmitData
import com.rendazo.android.saas.assess.data.RimInquireTwoData
import com.rendazo.android.saas.assess.data.assessModuleViewMap
import com.rendazo.android.saas.assess.databinding.AssessActivityRimInquireLayoutBinding
import com.rendazo.android.saas.assess.ui.adapter.AssessOneAdapter
import com.rendazo.android.saas.assess.ui.adapter.RimInquireAdapter
import com.rendazo.android.saas.assess.ui.inter.OnAssessAdapterDataInter
import com.rendazo.android.saas.base.R as BaseR
import com.rendazo.android.saas.base.data.AreaPermissionData
import com.rendazo.android.saas.base.data.AreaPermissionType
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.rosuh.filepicker.utils.dp
import org.json.JSONObject

/**
 * Registers the activity with the component router under this path, so other modules can open it
 * by path.
 */
@RouterAnno(
    path = "RIM_INQUIRE_PAGE",
)
/**
 * Acts as its own map location, camera and marker listener. Its click listener dispatches through
 * onViewClick. It also receives callbacks from the list adapters that edit step-two entries.
 */
class RimInquireActivity : BaseActivity(), AMap.OnMyLocationChangeListener,AMap.OnCameraChangeListener,
    AMap.OnMarkerClickListener, OnAntiShakeClickListener, OnAssessAdapterDataInter,
    AssessOneAdapter.AssessOneInter {

    /**
     * Assigned in getViewBinding; every other member reads the views through it.
     */
    private lateinit var viewBinding: AssessActivityRimInquireLayoutBinding
    private val viewModel: RimInquireViewModel by viewModels()
    private lateinit var mUiSettings: UiSettings

    /**
     * Wires both lists and then shows the step held in pageType. It must run after
     * bottomSheetBehavior is assigned, because showOnePage and showTwoPage end in
     * collapseBottomSheet.
     */
    private fun initAssessView() {
        viewBinding.inquireRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.inquireRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The cast assumes the LinearLayoutManager set just above; any other manager type
                // would throw here.
                if (parent.layoutManager == null ||
                    (parent.layoutManager as LinearLayoutManager).orientation != LinearLayoutManager.VERTICAL
                ) {
                    return
                }
                // Adds a 1dp gap below every row except the last. For example, with 4 items,
                // positions 0 to 2 get a bottom offset and position 3 gets none.
                val position = parent.getChildAdapterPosition(view)
                val count = parent.adapter?.itemCount ?: 0
                if (position < count - 1) {
                    outRect.bottom = 1.dp
                }
            }
        })
        viewBinding.inquireRecycleView.adapter = inquireOneAdapter
        inquireOneAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
        // Row clicks are forwarded to onAdapterItemClick with the adapter, view and position.
        inquireOneAdapter.setOnItemClickListener { adapter, itemView, position ->
            onAdapterItemClick(adapter, itemView, position)
        }
        viewBinding.twoInquireRecycleView.layoutManager = LinearLayoutManager(this)
        // Same 1dp divider rule as the step-one list.
        viewBinding.twoInquireRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.layoutManager == null ||
                    (parent.layoutManager as LinearLayoutManager).orientation != LinearLayoutManager.VERTICAL
                ) {
                    return
                }
                val position = parent.getChildAdapterPosition(view)
                val count = parent.adapter?.itemCount ?: 0
                if (position < count - 1) {
                    outRect.bottom = 1.dp
                }
            }
        })
        viewBinding.twoInquireRecycleView.adapter = inquireTwoAdapter
        inquireTwoAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
        // Posted so the root has been measured. The sheet gets 85% of the root height; for
        // example, a 2000px root gives a 1700px sheet.
        viewBinding.clMapRoot.post {
            val nextButtonLayoutParams = viewBinding.clBottomLayout.layoutParams
            nextButtonLayoutParams.height = (viewBinding.clMapRoot.measuredHeight * 0.85f).toInt()
            viewBinding.clBottomLayout.layoutParams = nextButtonLayoutParams
            val ivLocationLayoutParams = viewBinding.ivLocation.layoutParams
        }
        // pageType starts at step one, so a fresh screen shows the first step.
        if (pageType == AssessmentPageValue.ASSESS_ONE_PAGE.value) {
            showOnePage()
        } else if (pageType == AssessmentPageValue.ASSESS_TWO_PAGE.value) {
            showTwoPage()
        }
    }

    /**
     * mapView.onCreate must receive the saved state before the map is configured.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        viewBinding.mapView.onCreate(savedInstanceState)
        // Requests a location update every 2000 ms. Each update arrives in onMyLocationChange.
        locationStyle.interval(2000)
        locationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(
                BaseR.drawable.lib_base_map_icon_my_rotate
            )
        )
        locationStyle.anchor(0.5f, 0.5f)
        locationStyle.strokeWidth(0f)
        // A fully transparent fill and zero stroke hide the accuracy circle, leaving only the
        // rotating icon.
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        // Per the constant, the icon follows the device heading without recentering the camera.
        // Camera moves stay with onMyLocationChange and the user.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        mUiSettings = aMap.uiSettings
        mUiSettings.isZoomControlsEnabled = false
        mUiSettings.setAllGesturesEnabled(true)
        // Posted so the margin is applied after the first layout pass; it uses the full display
        // height in pixels.
        viewBinding.clMapRoot.post {
            mUiSettings.setLogoBottomMargin(applicationContext.resources.displayMetrics.heightPixels)
        }
        // Shows the map content approval number text that the SDK supplies.
        viewBinding.mapNumberTv.text = aMap.mapContentApprovalNumber
        aMap.setMyLocationStyle(locationStyle)
        aMap.isMyLocationEnabled = true
        aMap.setOnMyLocationChangeListener(this)
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMarkerClickListener(this)
        // Tapping anywhere on the map collapses the bottom sheet.
        aMap.setOnMapClickListener {
            collapseBottomSheet()
        }
        // 添加半径圆形覆盖物
        addCircleOverlay()
    }

    /**
     * Creates the single radius circle once. Its radius stays 0 (invisible) until a slider value
     * or a default radius sets it in meters. onCameraChange keeps its center on the camera target.
     */
    private fun addCircleOverlay() {
        // 添加半透明填充、无边框的圆形覆盖物
        radiusCircle = aMap.addCircle(
            CircleOptions()
                .radius(0.0) // 初始半径
                .strokeWidth(0F) // 无边框
                .fillColor(Color.parseColor("#2B347FFF")) // 半透明蓝色
        )
    }

    /**
     * Sizes the map and sheet after layout. The peek height is 54% of the root, and the map
     * container is root minus peek plus 10dp, so it tucks slightly under the sheet. For example, a
     * 2000px root gives a 1080px peek and a 920px + 10dp map. The location button sits 25dp above
     * the peek edge.
     */
    private fun layoutMapAndSheet() {
        viewBinding.clMapRoot.post {
            // Any layout failure is sent to the crash reporter instead of crashing the screen.
            try {
                if (pageType == AssessmentPageValue.ASSESS_ONE_PAGE.value) {
                    bottomSheetBehavior.isDraggable = true
                    bottomSheetBehavior.peekHeight = (viewBinding.clMapRoot.measuredHeight * 0.54f).toInt()
                } else if (pageType == AssessmentPageValue.ASSESS_TWO_PAGE.value) {
                    bottomSheetBehavior.isDraggable = true
                    bottomSheetBehavior.peekHeight = (viewBinding.clMapRoot.measuredHeight * 0.54f).toInt()
                }

                // Moves the locate button up with the new peek height so it stays above the sheet.
                val ivLocationLayoutParams = viewBinding.ivLocation.layoutParams as ViewGroup.MarginLayoutParams
                ivLocationLayoutParams.bottomMargin = bottomSheetBehavior.peekHeight + 25.dp

                val clMapLayoutParams = viewBinding.clMap.layoutParams
                clMapLayoutParams.height = viewBinding.clMapRoot.measuredHeight - bottomSheetBehavior.peekHeight + ConvertUtils.dp2px(10F)
                viewBinding.clMap.layoutParams = clMapLayoutParams

                // Posted again so clMap is re-measured at its new height before the map's center
                // point is moved to the middle of the visible area. That keeps the camera target
                // above the sheet.
                viewBinding.clMap.post {
                    aMap.setPointToCenter(viewBinding.clMap.measuredWidth / 2, viewBinding.clMap.measuredHeight / 2)
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("AssessmentActivity --- viewBinding.clMapRoot.post", e))
            }
        }
        // Runs at once, before the posted block above, so the sheet is collapsed when the new peek
        // height takes effect.
        collapseBottomSheet()
    }

    /**
     * Used when a location update is null or zero. It still runs the POI and city lookups for
     * wherever the camera currently points.
     */
    private fun refreshCameraTarget() {
        searchPoiAtCenter()
        // 获取地图的当前位置
        val mapCenterLatLng = aMap.cameraPosition.target
        // 获取城市
        requestCityByLngLat(mapCenterLatLng)
    }

    /**
     * The empty string and numeric arguments are passed through to the view model as they stand.
     * Results come back via searchPoiLiveData to onPoiResult.
     */
    private fun searchPoiAtCenter() {
        // 搜索地图中心点附近的POI
        val mapCenterLatLng = aMap.cameraPosition.target
        viewModel.searchPoi(mapCenterLatLng, "", 1, 500)
    }

    // 选中的按钮
    private var selectedButton: AppComponentBean? = null

    /**
     * Enables "next" when any component in any step-one entry has the select-type value.
     * Components are gathered by flattening every entry's analysisList.
     */
    private fun updateNextButtonState() {
        // 遍历列表，判断是否有选中的按钮
        val itemListData = arrayListOf<AppComponentBean>()
        inquireOneAdapter.data.forEach {
            it.itemData?.analysisList?.let { it1 ->
                itemListData.addAll(it1)
            }
        }
        val hasSelectedButton = itemListData.isNotEmpty() && itemListData.any { it.value == AssessSelectType.SELECT_TYPE.type }
        if (hasSelectedButton) {
            // 如果有选中的按钮，启用按钮
            viewBinding.tvNextStep.isEnabled = true
            val enableDrawable = DrawableCreator.Builder()
                .setCornersRadius(
                    ConvertUtils.dp2px(5F).toFloat()
                )
                .setSolidColor(getColor(BaseR.color.lib_base_sure_tv))
                .build()
            viewBinding.tvNextStep.background = enableDrawable
        } else {
            // 如果没有选中的按钮，禁用按钮
            val disableDrawable = DrawableCreator.Builder()
                .setCornersRadius(
                    ConvertUtils.dp2px(5F).toFloat()
                )
                .setSolidColor(getColor(BaseR.color.lib_base_sure_50_tv))
                .build()

            viewBinding.tvNextStep.isEnabled = false
            viewBinding.tvNextStep.background = disableDrawable
        }
    }

    /**
     * Assigned in onBindInquireTwoData before its first use. Reading it earlier, for example via
     * upDateNextButtonView with the step-two page type, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRimInquireTwoData: RimInquireTwoData
    /**
     * Rebuilds step two after an option changes. First it drops every entry whose id is a key of
     * the component map. Then, for each checked component, it appends the beans its data list
     * names and applies its button keys.
     */
    private fun onUpDateSecondPageButtonView() {
        // 先从二级页面的视图中删除键
        val inquireData = mRimInquireTwoData
        val keyInt = arrayListOf<Int>()
        // Map keys must parse as integers; a non-numeric key throws NumberFormatException here.
        inquireData.appComponentBeanMap.keys.forEach {
            keyInt.add(it.toInt())
        }
        // Removing the earlier dependent beans first keeps re-adding them from producing
        // duplicates.
        inquireTwoAdapter.data.removeAll {
            keyInt.contains(it.itemData?.id)
        }
        // 再从二级页面中添加关联的数据
        inquireTwoAdapter.data.toList().forEach {
            // 循环遍历数据
            it.itemData?.analysisList?.forEach { component ->
                // 判断是否为checked状态
                if (component.isCheckedOption) {
                    // component.data is a JSON list of bean keys. For example, "[12,15]" appends
                    // the beans stored under "12" and "15"; ids with no bean are skipped by the
                    // let.
                    val itemDataLists = GsonUtils.fromJson<List<Int>>(component.data, object : TypeToken<List<Int>>() {}.type)
                    if (!itemDataLists.isNullOrEmpty()) {
                        itemDataLists.forEach { itemData ->
                            mRimInquireTwoData.appComponentBeanMap[itemData.toString()]?.let { bean ->
                                if (assessModuleViewMap[bean.dataType] == AssessModuleViewType.LOCATION_TYPE.value) {
                                    // Location beans are stamped with the current camera target
                                    // and stored as gpsReq JSON.
                                    gpsReq.lat = aMap.cameraPosition.target.latitude
                                    gpsReq.lng = aMap.cameraPosition.target.longitude
                                    bean.value = GsonUtils.toJson(gpsReq).toString()
                                } else if (assessModuleViewMap[bean.dataType] == AssessModuleViewType.SLIDER_TYPE.value) {
                                    try {
                                        val jsonObject = JSONObject(bean.data)
                                        // A radius passed in the launch extra overrides the
                                        // slider's defaultKm. NaN means none was passed.
                                        if (!defaultRadius.isNaN()) {
                                            jsonObject.put("defaultKm", defaultRadius)
                                            bean.data = jsonObject.toString()
                                        }
                                        // Whatever defaultKm ends up as becomes the request
                                        // radius. The circle takes it in meters, so 1.5 km becomes
                                        // 1500 m.
                                        gpsReq.radiusKm = jsonObject.optDouble("defaultKm")
                                        gpsReq.radiusKm?.toDouble()?.let { it1 ->
                                            radiusCircle?.setRadius(
                                                it1 * 1000
                                            )
                                        }
                                    } catch (e: Throwable) {
                                        // A malformed slider JSON is reported, but the bean is
                                        // still appended below.
                                        CrashReport.postCatchedException(
                                            Throwable(
                                                "SliderItemProvider error",
                                                e
                                            )
                                        )
                                    }
                                }
                                inquireTwoAdapter.addData(ProviderMultiEntity(bean))
                            }
                        }
                    }
                    // 有按钮更新一下当前页面的按钮数据
                    val buttonKeyLists = GsonUtils.fromJson<List<Int>>(component.buttonKeyList, object : TypeToken<List<Int>>() {}.type)
                    // buttonKeyList names button beans. The last-step bean only relabels the back
                    // button, while the inquire or polygon bean becomes selectedButton; if both
                    // appear, the later key wins.
                    if (!buttonKeyLists.isNullOrEmpty()) {
                        buttonKeyLists.forEach { buttonKey ->
                            mRimInquireTwoData.appComponentBeanMap[buttonKey.toString()]?.let { item ->
                                if (item.id == RimInquireSecondButton.ID_LAST_STEP.id) {
                                    viewBinding.tvRimLastStep.text = item.title
                                } else if (item.id == RimInquireSecondButton.ID_PROMPTLY_INQUIRE.id) {
                                    selectedButton = item
                                } else if (item.id == RimInquireSecondButton.ID_POLYGON_DRAW.id) {
                                    selectedButton = item
                                }
                            }
                        }
                    }
                }
            }
            inquireTwoAdapter.notifyDataSetChanged()
        }
    }

    // 提交分析报告
    private fun postAreaAnalysisReport() {
        showLoadingDialog("正在生成报告，请稍候~")
        val itemListData = arrayListOf<AppComponentBean>()
        inquireOneAdapter.data.forEach {
            it.itemData?.analysisList?.let { it1 ->
                itemListData.addAll(it1)
            }
        }
        val filteredList = itemListData.filter { it.value == AssessSelectType.SELECT_TYPE.type }
        val idList = filteredList.flatMap { listOf(it.id) }
        val cityReq = HttpCityData(null, null, null, null, gpsReq.cityCode, gpsReq.cityName)

        val jsonData = RimInquireSubmitData()
        jsonData.attrCodeList = idList
        // GPS data is sent only once a radius exists, either from the slider or from setting step
        // two.
        if (gpsReq.radiusKm != null) {
            jsonData.gps = gpsReq
        }
        jsonData.cityRes = cityReq
        jsonData.cityCode = gpsReq.cityCode
        jsonData.cityName = gpsReq.cityName
        // A PAGE_TYPE entry's value is JSON with a "code" list and a dash-separated "name". For
        // example, codes ["a","b","c"] with name "X-Y-Z" fill three levels of codes and names.
        inquireTwoAdapter.data.forEach { entity ->
            if (entity.itemType == AssessModuleViewType.PAGE_TYPE.value) {
                try {
                    val jsonOb = entity.itemData?.value?.let { JSONObject(it) }
                    // Fewer than three codes makes the indexing below throw. The error is
                    // reported, and this entry leaves wmIndustryReq unset; missing names just
                    // become null through getOrNull.
                    val jsonArray = GsonUtils.fromJson<List<String>>(jsonOb?.opt("code").toString(), object : TypeToken<List<String>>() {}.type)
                    val firstName = jsonOb?.optString("name")?.split("-")
                    jsonData.wmIndustryReq = IndustryReq(
                        categoryLevelOne = jsonArray[0], // 用于保存一级分类code的值
                        categoryLevelTwo = jsonArray[1], // 用于保存二级分类code的值
                        categoryLevelThree = jsonArray[2], // 用于保存三级分类code的值
                        categoryLevelOneName = firstName?.getOrNull(0), // 用于保存一级分类名称的值
                        categoryLevelTwoName = firstName?.getOrNull(1), // 用于保存二级分类名称的值
                        categoryLevelThreeName = firstName?.getOrNull(2)  // 用于保存三级分类名称的值
                    )
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("AssessmentActivity --- viewBinding.clMapRoot.post", e))
                }
            }
        }
        val submitData = GsonUtils.toJson(jsonData)
        // The result arrives via reportLiveData, which opens the report status page.
        viewModel.postAreaAnalysisReport(submitData.toString())
    }

    // 用户输入信息校验
    private fun validateInputs() {
        inquireTwoAdapter.data.forEachIndexed { index, entity ->
            if (entity.itemData?.require == true) {
                when (entity.itemType) {
                    // Location entries are judged by the shared gpsReq, which is filled by the
                    // city and POI lookups, not by the entry's own value.
                    AssessModuleViewType.LOCATION_TYPE.value -> {
                        if (gpsReq.cityCode.isNullOrEmpty()) {
                            CommonToast.toastError("请获取当前位置")
                            // forEachIndexed is inline, so this return leaves validateInputs
                            // itself and skips postAreaAnalysisReport.
                            return
                        }
                        if (gpsReq.cityName.isNullOrEmpty()) {
                            CommonToast.toastError("请获取当前位置")
                            return
                        }
                        if (gpsReq.poiName.isNullOrEmpty()) {
                            CommonToast.toastError("请获取当前位置")
                            return
                        }
                    }

                    // The slider counts as filled once gpsReq.radiusKm is set, by the slider
                    // callback or the default-radius handling.
                    AssessModuleViewType.SLIDER_TYPE.value -> {
                        if (gpsReq.radiusKm == null) {
                            CommonToast.toastError("请选择半径范围")
                            return
                        }
                    }

                    AssessModuleViewType.INPUT_TYPE.value,
                    AssessModuleViewType.SELECT_TYPE.value -> {
                        if (entity.itemData?.value.isNullOrEmpty()) {
                            CommonToast.toastError(entity.itemData?.hint.toString())
                            viewBinding.twoInquireRecycleView.scrollToPosition(index)
                            return
                        }
                    }

                    // Multiple and cascade entries are accepted without a check.
                    AssessModuleViewType.MULTIPLE_TYPE.value,
                    AssessModuleViewType.CASCADE_TYPE.value -> {
                    }

                    AssessModuleViewType.PAGE_TYPE.value -> {
                        if (entity.itemData?.value.isNullOrEmpty()) {
                            CommonToast.toastError(entity.itemData?.hint.toString())
                            viewBinding.twoInquireRecycleView.scrollToPosition(index)
                            return
                        }
                    }

                    // Each price bound is checked only if that bound is itself required. When both
                    // parse as numbers, max must be strictly higher, so 50 and 50 are rejected; a
                    // value that does not parse skips the comparison.
                    AssessModuleViewType.UNIT_PRICE_TYPE.value -> {
                        if (entity.itemData?.maxUnitPrice?.value.isNullOrEmpty()
                            && entity.itemData?.maxUnitPrice?.require == true
                        ) {
                            CommonToast.toastError("请输入" + entity.itemData?.maxUnitPrice?.hint)
                            viewBinding.twoInquireRecycleView.scrollToPosition(index)
                            return
                        }
                        if (entity.itemData?.minUnitPrice?.value.isNullOrEmpty()
                            && entity.itemData?.minUnitPrice?.require == true
                        ) {
                            CommonToast.toastError("请输入" + entity.itemData?.minUnitPrice?.hint)
                            viewBinding.twoInquireRecycleView.scrollToPosition(index)
                            return
                        }
                        val maxPrice = entity.itemData?.maxUnitPrice?.value?.toDoubleOrNull()
                        val minPrice = entity.itemData?.minUnitPrice?.value?.toDoubleOrNull()
                        if (maxPrice != null && minPrice != null && maxPrice <= minPrice) {
                            CommonToast.toastError("最高客单价需高于最低客单价")
                            viewBinding.twoInquireRecycleView.scrollToPosition(index)
                            return
                        }
                    }

                    // Brand and weight entries check each sub-field separately, using that
                    // sub-field's own require flag and hint.
                    AssessModuleViewType.BRAND_TYPE.value -> {
                        if (entity.itemData?.competeBrand?.brandDataList.isNullOrEmpty()
                            && entity.itemData?.competeBrand?.require == true
                        ) {
                            CommonToast.toastError(entity.itemData?.competeBrand?.hint)
                            viewBinding.twoInquireRecycleView.scrollToPosition(index)
                            return
                        }
                        if (entity.itemData?.jointBrand?.brandDataList.isNullOrEmpty()
                            && entity.itemData?.jointBrand?.require == true
                        ) {
                            CommonToast.toastError(entity.itemData?.jointBrand?.hint)
                            viewBinding.twoInquireRecycleView.scrollToPosition(index)
                            return
                        }
                    }

                    AssessModuleViewType.WEIGHT_TYPE.value -> {
                        if (entity.itemData?.businessWeight?.value.isNullOrEmpty()
                            && entity.itemData?.businessWeight?.require == true
                        ) {
                            CommonToast.toastError(entity.itemData?.businessWeight?.hint)
                            viewBinding.twoInquireRecycleView.scrollToPosition(index)
                            return
                        }
                        if (entity.itemData?.bunkWeight?.value.isNullOrEmpty()
                            && entity.itemData?.bunkWeight?.require == true
                        ) {
                            CommonToast.toastError(entity.itemData?.bunkWeight?.hint)
                            viewBinding.twoInquireRecycleView.scrollToPosition(index)
                            return
                        }
                    }
                }
            }
        }
        postAreaAnalysisReport()
    }

    /**
     * Writes the tapped marker's shop id into the step-two select entry that carries the shop-name
     * id, then redraws that row.
     */
    private fun updateShopNameValue(value: String) {
        // 更新 门店名称数据
        inquireTwoAdapter.data.forEachIndexed { index, entity ->
            if (entity.itemType == AssessModuleViewType.SELECT_TYPE.value) {
                entity.itemData?.let { item ->
                    if (item.id == AssessModuleIdType.SHOP_NAME_ID.value) {
                        entity.itemData?.value = value
                        inquireTwoAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * The same list instance is handed to both adapters.
     */
    private val adapterList = arrayListOf<View>()
    /**
     * Switched by the next and last-step clicks. It picks the page shown by initAssessView and the
     * layout branch in layoutMapAndSheet.
     */
    private var pageType = AssessmentPageValue.ASSESS_ONE_PAGE.value

    /**
     * Created on first access, which happens in initAssessView. Both adapters report back to this
     * activity through its callback interfaces.
     */
    private val inquireOneAdapter by lazy {
        RimInquireAdapter(
            AssessmentPageValue.ASSESS_ONE_PAGE.value,
            this,
            adapterList
        )
    }
    private val inquireTwoAdapter by lazy {
        RimInquireAdapter(
            AssessmentPageValue.ASSESS_TWO_PAGE.value,
            this,
            adapterList
        )
    }

    /**
     * Toggles the step-one views and re-runs the map and sheet layout for the new page.
     */
    private fun showOnePage() {
        viewBinding.layoutInquireOneStep.visibility = View.VISIBLE
        viewBinding.layoutInquireTwoStep.visibility = View.GONE
        viewBinding.tvNextStep.visibility = View.VISIBLE
        viewBinding.groupTwoStep.visibility = View.GONE

        layoutMapAndSheet()
    }

    /**
     * Toggles the step-two views, including groupTwoStep with its last-step and inquire controls,
     * and re-runs the layout.
     */
    private fun showTwoPage() {
        viewBinding.layoutInquireOneStep.visibility = View.GONE
        viewBinding.layoutInquireTwoStep.visibility = View.VISIBLE
        viewBinding.tvNextStep.visibility = View.GONE
        viewBinding.groupTwoStep.visibility = View.VISIBLE

        layoutMapAndSheet()
    }

    /**
     * Must run before any other member touches viewBinding, because that field is lateinit.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = AssessActivityRimInquireLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onAssessOneChanged() {

    }

    /**
     * Registers lifecycle-scoped observers for every view-model result, then requests the step-one
     * model. The loading dialog opened for step two or the report is closed on both success and
     * failure.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewModel.searchPoiLiveData.observe(this) {
            onPoiResult(it)
        }
        viewModel.areaPermissionLiveData.observe(this) {
            onSuccess {
                onAreaPermissionResult(it)
            }
            onFailed {
                // A failed permission check is treated as no permission, which disables the
                // inquire button.
                havePermission = false
                updateInquireButtonState()
            }
        }
        viewModel.cityResLiveData.observe(this) {
            onSuccess {
                onCityDataResult(it)
            }
            onFailed {
            }
        }
        viewModel.aeraPoiLiveData.observe(this) {
            onSuccess {
                onBindShopData(it)
            }
            onFailed {
            }
        }
        viewModel.analysisOneLiveData.observe(this) {
            onSuccess {
                bindInquireData(it)
            }
            onFailed {
            }
        }
        viewModel.analysisTwoLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                onBindInquireTwoData(it)
            }
            onFailed {
                dismissLoadingDialog()
            }
        }
        viewModel.reportLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                openReportStatusPage(it)
            }
            onFailed {
                dismissLoadingDialog()
            }
        }

        // 请求评估模组数据
        requestAreaAnalysisOne()
    }

    /**
     * Sets up permissions, launch extras, the bottom sheet, click listeners, the map and the
     * lists. bottomSheetBehavior is assigned before initAssessView because that path collapses the
     * sheet.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // 获取定位权限
        PermissionHelper.showDialogLocationPermission(this) {
        }

        try {
            // The optional "ext" JSON can supply a start position and default radius; both are
            // kept only when lat and lng are nonzero. A malformed extra is ignored.
            intent.getStringExtra("ext")?.let {
                val jsonOb = JSONObject(it)
                val lat = jsonOb.optDouble("lat")
                val lng = jsonOb.optDouble("lng")
                if (lat != 0.0 && lng != 0.0) {
                    defaultRadius = jsonOb.optDouble("queryDefaultRadius")
                    // 传入经纬度，地图缩放到指定的经纬度
                    initialLatLng = LatLng(jsonOb.optDouble("lat"), jsonOb.optDouble("lng"))
                    // 获取 "shopId" 对应的值
                    val shopId = jsonOb.optString("shopId")
                }
            }
        } catch (e: Throwable) {
        }


        viewBinding.ivBack.setAntiClickListener {
            onBackPressed()
        }

        // 底部弹窗滑动过程中对高度和Map高度进行重新布局
        bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.clBottomLayout)
        // While dragging, the offset runs from 0 when collapsed to 1 when expanded. For example,
        // with a 1700px sheet and a 1080px peek, the travel is 620px: at 0.5 the map shifts up
        // 155px and the locate button 310px.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // 计算需要移动的高度
                val translation = bottomSheet.height - bottomSheetBehavior.peekHeight
                // 根据滑动偏移量更新 mapView 的位置
                viewBinding.clMap?.translationY = -(translation * slideOffset / 2)
                viewBinding.ivLocation?.translationY = -(translation * slideOffset)
            }
        })

        // These clicks reach onViewClick through the activity's anti-shake listener.
        viewBinding.ivLocation.setOnClickListener(this)
        viewBinding.tvNextStep.setOnClickListener(this)
        viewBinding.tvRimLastStep.setOnClickListener(this)
        viewBinding.inquireLayout.setOnClickListener(this)
        initMap(savedInstanceState)
        initAssessView()
    }

    /**
     * The result arrives via cityResLiveData in onCityDataResult.
     */
    private fun requestCityByLngLat(mapCenterLatLng: LatLng) {
        // 获取城市
        val jsonObject = JSONObject()
        jsonObject.put("lat", mapCenterLatLng.latitude)
        jsonObject.put("lon", mapCenterLatLng.longitude)
        viewModel.getCityResByLngLat(jsonObject.toString())
    }

    private var poiName: String? = null
    /**
     * Keeps the first POI's title as the location name. An empty result leaves the previous name
     * in place.
     */
    private fun onPoiResult(list: List<PoiItem>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        poiName = list.get(0).title
        gpsReq.poiName = poiName
        updateLocationItems()
    }
    private var cityCode: String? = null
    /**
     * Acts only when the city code changes, so camera moves within one city do not reload shops. A
     * new city fetches its shop markers and updates gpsReq and the location rows.
     */
    internal fun onCityDataResult(data: HttpCityData?) {
        if (data == null) {
            return
        }
        if (cityCode != data.cityCode) {
            requestAreaAnalysisMapData(data.cityCode)
            cityCode = data.cityCode
            gpsReq.cityCode = cityCode
            gpsReq.cityName = data.cityName
            updateLocationItems()
        }
    }

    /**
     * Null until the first permission result. checkSysAreaPermission skips the check only when
     * this is exactly 0.
     */
    private var haveAreaConfig: Int? = null
    private var havePermission: Boolean? = null
    /**
     * A null result keeps the previous flags and button state.
     */
    internal fun onAreaPermissionResult(data: AreaPermissionData?) {
        data?.let { it ->
            haveAreaConfig = it.haveAreaConfig
            havePermission = it.havePermission
            updateInquireButtonState()
        }
    }

    /**
     * Holds the running marker load so a newer shop list can cancel it before markers interleave.
     */
    private var shopMarkerJob: Job? = null

    /**
     * Clears the old markers, then loads each shop icon with Glide on the IO dispatcher and adds a
     * marker on the main thread. A shop with no icon, or whose load fails, gets no marker. Missing
     * coordinates fall back to 0.0.
     */
    internal fun onBindShopData(list: List<MerchantShopData>?) {
        // 在子线程加载门店图标，在主线程添加地图标记
        shopMarkerJob?.cancel()
        shopMarkerJob = lifecycleScope.launch {
            clearMarkers()
            markerShopMap.clear()
            list?.forEach { shop ->
                val resource = withContext(Dispatchers.IO) {
                    shop.shopIcon?.let { runCatching { Glide.with(this@RimInquireActivity).load(it).submit().get() }.getOrNull() }
                } ?: return@forEach
                aMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(shop.latitude ?: 0.0, shop.longitude ?: 0.0))
                        .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(resource)))
                )?.let { marker ->
                    markerShopMap[marker] = shop
                }
            }
        }
    }

    /**
     * Replaces the step-one list and its titles, then re-evaluates whether "next" is enabled.
     */
    internal fun bindInquireData(data: RimInquireData?) {
        if (data == null) {
            return
        }
        viewBinding.titleTv.text = data.assessContent?.title
        viewBinding.tvNextStep.text = data.nextButton?.title
        // 数据刷新前，清空当前页面的数据集合
        inquireOneAdapter.data.clear()
        data.contentList?.forEach { item ->
            inquireOneAdapter.addData(ProviderMultiEntity(item))
        }
        inquireOneAdapter.notifyDataSetChanged()
        updateNextButtonState()
    }

    /**
     * Without a link, it switches to step two, seeds the list with the area type and expands its
     * checked options. With a link, it opens city selection instead. A chosen city is written to
     * gpsReq, posted straight into the report and then centered on the map.
     */
    internal fun onBindInquireTwoData(t: RimInquireTwoData?) {
        if (t == null) {
            return
        }
        if (t.link == null) {
            // 切换到二级页面
            showTwoPage()
            mRimInquireTwoData = t
            // 数据刷新前，清空当前页面的数据集合
            inquireTwoAdapter.data.clear()
            t.areaType?.let { areaType ->
                inquireTwoAdapter.addData(ProviderMultiEntity(areaType))
                onUpDateSecondPageButtonView()
            }
        } else {
            Router
                .with(this@RimInquireActivity)
                .host(ModuleConfig.Common.Host.value)
                .path(ModuleConfig.Common.SelectOpenCityPage.value)
                .putInt("permissionAreaType", AreaPermissionType.TYPE_PERMISSION_AREA.type)
                .requestCode(System.currentTimeMillis().toInt())
                .forwardForResult { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val cityName = result.data?.getStringExtra("key_selected_city")
                        val cityCode = result.data?.getStringExtra("key_selected_city_code")
                        gpsReq.cityCode = cityCode
                        gpsReq.cityName = cityName
                        // 评估提交
                        postAreaAnalysisReport()
                        upDataCityValue(cityCode)
                    }
                }
        }
    }

    /**
     * Opens the report status page with reportId in the params. org.json drops a key put with a
     * null value, so a null result sends no reportId.
     */
    internal fun openReportStatusPage(data: ReportStatusData?) {
        val link = Link().apply {
            type = 5
            url = ModuleConfig.Assess.ReportStatusPage.value
            title = data?.title
        }
        val paramsJSON = JSONObject()
        paramsJSON.put("reportId", data?.reportId)
        link.params = paramsJSON.toString()
        // 跳转链接
        LinkUtils.go(this, link, true)
    }

    internal fun submitAssessData() {
        showLoadingDialog("正在提交数据...")
        val jsonData = AssessSubmitData()
        CollectShopReq()
        gpsReq.lat = aMap.cameraPosition.target.latitude
        gpsReq.lng = aMap.cameraPosition.target.longitude
        jsonData.gpsReq = gpsReq
        jsonData.cityCode = gpsReq.cityCode
        jsonData.cityName = gpsReq.cityName
        inquireOneAdapter.data.forEachIndexed { _, _ ->
        }
        inquireTwoAdapter.data.forEachIndexed { _, _ ->
        }
        LogUtils.d("jsonData ---- \n" + jsonData)
    }

    /**
     * Keeps the radius circle centered on the camera target while the map moves.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        cameraPosition?.let {
            radiusCircle?.center = cameraPosition.target
        }
    }

    /**
     * Centers the camera on the first district the search returns for the city code, keeping the
     * zoom.
     */
    override fun upDataCityValue(cityCode: String?) {
        cityCode?.let {
            viewModel.searchDistrictQuery(cityCode) {
                it?.let { districtResult ->
                    districtResult.district?.firstOrNull()?.center?.let { center ->
                        moveCameraTo(LatLng(center.latitude, center.longitude))
                    }
                }
            }
        }
    }

    /**
     * NaN means no default radius came in the launch extra.
     */
    private var defaultRadius = Double.NaN
    /**
     * Positions with a null or zero coordinate are ignored.
     */
    override fun upDataPioValue(latitude: Double?, longitude: Double?) {
        if (latitude != null && latitude != 0.0 && longitude != null && longitude != 0.0) {
            moveCameraTo(LatLng(latitude, longitude))
        }
    }

    /**
     * The slider value is in km. The circle takes meters, for example 2.0 becomes 2000, while
     * gpsReq keeps km.
     */
    override fun upDtaRadiusValue(value: Double) {
        radiusCircle?.setRadius(value * 1000)
        gpsReq.radiusKm = value
    }

    /**
     * Shared by the lookups, the adapter callbacks, validation and the request builders; each
     * reads whatever the latest result wrote.
     */
    private var gpsReq: GpsReq = GpsReq(null, null, null, null, null, null)

    /**
     * Adapters call this after a selection; the page type they pass picks which step refreshes.
     */
    override fun upDateNextButtonView(pageType: Int) {
        if (pageType == AssessmentPageValue.ASSESS_ONE_PAGE.value) {
            // 更新下一步按钮可点状态
            updateNextButtonState()
        } else if (pageType == AssessmentPageValue.ASSESS_TWO_PAGE.value) {
            // 更新二级页面的按钮
            onUpDateSecondPageButtonView()
        }
    }

    /**
     * Null until the first valid fix. Only that first fix moves the camera.
     */
    private  var lastLocation: LatLng? = null
    /**
     * On the first valid fix, it zooms to 14 on the launch position when one was passed, otherwise
     * on the device position. Later fixes only update lastLocation.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location != null
            && location.latitude != 0.0 && location.longitude != 0.0) {
            // 获取当前位置的经纬度
            val currentLatLng = LatLng(location.latitude, location.longitude)
            if (lastLocation == null) {
                // 传入经纬度值
                if (initialLatLng == null) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14f))
                } else {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(initialLatLng, 14F))
                }
            }
            lastLocation = currentLatLng
        } else {
            refreshCameraTarget()
        }
    }

    // 初始经纬度值
    private var initialLatLng: LatLng? = null

    /**
     * A null permission, meaning not yet checked, is treated like a denial: the button is disabled
     * and the tip is shown.
     */
    private fun updateInquireButtonState() {
        val enableDrawable: Drawable
        if (havePermission == true) {
            // 有区域权限，启用查询按钮
            viewBinding.inquireLayout.isEnabled = true
            viewBinding.tvInquire.visibility = View.VISIBLE
            viewBinding.tvInquireNone.visibility = View.GONE
            viewBinding.tvInquireTip.visibility = View.GONE
            enableDrawable = DrawableCreator.Builder()
                .setCornersRadius(
                    ConvertUtils.dp2px(5F).toFloat()
                )
                .setSolidColor(getColor(BaseR.color.lib_base_sure_tv))
                .build()
            viewBinding.inquireLayout.background = enableDrawable
        } else {
            viewBinding.inquireLayout.isEnabled = false
            viewBinding.tvInquire.visibility = View.GONE
            viewBinding.tvInquireNone.visibility = View.VISIBLE
            viewBinding.tvInquireTip.visibility = View.VISIBLE
            enableDrawable = DrawableCreator.Builder()
                .setCornersRadius(
                    ConvertUtils.dp2px(5F).toFloat()
                )
                .setSolidColor(getColor(BaseR.color.lib_base_sure_50_tv))
                .build()
            viewBinding.inquireLayout.background = enableDrawable
        }
    }

    /**
     * Stamps the current camera target onto gpsReq and writes it as JSON into every step-two
     * location row.
     */
    private fun updateLocationItems() {
        inquireTwoAdapter.data.forEachIndexed { index, entity ->
            if (entity.itemType == AssessModuleViewType.LOCATION_TYPE.value) {
                // 更新定位数据
                gpsReq.lat = aMap.cameraPosition.target.latitude
                gpsReq.lng = aMap.cameraPosition.target.longitude
                // 赋值一下位置信息
                entity.itemData?.value = GsonUtils.toJson(gpsReq).toString()

                inquireTwoAdapter.notifyItemChanged(index)
            }
        }
    }
    /**
     * Reapplied in onResume.
     */
    private val locationStyle = MyLocationStyle()
    /**
     * Resolved on first use, after the binding has been inflated.
     */
    private val aMap by lazy { viewBinding.mapView.map }
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Skips the state change when the sheet is already collapsed.
     */
    private fun collapseBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * The map view needs its host's lifecycle calls forwarded.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
        aMap.setMyLocationStyle(locationStyle)
    }

    /**
     * The move-end listener is cleared before the map view is destroyed.
     */
    override fun onDestroy() {
        viewBinding.mapView.moveEndListener = null
        viewBinding.mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Finds the shop behind the tapped marker, centers on it and writes its id into the shop-name
     * row. Returning true marks the click as handled.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        markerShopMap.forEach { (key, value) ->
            if (key == marker) {
                moveCameraTo(marker?.position)
                updateShopNameValue(value.id.toString())
                LogUtils.d("Marker Point点击事件 ----- " + value.id)
            }
        }
        return true
    }

    /**
     * Maps each shop marker to its shop for click lookup. It is refilled on every shop load.
     */
    private val markerShopMap = mutableMapOf<BaseOverlay, MerchantShopData>()

    /**
     * Removes the markers from the map only; onBindShopData empties the map right after.
     */
    internal fun clearMarkers() {
        // The cast holds because every key comes from aMap.addMarker in onBindShopData.
        markerShopMap.forEach { (key, _) ->
            (key as Marker).remove()
        }
    }

    private var radiusCircle: Circle? = null
    /**
     * Result arrives via areaPermissionLiveData and sets the inquire button state.
     */
    private fun checkSysAreaPermission(mapCenterLatLng: LatLng) {
        if (haveAreaConfig != 0) {
            val jsonObject = JSONObject()
            jsonObject.put("lat", mapCenterLatLng.latitude)
            jsonObject.put("lng", mapCenterLatLng.longitude)
            viewModel.doCheckSysAreaPermission(jsonObject.toString())
        }
    }

    /**
     * Pans without changing zoom; a null position is ignored.
     */
    private fun moveCameraTo(lng: LatLng?) {
        if (lng == null) {
            return
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLng(lng))
    }

    /**
     * Every finished camera move refreshes the city, the area permission and the POI for the new
     * center.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        cameraPosition?.let {
            LogUtils.d("获取城市 ---- ", AmapLocationUtil.mCurrentLocation?.cityCode.toString() + "----" + AmapLocationUtil.mCurrentLocation?.city)
            requestCityByLngLat(cameraPosition.target)
            checkSysAreaPermission(cameraPosition.target)
            searchPoiAtCenter()
        }
    }

    /**
     * The shop list arrives via aeraPoiLiveData in onBindShopData.
     */
    private fun requestAreaAnalysisMapData(cityCode: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("cityCode", cityCode)
        viewModel.getAreaAnalysisMapData(jsonObject.toString())
    }

    private fun requestAreaAnalysisOne() {
        // 加载评估模型
        viewModel.getAreaAnalysisOne()
    }

    /**
     * Sends the ids of the selected step-one components. For example, ids [3, 7] become the
     * formatted JSON "[3, 7]". The dialog is closed by the step-two observer.
     */
    private fun requestAreaAnalysisTwo() {
        showLoadingDialog("")
        val itemListData = arrayListOf<AppComponentBean>()
        inquireOneAdapter.data.forEach {
            it.itemData?.analysisList?.let { it1 ->
                itemListData.addAll(it1)
            }
        }
        val filteredList = itemListData.filter { it.value == AssessSelectType.SELECT_TYPE.type }
        val idList = filteredList.flatMap { listOf(it.id) }
        viewModel.getAreaAnalysisTwo(JsonUtils.formatJson(idList.toString()))
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // After permission is granted, it collapses the sheet and zooms to 14 on the last
            // device fix; without a nonzero fix it does nothing.
            R.id.iv_location -> {
                PermissionHelper.showDialogLocationPermission(this) {
                    if (it) {
                        collapseBottomSheet()
                        // 用户同意了定位权限，地图移动到定位中心
                        lastLocation?.let {
                            if (it.longitude != 0.0 && it.latitude != 0.0) {
                                aMap.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        lastLocation,
                                        14f
                                    )
                                )
                            }
                        }
                    }
                }
            }

            R.id.tv_next_step -> {
                // pageType switches before the request so layout and callbacks treat the screen as
                // step two.
                pageType = AssessmentPageValue.ASSESS_TWO_PAGE.value
                requestAreaAnalysisTwo()
            }

            // Returning empties step two, so the next "next" click rebuilds it from the server.
            R.id.tv_rim_last_step -> {
                pageType = AssessmentPageValue.ASSESS_ONE_PAGE.value
                inquireTwoAdapter.data.clear()
                inquireTwoAdapter.notifyDataSetChanged()
                showOnePage()
            }

            R.id.inquire_layout -> {
                // The button bean picked while building step two decides the action. Immediate
                // inquiry validates and then posts the report.
                when (selectedButton?.id) {
                    RimInquireSecondButton.ID_PROMPTLY_INQUIRE.id -> {
                        validateInputs()
                    }

                    RimInquireSecondButton.ID_POLYGON_DRAW.id -> {
                    }
                }
            }
        }
    }

    private fun onAdapterItemClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
    }
}
