/*
 * Runs a two-step site assessment over a map: step one shows option cards and step two shows a
 * form built from server components. The form is prefilled from the map and from the shared
 * gpsReq. Moving the camera triggers a city lookup, an area-permission check and a POI search.
 * Their LiveData results update gpsReq, the form rows and the merchant-shop markers, whose
 * overlays are kept in markerShopMap. The assess button validates the form and asks for a
 * surplus-benefit message, which may need a confirm dialog. submitData then posts
 * AssessSubmitData, and on success the result page opens and this screen finishes.
 */
package com.rendazo.android.saas.assess.ui.ment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.rendazo.android.saas.assess.data.AssessModuleIdType
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.AssessSelectType
import com.rendazo.android.saas.assess.data.AssessSubmitData
import com.rendazo.android.saas.assess.data.AssessType
import com.rendazo.android.saas.assess.data.AssessmentPageValue
import com.rendazo.android.saas.assess.data.AtvReq
import com.rendazo.android.saas.assess.data.BunkAssessmentData
import com.rendazo.android.saas.assess.data.CollectShopReq
import com.rendazo.android.saas.assess.data.GpsReq
import com.rendazo.android.saas.assess.data.HttpCityData
import com.rendazo.android.saas.assess.data.IndustryReq
import com.rendazo.android.saas.assess.data.MerchantShopData
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.data.ShopWeightReq
import com.rendazo.android.saas.assess.data.assessModuleViewMap
import com.rendazo.android.saas.assess.databinding.AssessActivityLayoutBinding
import com.rendazo.android.saas.assess.ui.adapter.AssessOneAdapter
import com.rendazo.android.saas.assess.ui.adapter.AssessTwoAdapter
import com.rendazo.android.saas.assess.ui.inter.OnAssessAdapterDataInter
import com.rendazo.android.saas.base.data.AreaPermissionData
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.rosuh.filepicker.utils.getDp
import org.json.JSONObject

/**
 * Registered under a router path. It implements the map's location, camera and marker listeners,
 * the anti-shake click listener that onViewClick serves, and the callbacks that the two step
 * adapters invoke (radius, city, POI, step-one change).
 */
@RouterAnno(path = "BUNK_ASSESSMENT_PAGE")
class AssessmentActivity :
    BaseActivity(),
    AMap.OnMyLocationChangeListener,
    AMap.OnCameraChangeListener,
    AMap.OnMarkerClickListener,
    OnAntiShakeClickListener,
    OnAssessAdapterDataInter,
    AssessOneAdapter.AssessOneInter {
    /**
     * Every network and cache request goes through this view model; results come back only through
     * the LiveData observed in onCallCreateData.
     */
    private val viewModel: AssessmentViewModel by viewModels()
    /**
     * Ids restored from the step-one cache. onAssessOneLoaded reads them only once, when the cards
     * arrive, so they pre-check cards only if the cache result is delivered first.
     */
    private val selectedIds by lazy { mutableListOf<Int>() }
    /**
     * Renames the generated getter so it does not collide on the JVM with the private
     * getOneAdapter() declared further down.
     */
    @get:JvmName("oneAdapterLazy")
    private val oneAdapter by lazy { AssessOneAdapter(this) }
    /**
     * Tracks which step is shown. It may be replaced from the intent ext, is set to step two by
     * onAssessTwoLoaded and is set back to step one by the last-step button. updateBottomSheet and
     * onAssessOneLoaded branch on it.
     */
    private var pageSourceType: Int = AssessmentPageValue.ASSESS_ONE_PAGE.value
    /**
     * Handed to the step-two adapter and read by dispatchTouchEvent to decide when a touch lands
     * outside every input.
     */
    private val inputViews = arrayListOf<View>()
    /**
     * Same getter rename as above, here to avoid clashing with getTwoAdapter().
     */
    @get:JvmName("twoAdapterLazy")
    private val twoAdapter by lazy { AssessTwoAdapter(this, inputViews) }
    private lateinit var viewBinding: AssessActivityLayoutBinding
    /**
     * Lazy so that it is first read only after getViewBinding has assigned viewBinding; an earlier
     * read would throw because viewBinding is lateinit.
     */
    private val aMap: AMap by lazy { viewBinding.mapView.map }
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Configured once in initMap and assigned to the map again in onResume.
     */
    private val locationStyle = MyLocationStyle()
    private lateinit var uiSettings: UiSettings
    /**
     * Stays null until the first valid location fix, which triggers the one-time initial camera
     * move; later fixes only refresh it for the location button.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Drawn with radius 0 and recentred on the camera target on every camera change. Its radius is
     * set in metres from kilometre values.
     */
    private var radiusCircle: Circle? = null
    private var cityCode: String? = null
    /**
     * Collects city, POI, coordinates and radius from several callbacks. It is serialized into the
     * location row and sent whole inside the submit payload.
     */
    private var gpsReq = GpsReq(null, null, null, null, null, null)
    private var poiName: String? = null
    private var shopId: String? = null
    private var shopName: String? = null
    /**
     * Set only when the intent ext carries non-zero coordinates; if present, the first location
     * fix centres on it instead of the device.
     */
    private var startLatLng: LatLng? = null
    /**
     * Read from the step-two link ext. While it is null, requestSurplusBenefit does nothing, so
     * the assess button has no visible effect.
     */
    private var surplusBenefitType: Int? = null
    /**
     * Assigned in restoreAssessOneCache; saveAssessOneSelection reads it, so the restore must have
     * run before any save.
     */
    private lateinit var mmkvKey: String
    /**
     * The last tapped shop marker. If step two loads later, its shop id is written into the
     * shop-name row.
     */
    private var selectedMarker: Marker? = null
    /**
     * Keys are the overlays returned by createMarker, which are always Markers; removeMarkers
     * depends on that when it casts them back.
     */
    internal val markerShopMap by lazy { mutableMapOf<BaseOverlay, MerchantShopData>() }
    /**
     * Null until an area check answers. Null and false both leave the assess button disabled; a
     * failed request sets it to false.
     */
    internal var havePermission: Boolean? = null
    /**
     * When this is 0, checkSysAreaPermission skips the request; null, before the first answer,
     * still allows the check.
     */
    internal var haveAreaConfig: Int? = null

    /**
     * Assigns the lateinit binding before returning it, so every later use of viewBinding or aMap
     * depends on this running first.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = AssessActivityLayoutBinding.inflate(layoutInflater);return viewBinding
    }

    /**
     * Subscribes to every result stream before making the first request, so no step-one result can
     * arrive unobserved.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewModel.assessOneMMKVLiveData.observe(this) {
            selectedIds.clear();selectedIds.addAll(it)
        }

        viewModel.searchPoiLiveData.observe(this) {
            updatePoiName(it)
        }

        viewModel.areaPermissionLiveData.observe(this) {
            onSuccess {
                onAreaPermissionLoaded(it)
            }

            // A failed permission request counts as no permission, so the button is disabled
            // rather than left in its previous state.
            onFailed {
                havePermission = false
                updateAssessButton()
            }
        }

        viewModel.cityResLiveData.observe(this) {
            onSuccess {
                onCityChanged(it)
            }

            onFailed {
                CommonToast.toastError("获取城市数据失败")
            }
        }

        viewModel.merchantShopLiveData.observe(this) {
            onSuccess {
                onBindShopData(it)
            }

            onFailed {
                CommonToast.toastError("获取商圈数据失败")
            }
        }

        viewModel.assessOneLiveData.observe(this) {

            onSuccess { result ->
                onAssessOneLoaded(result)
            }

            onFailed {
                CommonToast.toastError("获取预测数据失败")
            }
        }

        viewModel.assessTwoLiveData.observe(this) {
            onSuccess {
                // Closes the loading dialog opened by requestBunkAssessmentTwo before the form is
                // built.
                dismissLoadingDialog()
                onAssessTwoLoaded(it)
            }
            onFailed {
                it?.msg?.let { it1 -> CommonToast.toastError(it1) }
                dismissLoadingDialog()
            }
        }

        viewModel.surplusBenefitLiveData.observe(this) {
            // Both the result and the message are passed on; onSurplusBenefitSuccess closes the
            // loading dialog and chooses between submitting directly and asking for confirmation.
            onSuccessMsg { result, msg ->
                onSurplusBenefitSuccess(msg, result)
            }

            onFailed {
                it?.msg?.let { it1 -> CommonToast.toastError(it1) }
                dismissLoadingDialog()
            }
        }

        viewModel.appSaveOrUpdateLiveData.observe(this) {
            onSuccess {
                // Opens the success page first and then finishes, so the user lands on the result
                // instead of returning to this form.
                openSuccessPage()
                finish()
            }

            onFailed {
                it?.msg?.let { it1 -> CommonToast.toastError(it1) }
                dismissLoadingDialog()
            }
        }
        // Sends the current pageSourceType, so it carries the intent's step only if
        // onCallCreateView has already parsed the ext.
        requestBunkAssessmentOne()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // The permission result is ignored here; the location button asks again and acts only when
        // permission is granted.
        PermissionHelper.showDialogLocationPermission(this) { }

        // Example: ext {"pageSourceType":2,"lat":0,"lng":120} sets pageSourceType to 2 but leaves
        // startLatLng, shopId and shopName null. optInt gives 0 when the key is missing, while
        // getDouble throws when a coordinate is missing; the catch then drops the rest, but
        // pageSourceType, read first, survives.
        try {
            val ext = intent.getStringExtra("ext")
            if (ext != null) {
                val objectExt = JSONObject(ext)
                pageSourceType = objectExt.optInt("pageSourceType")
                val lat = objectExt.getDouble("lat")
                val lng = objectExt.getDouble("lng")
                if (lat != 0.0 && lng != 0.0) {
                    startLatLng = LatLng(lat, lng)
                    shopId = objectExt.optString("shopId")
                    shopName = objectExt.optString("shopName")
                }
            }
        } catch (_: Throwable) {
        }

        viewBinding.ivBack.setAntiClickListener { onBackPressed() }
        viewBinding.ivLocation.setOnClickListener(this)
        viewBinding.tvNextStep.setOnClickListener(this)
        viewBinding.tvLastStep.setOnClickListener(this)
        viewBinding.assessLayout.setOnClickListener(this)
        bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.clBottomLayout)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(p0: View, p1: Int) {}
            // The slide offset runs from 0 (collapsed) to 1 (expanded). Example: sheet height
            // 1000, peek 540, offset 0.5 gives a travel of 460. The map moves up 115 (half as far)
            // and the location button moves up 230, so the button stays just above the sheet.
            override fun onSlide(p0: View, p1: Float) {
                val currentHeight : Int = p0.height
                val maxScrollHeight = currentHeight - bottomSheetBehavior.peekHeight
                viewBinding.clMap.translationY = -maxScrollHeight * p1 / 2
                viewBinding.ivLocation.translationY = -maxScrollHeight * p1
            }
        })
        // Must run before any save, because it assigns mmkvKey.
        restoreAssessOneCache()

        initMap(savedInstanceState)

        // Runs after the ext parse so that the correct step's layout is chosen from
        // pageSourceType.
        initViews()
    }

    /**
     * The adapter reports kilometres but the circle needs metres; for example 2.5 km becomes a
     * 2500 m circle, and gpsReq keeps 2.5.
     */
    override fun upDtaRadiusValue(radius: Double) {
        radiusCircle?.radius = radius * 1000
        gpsReq.radiusKm = radius
    }

    /**
     * Looks up the district and moves the camera to the first district's centre. When the camera
     * settles, onCameraChangeFinish refreshes the city, the permission and the POI for the new
     * point.
     */
    override fun upDataCityValue(city: String?) {
        if (city != null) {
            viewModel.searchDistrictQuery(city) { result ->
                result?.district?.firstOrNull()?.center?.let { latLng ->
                    moveCamera(LatLng(latLng.latitude, latLng.longitude))
                }
            }
        }
    }

    /**
     * A null payload leaves both flags and the button unchanged.
     */
    internal fun onAreaPermissionLoaded(data: AreaPermissionData?) {
        if (data != null) {
            haveAreaConfig = data.haveAreaConfig
            havePermission = data.havePermission
            updateAssessButton()
        }
    }

    /**
     * Rebuilds the card list and applies cached selections. If the page was opened on step two, it
     * immediately requests the step-two form, so the cards must exist first to supply the flags.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun onAssessOneLoaded(data: BunkAssessmentData?) {
        if (data != null) {
            viewBinding.titleTv.text = data.title.title
            viewBinding.tvNextStep.text = data.nextButton.title

            oneAdapter.data.clear()
            // With an empty cache, the checked states sent by the server are kept as they arrived.
            if (selectedIds.isNotEmpty()) {
                data.appComponentBeanList.forEach { bean ->
                    bean.isCheckedOption = selectedIds.contains(bean.id)
                }
            }

            oneAdapter.addData(data.appComponentBeanList)
            oneAdapter.notifyDataSetChanged()

            updateNextButton()

            if (pageSourceType == AssessmentPageValue.ASSESS_TWO_PAGE.value) {
                requestBunkAssessmentTwo()
            }
        }
    }

    /**
     * 更新按钮状态
     */
    private fun updateNextButton() {
        // The button is enabled as soon as any card's value equals the selected marker value. Both
        // branches build the same 5dp rounded background and differ only in colour.
        if (getOneAdapter().data.any { it.value == AssessSelectType.SELECT_TYPE.type }) {
            val drawable = DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(5f).toFloat())
                .setSolidColor(getColor(com.rendazo.android.saas.base.R.color.lib_base_sure_tv)).build()
            viewBinding.tvNextStep.isEnabled = true
            viewBinding.tvNextStep.background = drawable
        } else {
            val drawable = DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(5f).toFloat())
                .setSolidColor(getColor(com.rendazo.android.saas.base.R.color.lib_base_sure_50_tv)).build()
            viewBinding.tvNextStep.isEnabled = false
            viewBinding.tvNextStep.background = drawable
        }
    }

    /**
     * 按区域权限更新评估按钮状态
     */
    private fun updateAssessButton() {
        // Only an explicit true enables the button; the unchecked null state is treated the same
        // as a denial.
        if (havePermission == true) {
            val drawable = DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(5f).toFloat())
                .setSolidColor(getColor(com.rendazo.android.saas.base.R.color.lib_base_sure_tv)).build()
            viewBinding.assessLayout.isEnabled = true
            viewBinding.assessLayout.background = drawable
            viewBinding.tvAssess.visibility = View.VISIBLE
            viewBinding.tvAssessNone.visibility = View.GONE
            viewBinding.tvAssessTip.visibility = View.GONE
        } else {
            val drawable = DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(5f).toFloat())
                .setSolidColor(getColor(com.rendazo.android.saas.base.R.color.lib_base_sure_50_tv)).build()
            viewBinding.assessLayout.isEnabled = false
            viewBinding.assessLayout.background = drawable
            viewBinding.tvAssess.visibility = View.GONE
            viewBinding.tvAssessNone.visibility = View.VISIBLE
            viewBinding.tvAssessTip.visibility = View.VISIBLE
        }
    }

    /**
     * 第一步中的选型发生改变
     */
    override fun onAssessOneChanged() {
        updateNextButton()
    }

    /**
     * 更新城市位置
     */
    private fun updateLocationItem() {
        // Writes the current camera centre into gpsReq and reserializes the whole gpsReq into
        // every location row, then refreshes only those rows. Before step two loads, the adapter
        // is empty and nothing happens.
        getTwoAdapter().data.forEachIndexed { index, itemData ->
            if (itemData.itemType == AssessModuleViewType.LOCATION_TYPE.value) {
                gpsReq.lat = aMap.cameraPosition.target.latitude
                gpsReq.lng = aMap.cameraPosition.target.longitude
                itemData.itemData?.value = GsonUtils.toJson(gpsReq).toString()
                getTwoAdapter().notifyItemChanged(index)
            }
        }
    }

    /**
     * 更新商圈/门店名称
     */
    private fun updateShopNameItem(shopId: String?, shopName: String?) {
        // Only the page-type row whose id is SHOP_NAME_ID is touched; its value holds the shop id
        // and its name holds the display name.
        getTwoAdapter().data.forEachIndexed { index, itemData ->
            if (itemData.itemType == AssessModuleViewType.PAGE_BUNK_TYPE.value) {
                if (itemData.itemData?.id == AssessModuleIdType.SHOP_NAME_ID.value) {
                    itemData.itemData?.value = shopId
                    itemData.itemData?.name = shopName
                    getTwoAdapter().notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 更新评估城市的Poi
     */
    private fun updatePoiName(poiItems: List<PoiItem>?) {
        // Takes the title of the first hit only. A null or empty result keeps the previous
        // poiName, so an earlier POI can remain in gpsReq.
        if (!poiItems.isNullOrEmpty()) {
            poiName = poiItems[0].title
            gpsReq.poiName = poiName
            updateLocationItem()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onAssessTwoLoaded(data: BunkAssessmentData?) {
        if (data != null) {
            // optInt returns 0 when the key is absent, so a parsable ext always makes
            // surplusBenefitType non-null. An ext that does not parse leaves the old value and is
            // reported to the crash service.
            try {
                val ext = data.link.ext
                val jsonObject = JSONObject(ext)
                surplusBenefitType = jsonObject.optInt("surplusBenefitType")
            } catch (e: Throwable) {
                CrashReport.postCatchedException(
                    Throwable(
                        "CollectSuccessActivity getStringExtra LinkConfig.KEY_EXT error",
                        e
                    )
                )
            }

            //转换事件类型
            pageSourceType = AssessmentPageValue.ASSESS_TWO_PAGE.value
            // pageSourceType is switched before this call, so updateBottomSheet applies the
            // step-two peek height and dragging.
            showStepTwo()

            // Each component is prefilled before it is wrapped and appended. Appending keeps
            // whatever the adapter already holds; only the last-step button empties it.
            data.appComponentBeanList.forEach {
                //原店控件中预处理有参数的属性
                if (assessModuleViewMap[it.dataType] == AssessModuleViewType.LOCATION_TYPE.value) {
                    gpsReq.lat = aMap.cameraPosition.target.latitude
                    gpsReq.lng = aMap.cameraPosition.target.longitude
                    // The location row's value is the JSON of the whole gpsReq, with the camera
                    // centre at load time.
                    it.value = GsonUtils.toJson(gpsReq).toString()
                } else if (assessModuleViewMap[it.dataType] == AssessModuleViewType.SLIDER_TYPE.value) {
                    try {
                        //Slider半径自定义
                        val jsonData = JSONObject(it.data)
                        // For example, data {"defaultKm":3} sets gpsReq.radiusKm to 3.0 and the
                        // circle to 3000 m. Parse errors are reported and the radius is left as it
                        // was.
                        gpsReq.radiusKm = jsonData.optDouble("defaultKm")
                        gpsReq.radiusKm?.let { radius ->
                            radiusCircle?.radius = radius * 1000
                        }
                    } catch (e: Throwable) {
                        CrashReport.postCatchedException(Throwable("SliderItemProvider error", e))
                    }
                } else if (assessModuleViewMap[it.dataType] == AssessModuleViewType.PAGE_BUNK_TYPE.value) {
                    // The intent's shop id and name are applied first. A tapped marker then
                    // overrides the id with its shop's id, while the name stays from the intent.
                    if (it.id == AssessModuleIdType.SHOP_NAME_ID.value) {
                        shopId?.let { id -> it.value = id }
                        shopName?.let { name -> it.name = name }
                        selectedMarker?.let { marker ->
                            markerShopMap[marker]?.let { shop -> it.value = "${shop.id}" }
                        }
                    }
                }
                getTwoAdapter().addData(ProviderMultiEntity(it))
            }
            getTwoAdapter().notifyDataSetChanged()
        }
    }

    /**
     * Step one is a horizontal strip with a 10dp gap to the right of each card, and step two is a
     * vertical list with a 10dp gap below each row. Tapping a card hands the position to the
     * adapter's own selection logic.
     */
    private fun initViews() {
        viewBinding.assessRecycleView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.assessRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = ConvertUtils.dp2px(10f)
            }
        })
        viewBinding.assessRecycleView.adapter = oneAdapter
        oneAdapter.setOnItemClickListener { _, _, position -> getOneAdapter().setSelectPosition(position) }
        viewBinding.twoAssessRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.twoAssessRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = ConvertUtils.dp2px(10f)
            }
        })
        viewBinding.twoAssessRecycleView.adapter = twoAdapter
        // Shown while step two has no rows, for example right after the last-step button clears
        // them.
        twoAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        getAssessTwoLayoutParams()
        if (pageSourceType == AssessmentPageValue.ASSESS_ONE_PAGE.value) {
            showStepOne()
        } else if (pageSourceType == AssessmentPageValue.ASSESS_TWO_PAGE.value) {
            showStepTwo()
        }
    }

    /**
     * Posted so that clMapRoot has been measured; the sheet then gets 85% of its height, for
     * example 2000 px gives 1700 px.
     */
    private fun getAssessTwoLayoutParams() {
        //按照比例适配高度
        viewBinding.clMapRoot.post {
            val layoutParams = viewBinding.clBottomLayout.layoutParams
            layoutParams.height = (viewBinding.clMapRoot.measuredHeight * 0.85f).toInt()
            viewBinding.clBottomLayout.layoutParams = layoutParams

            val ivlayoutParams = viewBinding.ivLocation.layoutParams
        }
    }

    /**
     * Restores the step-one layout; the sheet size and position are recomputed afterwards.
     */
    private fun showStepOne() {
        viewBinding.layoutAssessOneStep.visibility = View.VISIBLE
        viewBinding.layoutAssessTwoStep.visibility = View.GONE

        viewBinding.tvNextStep.visibility = View.VISIBLE
        viewBinding.groupTwoStep.visibility = View.GONE

        updateBottomSheet()
    }

    /**
     * Hides the next button and shows the step-two controls in its place.
     */
    private fun showStepTwo() {
        viewBinding.layoutAssessOneStep.visibility = View.GONE
        viewBinding.layoutAssessTwoStep.visibility = View.VISIBLE
        viewBinding.tvNextStep.visibility = View.GONE
        viewBinding.groupTwoStep.visibility = View.VISIBLE

        updateBottomSheet()
    }

    //更新地图和底部的高度，让点位居中显示地图中间
    private fun updateBottomSheet() {
        // Posted because the peek and map sizes come from the measured root. Example with a 2000
        // px root on step two: peek 1080 and map height 920 px plus 10dp, so the map extends
        // slightly under the sheet. The map centre is then set to the visible area's centre, so
        // the camera target, which becomes the assessment point, sits mid-view.
        viewBinding.clMapRoot.post {
            //模块一
            try {
                if (pageSourceType == AssessmentPageValue.ASSESS_ONE_PAGE.value) {
                    bottomSheetBehavior.isDraggable = false
                    bottomSheetBehavior.peekHeight = (viewBinding.clMapRoot.measuredHeight * 0.3f).toInt()
                } else if (pageSourceType == AssessmentPageValue.ASSESS_TWO_PAGE.value) {//模块二
                    bottomSheetBehavior.isDraggable = true
                    bottomSheetBehavior.peekHeight = (viewBinding.clMapRoot.measuredHeight * 0.54f).toInt()
                }
                val layoutParams = viewBinding.ivLocation.layoutParams as ViewGroup.MarginLayoutParams
                // Keeps the location button 25dp above the sheet's peek edge.
                layoutParams.bottomMargin = bottomSheetBehavior.peekHeight + 25.getDp()

                val params = viewBinding.clMap.layoutParams
                params.height = viewBinding.clMapRoot.measuredHeight - bottomSheetBehavior.peekHeight + ConvertUtils.dp2px(10f)
                viewBinding.clMap.layoutParams = params

                viewBinding.clMap.post {
                    aMap.setPointToCenter(viewBinding.clMap.measuredWidth / 2, viewBinding.clMap.measuredHeight / 2)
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
        // Runs right away, before the posted layout block above.
        collapseBottomSheet()
    }

    /**
     * Acts only when the city code changes. Panning within one city therefore neither refetches
     * shops nor rewrites gpsReq's city, while moving from one city to another does both.
     */
    internal fun onCityChanged(data: HttpCityData?) {
        if (data != null && cityCode != data.cityCode) {
            requestMerchantShops(data.cityCode)
            cityCode = data.cityCode
            gpsReq.cityCode = data.cityCode
            gpsReq.cityName = data.cityName
            updateLocationItem()
        }
    }

    internal fun onBindShopData(data: List<MerchantShopData>?) {
        // Runs on IO because createMarker waits on Glide's submit().get(), which must not block
        // the main thread. Old markers are removed and the map refilled on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val created = data?.mapNotNull { shopData ->
                createMarker(shopData)?.let { marker -> marker to shopData }
            }
            withContext(Dispatchers.Main) {
                // removeMarkers walks markerShopMap, so it must run before clear(). The new
                // markers were already placed on the map inside createMarker; only the bookkeeping
                // is replaced here, and shops without a loadable icon get no entry.
                removeMarkers()
                markerShopMap.clear()
                created?.forEach { (marker, shopData) ->
                    markerShopMap[marker] = shopData
                }
            }
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        viewBinding.mapView.onCreate(savedInstanceState)
        // Updates every 2000 ms with a centred rotating icon and no accuracy ring (zero stroke,
        // transparent fill). The NO_CENTER rotate type keeps the camera from following the device,
        // so the user can pan freely.
        locationStyle.apply {
            interval(2000)
            myLocationIcon(BitmapDescriptorFactory.fromResource(com.rendazo.android.saas.base.R.drawable.lib_base_map_icon_my_rotate))
            anchor(0.5f, 0.5f)
            strokeWidth(0f)
            radiusFillColor(Color.argb(0, 0, 0, 0))
            myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        }

        uiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isAllGesturesEnabled = true
        viewBinding.clMapRoot.post {
            val resources = applicationContext.resources
            val displayMetrics = resources.displayMetrics
            val screenHeight: Int = displayMetrics.heightPixels
            uiSettings.setLogoBottomMargin(screenHeight)
        }
        // Shows the map content approval number that the SDK supplies.
        viewBinding.mapNumberTv.text = aMap.mapContentApprovalNumber
        aMap.myLocationStyle = locationStyle
        aMap.isMyLocationEnabled = true
        aMap.setOnMyLocationChangeListener(this)
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMarkerClickListener(this)
        aMap.setOnMapClickListener {// 关闭底部弹出栏
            collapseBottomSheet()
        }

        // The circle starts at radius 0, so nothing is visible until a slider value sets a radius.
        addRadiusCircle()
    }

    /**
     * An invalid fix falls back to lookups at the camera centre. The first valid fix flies to
     * startLatLng, or to the device if none was given, at zoom 14. Later fixes only update
     * lastLatLng.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location == null || location.latitude == 0.0 || location.longitude == 0.0) {
            requestCityByCenter()
            return
        }
        val latLng = LatLng(location.latitude, location.longitude)
        lastLatLng?.let {
        } ?: run {
            if (startLatLng==null){
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
            }else{
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 14f))
            }
            lastLatLng = latLng
            return
        }
        lastLatLng = latLng
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
        cameraPosition?.let {
            // Keeps the radius circle on the camera target while the camera moves, not just when
            // it stops.
            radiusCircle?.center = cameraPosition.target
        }
    }

    /**
     * Fires once the camera settles. It logs the located city, then asks for the city, the area
     * permission and the POI at the new centre; their results update gpsReq, the button and the
     * form.
     */
    override fun onCameraChangeFinish(p0: CameraPosition?) {
        p0?.let {
            LogUtils.d(
                "获取城市 ---- ",
                "${AmapLocationUtil.mCurrentLocation?.cityCode}" + "----" + "${AmapLocationUtil.mCurrentLocation?.city}"
            )
            requestCityResByLngLat(p0.target)
            checkSysAreaPermission(p0.target)
            searchPoiAtCenter()
        }
    }

    /**
     * Null or zero coordinates are ignored, so an unset POI never moves the camera to 0,0.
     */
    override fun upDataPioValue(mLat: Double?, mLng: Double?) {
        if (mLat != null && mLat != 0.0 && mLng != null && mLng != 0.0)
            moveCamera(LatLng(mLat, mLng))
    }

    override fun upDateNextButtonView(id: Int) {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
        // Assigns the stored style again each time the screen returns.
        aMap.myLocationStyle = locationStyle
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    override fun onDestroy() {
        // The listener is cleared before the map view is destroyed.
        viewBinding.mapView.moveEndListener = null
        viewBinding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard when a touch lands outside the inputs; the event is still dispatched
        // normally.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, inputViews)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Used when no valid fix is available: the POI and city are looked up for wherever the camera
     * currently points.
     */
    private fun requestCityByCenter() {
        //请求底部栏中的POI
        searchPoiAtCenter()
        //尝试请求相机停放的城市
        val target = aMap.cameraPosition.target

        requestCityResByLngLat(target)
    }

    private fun requestMerchantShops(cityCode: String?) {
        val req = JSONObject()
        // org.json's put drops the key when the value is null, so a null cityCode sends {}.
        req.put("cityCode", cityCode)
        viewModel.getAppListMerchantShop(req.toString())
    }

    /**
     * These functions are why the two adapter properties carry JvmName annotations.
     */
    private fun getOneAdapter() = oneAdapter
    private fun getTwoAdapter() = twoAdapter
    private fun getMap() = aMap

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_location -> {
                // Asks for permission again; only when it is granted does it collapse the sheet
                // and fly to the last non-zero fix at zoom 14.
                PermissionHelper.showDialogLocationPermission(this) { grant ->
                    if (grant) {
                        collapseBottomSheet()
                        lastLatLng?.let {
                            if (it.longitude != 0.0 && it.latitude != 0.0) {
                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 14f))
                            }
                        }
                    }
                }
            }

            R.id.tv_next_step -> {
                requestBunkAssessmentTwo()
            }

            R.id.tv_last_step -> {
                // Returns to step one and empties the form. A later next-step request therefore
                // rebuilds the form from scratch, and values entered earlier are discarded.
                pageSourceType = AssessmentPageValue.ASSESS_ONE_PAGE.value
                getTwoAdapter().data.clear()
                getTwoAdapter().notifyDataSetChanged()
                showStepOne()
            }

            R.id.assess_layout -> {
                // Caches the card choices before validation, so they are kept even if validation
                // fails.
                saveAssessOneSelection()
                validateInputs()
            }
        }
    }

    private fun requestBunkAssessmentOne() {
        viewModel.getBunkAssessmentOne(pageSourceType)
    }

    /**
     * Maps each known card id to its flag field using the card's value; cards with other ids are
     * skipped. The loading dialog is closed by the step-two observer on either outcome.
     */
    private fun requestBunkAssessmentTwo() {
        showLoadingDialog("正在加载数据...")
        val jsonObject = JSONObject()
        for (itemData in getOneAdapter().data) {
            when (itemData.id) {
                AssessType.BUNK_ASSESS_TYPE.type -> {
                    jsonObject.put("shopAssessFlagStr", itemData.value)
                }

                AssessType.BUSINESS_ASSESS_TYPE.type -> {
                    jsonObject.put("businessAssessFlagStr", itemData.value)
                }

                AssessType.INVEST_ASSESS_TYPE.type -> {
                    jsonObject.put("investAssessFlagStr", itemData.value)
                }
            }
        }
        viewModel.getBunkAssessmentTwo(jsonObject.toString())
    }

    private fun requestSurplusBenefit() {
        // Without a benefit type there is no request and no dialog, so submission stops here.
        if (surplusBenefitType != null) {
            showLoadingDialog("")
            viewModel.getAppGetSurplusBenefit(surplusBenefitType!!)
        }
    }

    private fun searchPoiAtCenter() {
        // Searches around the camera centre, not the device position.
        viewModel.searchPoi(aMap.cameraPosition.target, "", 1, 500)
    }

    private fun requestCityResByLngLat(point: LatLng) {
        val req = JSONObject()
        // This body uses the key "lon", while the area check below uses "lng".
        req.put("lat", point.latitude)
        req.put("lon", point.longitude)
        viewModel.getCityResByLngLat(req.toString())
    }

    private fun checkSysAreaPermission(point: LatLng) {
        // Only a loaded value of 0 skips the check; null still sends it.
        if (haveAreaConfig!=null&& haveAreaConfig == 0) {
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put("lat", point.latitude)
        jsonObject.put("lng", point.longitude)
        viewModel.doCheckSysAreaPermission(jsonObject.toString())
    }

    private fun moveCamera(point: LatLng?) {
        // animateCamera with newLatLng keeps the current zoom; a null point does nothing.
        point?.let {
            getMap().animateCamera(CameraUpdateFactory.newLatLng(point))
        }
    }

    private fun restoreAssessOneCache() {
        // The key is per user id. With no user, the concatenation yields the text null in place of
        // the id.
        mmkvKey = "Assessment-OnePage-" + SaasUserManager.getUser()?.id
        viewModel.getAssessOneMMKVData(mmkvKey)
    }

    private fun saveAssessOneSelection() {
        val allSelectId = getOneAdapter().getAllSelectId()
        // An empty selection is not saved, so the earlier cache survives.
        if (allSelectId.isEmpty()) {
            return
        }
        viewModel.saveAssessOneMMKVData(mmkvKey, allSelectId)
    }

    private fun validateInputs() {
        // Only rows marked as required are checked, in list order. The first failure shows a toast
        // and stops; form rows also scroll into view, but location and slider rows do not. When
        // every check passes, the surplus-benefit request starts.
        for ((index, itemData) in getTwoAdapter().data.withIndex()) {
            if (itemData.itemData?.require == true) {
                if (itemData.itemType == AssessModuleViewType.LOCATION_TYPE.value) {
                    // City code, city name and POI come from separate camera callbacks, and all
                    // three must have arrived.
                    if (gpsReq.cityCode.isNullOrEmpty()) {
                        CommonToast.toastError("请获取当前位置")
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
                } else if (itemData.itemType == AssessModuleViewType.SLIDER_TYPE.value) {
                    if (gpsReq.radiusKm == null) {
                        CommonToast.toastError("请选择半径范围")
                        return
                    }
                } else if (itemData.itemType == AssessModuleViewType.INPUT_TYPE.value ||
                    itemData.itemType == AssessModuleViewType.SELECT_TYPE.value ||
                    itemData.itemType == AssessModuleViewType.PAGE_BUNK_TYPE.value ||
                    itemData.itemType == AssessModuleViewType.PAGE_TYPE.value
                ) {
                    if (itemData.itemData?.value.isNullOrEmpty()) {
                        CommonToast.toastError(
                            itemData.itemData?.hint.toString()
                        )
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                } else if (itemData.itemType == AssessModuleViewType.UNIT_PRICE_TYPE.value) {
                    // Each part also has its own require flag, which is checked only inside a
                    // required row. Max is tested before min.
                    if (itemData.itemData?.maxUnitPrice?.value.isNullOrEmpty() &&
                        itemData.itemData?.maxUnitPrice?.require == true
                    ) {
                        CommonToast.toastError("请输入" + itemData.itemData?.maxUnitPrice?.hint)
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }

                    if (itemData.itemData?.minUnitPrice?.value.isNullOrEmpty() &&
                        itemData.itemData?.minUnitPrice?.require == true
                    ) {
                        CommonToast.toastError("请输入" + itemData.itemData?.minUnitPrice?.hint)
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }

                    // Example: max 50 and min 50 is rejected, 60 over 50 passes, and a value that
                    // is not numeric skips the comparison.
                    val maxPrice = itemData.itemData?.maxUnitPrice?.value?.toDoubleOrNull()
                    val minPrice = itemData.itemData?.minUnitPrice?.value?.toDoubleOrNull()
                    if (maxPrice != null && minPrice != null && maxPrice <= minPrice) {
                        CommonToast.toastError("最高客单价需高于最低客单价")
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                } else if (itemData.itemType == AssessModuleViewType.BRAND_TYPE.value) {
                    // The competing brand list is checked before the joint brand list; each is
                    // enforced only when its own require flag is true.
                    if (itemData.itemData?.competeBrand?.brandDataList.isNullOrEmpty() &&
                        itemData.itemData?.competeBrand?.require == true
                    ) {
                        CommonToast.toastError(itemData.itemData?.competeBrand?.hint)
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                    if (itemData.itemData?.jointBrand?.brandDataList.isNullOrEmpty() &&
                        itemData.itemData?.jointBrand?.require == true
                    ) {
                        CommonToast.toastError(itemData.itemData?.jointBrand?.hint)
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                } else if (itemData.itemType == AssessModuleViewType.WEIGHT_TYPE.value) {
                    // Business weight is checked before bunk weight, each against its own require
                    // flag.
                    if (itemData.itemData?.businessWeight?.value.isNullOrEmpty() &&
                        itemData.itemData?.businessWeight?.require == true
                    ) {
                        CommonToast.toastError(itemData.itemData?.businessWeight?.hint)
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                    if (itemData.itemData?.bunkWeight?.value.isNullOrEmpty() &&
                        itemData.itemData?.bunkWeight?.require == true
                    ) {
                        CommonToast.toastError(itemData.itemData?.bunkWeight?.hint)
                        viewBinding.twoAssessRecycleView.scrollToPosition(index)
                        return
                    }
                }
            }
        }
        requestSurplusBenefit()
    }

    internal fun openSuccessPage() {
        // Builds a type-5 link to the success-page route and hands it to LinkUtils.
        val link = Link()
        link.type = 5
        link.url = ModuleConfig.Assess.AssessmentSuccessPage.value
        LinkUtils.go(this, link, true)
    }

    private fun collapseBottomSheet() {
        // Sets the state only when the sheet is not already collapsed.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * The message is shown as the dialog title. Cancel and the close icon only dismiss; confirm
     * dismisses and submits. Touching outside does not close it.
     */
    internal fun showConfirmDialog(shopName: String?) {
        val view = LayoutInflater.from(this).inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_draft_hint, null)
        view.findViewById<TextView>(R.id.tv_title).text = shopName
        val alertDialog = DialogHelper.getDoubleBtDialog(this, view, "取消", "确认", object : DialogHelper.DoubleClickListener {
            override fun onLeftClicked(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onRightClicked(dialog: Dialog) {
                dialog.dismiss()
                submitData()
            }
        })
        val closeBt = view.findViewById<View>(com.rendazo.android.saas.base.R.id.close_img)
        closeBt.setAntiClickListener { alertDialog?.dismiss() }
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.show()
    }

    /**
     * Gathers both steps into one payload. The loading dialog stays open until the save observer
     * either finishes the screen or reports a failure.
     */
    internal fun submitData() {
        showLoadingDialog("正在提交数据...")
        val jsonData = AssessSubmitData()

        val collectShopReq = CollectShopReq()
        // The intent's shop id is the default; a non-empty numeric value in the shop row replaces
        // it, and toIntOrNull turns text such as "abc" into null.
        collectShopReq.shopId = shopId?.toIntOrNull()
        //组装GpsReq
        gpsReq.lat = aMap.cameraPosition.target.latitude
        gpsReq.lng = aMap.cameraPosition.target.longitude
        jsonData.gpsReq = gpsReq
        jsonData.cityCode = gpsReq.cityCode
        jsonData.cityName = gpsReq.cityName
        //组装第一步数据
        for (itemData in getOneAdapter().data) {
            when (itemData.id) {
                AssessType.BUNK_ASSESS_TYPE.type -> {
                    jsonData.shopAssessFlagStr = itemData.value
                }

                AssessType.BUSINESS_ASSESS_TYPE.type -> {
                    jsonData.businessAssessFlagStr = itemData.value
                }

                AssessType.INVEST_ASSESS_TYPE.type -> {
                    jsonData.investAssessFlagStr = itemData.value
                }
            }
        }

        //组装第二步事件类型数据
        for ((index, itemData) in getTwoAdapter().data.withIndex()) {
            "wdjksa".toIntOrNull()

            if (itemData.itemType == AssessModuleViewType.INPUT_TYPE.value) {
                // 输入框INPUT_TYPE(name)
                jsonData.name = itemData.itemData?.value
            } else if (itemData.itemType == AssessModuleViewType.PAGE_BUNK_TYPE.value) {
                //  页面跳转型-原店
                if (itemData.itemData?.id == AssessModuleIdType.SHOP_NAME_ID.value) {
                    if (!itemData.itemData?.value.isNullOrEmpty()) {
                        collectShopReq.shopId = itemData.itemData?.value?.toIntOrNull()
                    }
                }

            } else if (itemData.itemType == AssessModuleViewType.SELECT_TYPE.value) {
                // 选择类型                                      --- 过滤出的ID
                when (itemData.itemData?.id) {
                    AssessModuleIdType.SHOP_STANDARD_ID.value -> {
                        if (!itemData.itemData?.value.isNullOrEmpty()) {
                            collectShopReq.shopStandardId = itemData.itemData?.value?.toIntOrNull()
                        }
                    }

                    AssessModuleIdType.BUSINESS_STANDARD_ID.value -> {

                        if (!itemData.itemData?.value.isNullOrEmpty()) {
                            collectShopReq.circleStandardId = itemData.itemData?.value?.toIntOrNull()
                        }
                    }

                    AssessModuleIdType.INVEST_MEA_STANDARD_ID.value -> {
                        if (!itemData.itemData?.value.isNullOrEmpty()) {
                            collectShopReq.investStandardId = itemData.itemData?.value?.toIntOrNull()
                        }
                    }
                }
                // collectShopReq, including a shop id from the shop row, is attached only when the
                // form contains at least one select-type row.
                jsonData.collectShopReq = collectShopReq
            } else if (itemData.itemType == AssessModuleViewType.MULTIPLE_TYPE.value || itemData.itemType == AssessModuleViewType.CASCADE_TYPE.value) {
                // 多级选择
            } else if (itemData.itemType == AssessModuleViewType.PAGE_TYPE.value) {
                try {
                    // （页面跳转）
                    val jsonObject = JSONObject(itemData.itemData?.value)
                    val idType = object : TypeToken<List<String>>() {}.type
                    val list = GsonUtils.fromJson<List<String>>(
                        jsonObject.opt("code").toString(),
                        idType
                    )
                    jsonData.industryReq = IndustryReq(list[0], list[1], list[2])
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(
                        Throwable(
                            "AssessmentActivity --- viewBinding.clMapRoot.post",
                            e
                        )
                    )
                }
            } else if (itemData.itemType == AssessModuleViewType.UNIT_PRICE_TYPE.value) {
                //            客单价【最高+最低点】
                val maxUnitPrice = AtvReq(null, null)
                if (itemData.itemData?.maxUnitPrice?.value.isNullOrEmpty()) {

                } else {
                    // toIntOrNull means a decimal price such as "12.5" is sent as null.
                    maxUnitPrice.max = itemData.itemData?.maxUnitPrice?.value?.toIntOrNull()
                }
                if (itemData.itemData?.minUnitPrice?.value.isNullOrEmpty()) {

                } else {
                    maxUnitPrice.min = itemData.itemData?.minUnitPrice?.value?.toIntOrNull()
                }

                jsonData.atvReq = maxUnitPrice
            } else if (itemData.itemType == AssessModuleViewType.BRAND_TYPE.value) {
                // 品牌选择
                jsonData.competeBrand = itemData.itemData?.competeBrand?.brandDataList
                jsonData.coordinatedBrand = itemData.itemData?.jointBrand?.brandDataList
            } else if (itemData.itemType == AssessModuleViewType.WEIGHT_TYPE.value) {
                // bunkWeight maps to shopStandard and businessWeight maps to businessStandard.
                val shopWeight = ShopWeightReq(null, null)
                if (itemData.itemData?.bunkWeight?.value.isNullOrEmpty()) {

                } else {
                    shopWeight.shopStandard = itemData.itemData?.bunkWeight?.value?.toIntOrNull()
                }

                if (itemData.itemData?.businessWeight?.value.isNullOrEmpty()) {

                } else {
                    shopWeight.businessStandard = itemData.itemData?.businessWeight?.value?.toIntOrNull()
                }
                jsonData.shopWeightReq = shopWeight
            }
        }

        LogUtils.d("jsonData ---- \n$jsonData")
        val jsonString = GsonUtils.toJson(jsonData)
        viewModel.postAppSaveOrUpdate(jsonString)
    }

    /**
     * An empty message means there is nothing to confirm, so the data is submitted at once;
     * otherwise the message is shown for confirmation.
     */
    internal fun onSurplusBenefitSuccess(msg: String?, result: Any?) {
        dismissLoadingDialog()
        if (msg.isNullOrEmpty()) {
            submitData()
        } else {
            showConfirmDialog(msg)
        }
    }

    private fun addRadiusCircle() {
        // Starts at radius 0 with no stroke, so it is invisible until a radius is set.
        radiusCircle = aMap.addCircle(
            CircleOptions()
                .radius(0.0).strokeWidth(0f)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
    }

    internal fun removeMarkers() {
        markerShopMap.forEach {
            // The cast relies on createMarker storing only Markers. The map entries themselves are
            // cleared by the caller.
            val marker: Marker = it.key as Marker
            marker.remove()
        }
    }

    /**
     * Blocks on Glide's future, so it must run off the main thread. If the icon is missing or
     * fails to load, the result is null and no marker is added; missing coordinates default to
     * 0.0.
     */
    internal fun createMarker(shopData: MerchantShopData): BaseOverlay? {
        var markerIcon: Drawable? = null
        shopData.shopIcon?.let {
            markerIcon = runCatching { Glide.with(this)
                .load(it)
                .submit()
                .get() }.getOrNull()
        }


        return if (markerIcon != null) {
            aMap.addMarker(
                MarkerOptions()
                    .position(LatLng(shopData.latitude ?: .0, shopData.longitude ?: .0))
                    .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(markerIcon)))
            )
        } else {
            null
        }
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // Compares against every entry. On a match, it stores the marker, centres on it and writes
        // the shop's id and name into the step-two row; if step two is not loaded yet, only
        // selectedMarker keeps the choice.
        markerShopMap.forEach {
            if (it.key == marker) {
                selectedMarker = marker
                moveCamera(marker?.position)
                updateShopNameItem(
                    shopId = it.value.id.toString(),
                    shopName = it.value.name.toString()
                )
                Log.d(
                    "Assess",
                    " --- Marker Point点击事件 --- id=${it.value.id} --- name=${it.value.name}"
                )
            }
        }
        // Returning true consumes the click, so the SDK's default marker-click handling does not
        // run.
        return true
    }

}
