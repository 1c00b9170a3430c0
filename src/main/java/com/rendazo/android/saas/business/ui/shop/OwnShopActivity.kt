/*
 * Shows a location-aware, paged list of the shops for one menu stage, with a title pull-down for
 * choosing a preset, a top sort/filter bar and a side drawer of custom screening conditions.
 * Start-up parses the "params" extra into the source type, store types and menu permissions, wires
 * the views, then builds the storage keys and asks the view model for the cached screen and sort
 * data. Every refresh first asks for the device location, then posts one JSON request that
 * combines the sort, the title key, the screening conditions, the stage and the coordinates.
 * Results come back through view-model LiveData, and the observers hand them to success and
 * failure handlers built around this activity. The add button leads to a map POI pick, then a
 * template lookup, then the collect page.
 */
package com.rendazo.android.saas.business.ui.shop

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.AppLogUtils
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.MMKVUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.TouchEvent
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.utils.map.GAMapUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ShopData
import com.rendazo.android.saas.business.data.ShopItemData
import com.rendazo.android.saas.business.databinding.BusinessActivityShopListBinding
import com.rendazo.android.saas.business.ui.adapter.ShopListAdapter
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleCustomAdapter
import com.rendazo.android.saas.common.utils.BusinessScreenUtils
import com.rendazo.android.saas.common.views.BusinessFilterScreenLayout
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject
import com.rendazo.android.saas.base.R as BaseR

/**
 * Route path under which the router can open this screen.
 */
@RouterAnno(
    path = "OWN_SHOP_MANAGER_PAGE",
)
/**
 * Acts as its own refresh listener, its own click listener for the drawer buttons and its own
 * listener for the top filter bar.
 */
open class OwnShopActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener, BusinessFilterScreenLayout.onFilterScreenListener {

    /**
     * Assigned in getViewBinding; every view access below depends on that call having run first.
     */
    internal lateinit var viewBinding: BusinessActivityShopListBinding
    /**
     * Inflated and attached to the adapter only once, by the first updateTotalCount call; later
     * calls just rewrite its text.
     */
    private var headerView: View? = null
    private val shopViewModel: ShopViewModel by viewModels()

    /**
     * Comes from the cached sort data or from the top bar; while it is null, the request carries
     * no sortType or sortPattern.
     */
    private var sortTypeData: SortTypeData? = null
    /**
     * Set in loadCachedScreenData from the user id, the STORE type and the stage type; any read
     * before that call throws.
     */
    private lateinit var screenKey: String
    private lateinit var sortKey: String

    private val shopListAdapter: ShopListAdapter by lazy { ShopListAdapter() }
    /**
     * Keeps the current page and calls requestShopList with the next page through the listener set
     * in onCallCreateView.
     */
    val loadMoreHelper: LoadMoreHelper<ShopItemData> by lazy { LoadMoreHelper(shopListAdapter) }

    /**
     * Title pull-down options; item clicks keep exactly one option checked.
     */
    private val titleSortAdapter: SortAdapter<TitlePullDownData> by lazy { SortAdapter() }
    /**
     * Parsed from the "params" extra and forwarded to the search page.
     */
    private var storeTypeList: List<String> = ArrayList()

    /**
     * Working copy of every configured condition, open or closed; it feeds both the request's
     * conditionList and the badge count.
     */
    private var customScreenWidgetList: MutableList<ScreenModuleCustomEntity> = ArrayList()
    /**
     * Holds deep copies of the open conditions, so edits made in the drawer reach
     * customScreenWidgetList only on submit.
     */
    private lateinit var screenAdapter: ScreenModuleCustomAdapter
    /**
     * Child permissions of the menu item; the add button appears only when one code contains the
     * shop-add code.
     */
    private val menuButtonPermissions: MutableList<AppMenuPermissionsDataItem> = ArrayList()
    /**
     * The same list is handed to the drawer adapter and to the keyboard helper in
     * dispatchTouchEvent.
     */
    private val screenViews: MutableList<View> = ArrayList()

    /**
     * 数据源类型
     */
    private var sourceType: Int? = null

    /**
     * 地图选点得到的 POI
     */
    var poiItem: PoiItem? = null

    /**
     * Both coordinates are set by onRefresh and reset to null when location fails, so an earlier
     * fix is not sent again.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    /**
     * Its stageType serves as the request status, the screen config phaseState and part of both
     * storage keys.
     */
    private var menuPermissionData: AppMenuPermissionsDataItem? = null

    @SuppressLint("SetTextI18n")
    private fun upDateScreenViews() {
        // Counts only conditions that are open and have a value; for example, three open entries
        // with two filled in give a badge of 2.
        val list = customScreenWidgetList.filter { item ->
            if (!item.value.isNullOrEmpty()
                && item.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type
            ) {
                return@filter true
            } else {
                return@filter false
            }
        }
        viewBinding.homeLayout.topLayout.upDateScreenViews(list.size)
    }

    private fun updateTitlePullDownView() {
        // The closed icon is shown while the pull-down is hidden and the open icon while it is
        // visible.
        val drawable: Drawable? =
            if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) {
                ContextCompat.getDrawable(
                    this,
                    BaseR.drawable.lib_base_icon_sort_unselect_close
                )
            } else {
                ContextCompat.getDrawable(
                    this,
                    BaseR.drawable.lib_base_icon_sort_unselect_open
                )
            }
        // singleOrNull gives null when no option is checked or when several are, so the title then
        // shows no option value.
        var textTitleData = titleSortAdapter.data.filter { it.isCheckedOption }.singleOrNull()
        viewBinding.homeLayout.titleView.upoDateTitleScreen(textTitleData?.value,
            drawable,
            object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    // Toggles the pull-down, then calls back into this method so that the icon
                    // follows the new visibility.
                    viewBinding.homeLayout.titleSortLayout.visibility =
                        if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    updateTitlePullDownView()
                }
            })
    }

    private fun getScreenSelectData(): JSONArray {
        val jSONArray = JSONArray()
        // Every condition that has a value is sent, including closed ones that the drawer does not
        // show.
        customScreenWidgetList.forEach { item ->
            if (!item.value.isNullOrEmpty()) {
                val jSONObject = JSONObject()
                jSONObject.put("conditionValue", item.value)
                jSONObject.put("dictType", item.dictType)
                jSONObject.put("filedKey", item.dataKey)
                jSONObject.put("inputType", item.inputType)
                jSONObject.put("isSystem", item.isSystem)
                jSONObject.put("rule", item.ruleType)
                jSONObject.put("searchType", item.searchType)
                jSONArray.put(jSONObject)
                Log.v("OwnBunkActivity", "--- jsonObject=${jSONObject}")
            }
        }
        return jSONArray
    }

    private fun requestShopList(page: Int) {
        // The spinner depends on the helper's page rather than on the argument, so it shows only
        // for a first-page load.
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val jSONObject = JSONObject()
        jSONObject.put("sortType", sortTypeData?.sortType)
        jSONObject.put("sortPattern", sortTypeData?.sortPattern)

        // Null when there are no options or when not exactly one is checked.
        val titleSortKey =
            if (titleSortAdapter.data.isNotEmpty()) titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key else null

        // Under org.json, putting a null value removes the key, so a missing title key, sort,
        // stage or coordinate is left out of the request.
        jSONObject.put("titlePullDownKey", titleSortKey)
        jSONObject.put("conditionList", getScreenSelectData())
        jSONObject.put("status", menuPermissionData?.stageType)
        jSONObject.put("lon", longitude)
        jSONObject.put("lat", latitude)
        jSONObject.put("current", page)
        // Fixed page size of 10 per request.
        jSONObject.put("size", 10)
        shopViewModel.getCustomShopList(jSONObject.toString())
    }

    private fun requestScreenConfig() {
        // Without a source type, no screening config is requested and no loading dialog is shown.
        if (sourceType == null) {
            return
        }
        showLoadingDialog("")
        val jsonObject = JSONObject()
        jsonObject.put("bizType", sourceType)
        jsonObject.put("phaseState", menuPermissionData?.stageType)
        shopViewModel.getCustomScreening(jsonObject.toString())
    }

    fun requestShopTemplate() {
        showLoadingDialog("")
        val jSONObject = JSONObject()
        // Fixed subType and templateType values select the template set that is requested.
        jSONObject.put("subType", JSONArray(arrayListOf(4)))
        jSONObject.put("templateType", 2)
        shopViewModel.getShopTemplate(jSONObject.toString())
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTotalCount(size: Int?) {
        if (headerView == null) {
            headerView = LayoutInflater.from(this)
                .inflate(BaseR.layout.lib_base_recycle_view_count_header_layout, null)
            shopListAdapter.addHeaderView(headerView!!)
        }
        val totalTextView = headerView?.findViewById<TextView>(BaseR.id.total_tv)
        // A null total is shown as 0.
        totalTextView?.text = "共计 ${size ?: 0} 条数据"
    }

    private fun loadCachedScreenData() {
        val user = SaasUserManager.getUser();
        val shopType = AppLocalConfig.AppH5Url.BusinessType.STORE
        // The keys differ per user and per stage, so each stage keeps its own saved screening and
        // sort choices.
        screenKey = MMKVUtils.doCreateBusinessScreenKey(
            user?.id, shopType.type, menuPermissionData?.stageType
        )

        sortKey = MMKVUtils.doCreateBusinessSortKey(
            user?.id, shopType.type, menuPermissionData?.stageType
        )

        Log.v("MMKVUtils", " --- mScreenKey = ${screenKey} --- mSortKey = ${sortKey}")
        // Results arrive asynchronously through screenCustomLiveData and sortLiveData, which are
        // observed in onCallCreateData.
        shopViewModel.getScreenCustomData(screenKey)
        shopViewModel.getSortData(sortKey)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initSideScreenView() {

        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter

        // Checks only the tapped option, hides the pull-down, updates the title and reloads from
        // page one.
        titleSortAdapter.setOnItemClickListener { adapter, view, position ->
            titleSortAdapter.data.forEach { it.isCheckedOption = false }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            updateTitlePullDownView()
            onRefresh()
        }

        // Falls back to -1 when no source type was parsed.
        screenAdapter = ScreenModuleCustomAdapter(sourceType ?: -1, screenViews)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(ScreenItemDecoration())
        viewBinding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
    }

    //店铺列表数据
    fun onShopDataLoaded(data: ShopData?) {
        // Runs even for a null result, which shows a total of 0.
        updateTotalCount(data?.data?.total)
        if (data != null) {
            titleSortAdapter.addAllData(data.titlePullDown)
            updateTitlePullDownView()
            viewBinding.homeLayout.topLayout.bindFilterData(data.sortTypeList)
            viewBinding.homeLayout.titleView.initRightSecImageView(BaseR.drawable.lib_base_search_blue_ic,
                0,
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        // Searching opens only when a source type was parsed from the params.
                        if (sourceType != null) {
                            Router.with()
                                .host(ModuleConfig.Business.Host.value)
                                .path(ModuleConfig.Business.BusinessSearchPage.value)
                                .putInt("sourceType", sourceType!!)
                                .putStringArrayList("storeTypeList", storeTypeList as ArrayList<String>)
                                .putParcelable("menuButtonPermissionData", menuPermissionData)
                                .forward()
                        }
                    }
                })
            // Matching uses contains on the code, not an equality check.
            val whereBtn = menuButtonPermissions.filter {
                it.code.contains(AppLocalConfig.BusinessButtonData.shopAddBtn.code)
            }
            if(whereBtn.isNotEmpty()) {
                viewBinding.homeLayout.titleView.initRightImageView(BaseR.drawable.lib_base_add_collect_cion,
                    0,
                    object : OnAntiShakeClickListener {
                        override fun onViewClick(v: View) {
                            dismissLoadingDialog()
                            // The POI chosen on the map is stored before the template request,
                            // because onShopTemplateLoaded forwards it to the next page.
                            GAMapUtils.getMapLocationPoiItem(this@OwnShopActivity,
                                object : GAMapUtils.GAMapResultCallback {

                                    override fun onPoiSearchResult(
                                        gaLong: Double?, gaLat: Double?, poiItem: PoiItem?
                                    ) {
                                        this@OwnShopActivity.poiItem = poiItem
                                        requestShopTemplate()
                                    }
                                })
                        }
                    })
            }
        }
    }

    //筛选项目数据
    fun onScreenDataLoaded(customCache: List<ScreenModuleCustomEntity>?) {
        // An empty or null config leaves the working list as it is and does not open the drawer.
        if (customCache == null || customCache.isEmpty()) {
            return
        }
        customScreenWidgetList.clear()
        // The stored selections in screenCustomCache are merged with the fresh config, and the
        // result is saved under screenKey before the drawer shows it.
        customScreenWidgetList.addAll(
            BusinessScreenUtils.doMergeScreenData(
                screenCustomCache, customCache
            )
        )

        shopViewModel.saveScreenCustomData(screenKey, customScreenWidgetList)
        openScreenDrawer()
    }

    /**
     * Last list read from storage, used as the base when a fresh config is merged.
     */
    private var screenCustomCache = mutableListOf<ScreenModuleCustomEntity>()
    //收藏店铺模板数据
    fun onShopTemplateLoaded(data: ShopTemplateData?) {
        if (data != null) {
            // With a single template, the first group and its first item must exist, since both
            // are read by index zero.
            if (data.signleTemplate == true) {
                val templateId = data.groupList[0].items[0].value
                val groupCode = data.groupList[0].groupCode
                Router.with(this)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(groupCode.toIntOrNull()))
                    .putInt("templateId", templateId)
                    .putInt("stageType", menuPermissionData?.stageType ?: -1)
                    .putBoolean("isAntiCheatFlag", data.isAntiCheatFlag)
                    .putInt(
                        ModuleConfig.Collect.CollectDataStatusValues.value,
                        CollectDataStatus.CREATE_COLLECT_DATA.value
                    )
                    .putParcelable(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poiItem).forward()
            } else {
                // With several templates, the whole group list and the POI are serialised into one
                // JSON string for the template picker page.
                val json = JSONObject()
                json.put("stageType", menuPermissionData?.stageType)
                json.put("isAntiCheatFlag", data.isAntiCheatFlag)
                json.put(
                    ModuleConfig.Collect.CollectDataStatusValues.value,
                    CollectDataStatus.CREATE_COLLECT_DATA.value
                )
                json.put(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, GsonUtils.toJson(poiItem))
                json.put("template_list_data", GsonUtils.toJson(data.groupList))
                LinkUtils.go(
                    ActivityUtils.getTopActivity(),
                    AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(
                        menuPermissionData?.menuName, json.toString()
                    )
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        // Emptied together with the adapter data, since the adapter was given this same list.
        screenViews.clear()
        screenAdapter.data.clear()
        // Deep copies keep drawer edits away from customScreenWidgetList until submit copies them
        // back.
        val deepClone: MutableList<ScreenModuleCustomEntity>? =
            CloneUtils.deepClone(customScreenWidgetList, object : TypeToken<ArrayList<ScreenModuleCustomEntity?>?>() {}.getType())

        deepClone?.forEach {
            // Only open conditions become drawer rows.
            if (it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                screenAdapter.addData(ScreenModuleCustomMultiEntity(it))
            }
        }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var consume: Boolean? = null
        // Only the press-down of a gesture is checked here.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                // consume is set only if the top layout reports a result through this callback.
                viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(ev) { consumes ->
                    consume = consumes
                }
            //点击标题栏和下拉列表以外的区域时收起下拉列表
            if (!TouchEvent.isTouchPointInView(
                    viewBinding.homeLayout.titleView, ev.rawX.toInt(), ev.rawY.toInt()
                ) && !TouchEvent.isTouchPointInView(
                    viewBinding.homeLayout.titleRecycleView, ev.rawX.toInt(), ev.rawY.toInt()
                )
            ) {
                // A touch on the title view itself is left alone, because that view's click
                // listener does the toggling.
                viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                updateTitlePullDownView()
            }
        }
        // Runs for every event, whether or not the top layout consumed it.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, screenViews)
        // Falls back to normal dispatch when the top layout gave no result.
        return consume ?: super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        // Stores the binding before returning it, so the other callbacks can use viewBinding.
        viewBinding = BusinessActivityShopListBinding.inflate(layoutInflater)
        return viewBinding
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.setTitle(intent?.getStringExtra("title"))
        viewBinding.homeLayout.titleView.back(this)
        // A malformed params string is reported to the crash service, and storeTypeList keeps its
        // previous value.
        intent?.getStringExtra("params")?.let {
            try {
                val json = JSONObject(it)
                storeTypeList = GsonUtils.fromJson(json.optString("storeTypeList"), object :
                    TypeToken<MutableList<String>>() {}.type)
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()",
                    e))
            }
        }

        shopViewModel.screenCustomLiveData.observe(this) {
            // The cache and the working list are both replaced, so later merges start from what
            // storage holds.
            screenCustomCache.clear()
            screenCustomCache.addAll(it ?: ArrayList())
            customScreenWidgetList.clear()
            customScreenWidgetList.addAll(it ?: ArrayList())
            upDateScreenViews()
            AppLogUtils.onPrintLog("页面第一次拉取的List=${customScreenWidgetList}")
            Log.v("OwnBunkActivity","isDrawerOpen=${viewBinding.drawerLayout.isDrawerOpen(Gravity.END)}")
            // With the drawer open, as when returning from the screen config page, the new list is
            // merged into the rows on screen and the list reloads.
            if (viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                val deepClone: MutableList<ScreenModuleCustomEntity>? = CloneUtils.deepClone(customScreenWidgetList, object : TypeToken<ArrayList<ScreenModuleCustomEntity?>?>() {}.getType())

                deepClone?.let { itemData ->
                    val concreteScreenData = BusinessScreenUtils.doMergeAdapterScreenData(
                        itemData, screenAdapter.data
                    )
                    screenViews.clear()
                    screenAdapter.data.clear()
                    screenAdapter.data.addAll(concreteScreenData)
                    screenAdapter.notifyDataSetChanged()
                }
                onRefresh()
            }
        }

        shopViewModel.sortLiveData.observe(this) {
            // A null sort result keeps whatever sort is already set.
            if (it != null) {
                sortTypeData = it
            }
        }

        // Each result stream gets one success handler and one failure handler, each built around
        // this activity.
        shopViewModel.shopCustomLiveData.observe(this) {
            onSuccess(ShopListSuccessHandler(this@OwnShopActivity))
            onFailed(ShopListFailedHandler(this@OwnShopActivity))
        }
        shopViewModel.customScreenLiveData.observe(this) {
            onSuccess(ScreenListSuccessHandler(this@OwnShopActivity))
            onFailed(ScreenListFailedHandler(this@OwnShopActivity))
        }
        shopViewModel.templateLiveData.observe(this) {
            onSuccess(ShopTemplateSuccessHandler(this@OwnShopActivity))
            onFailed(ShopTemplateFailedHandler(this@OwnShopActivity))
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        intent?.getStringExtra("params")?.let {
            try {
                val json = JSONObject(it)
                // optInt gives 0 when the key is absent, so sourceType becomes 0 rather than null
                // whenever params exist.
                sourceType = json.optInt("sourceType")

                storeTypeList = GsonUtils.fromJson(json.optString("storeTypeList"), object :
                    TypeToken<MutableList<String>>() {}.type)
                val string1 = json.opt("menuButtonPermissionData")
                // The permission item is read back from its JSON text; a parse failure jumps to
                // the catch and leaves it null.
                menuPermissionData = GsonUtils.fromJson(string1?.toString(), object :
                    TypeToken<AppMenuPermissionsDataItem>() {}.type)
                // Only a non-empty child list is copied into menuButtonPermissions.
                if (!menuPermissionData?.child.isNullOrEmpty()) {
                    menuButtonPermissions.addAll(menuPermissionData?.child!!.toMutableList())
                }

            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()",
                    e))
            }
        }
        // The three drawer buttons are all handled in onViewClick.
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.sideLayout.customScreenTv.setOnClickListener(this)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)

        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.recycleView.addItemDecoration(ShopItemDecoration())
        viewBinding.homeLayout.recycleView.adapter = shopListAdapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(this, BaseR.color.lib_base_colorPrimary)
        )
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)

        // Load-more asks for the page number given by the helper.
        loadMoreHelper.setLoadMoreListener { page -> requestShopList(page) }
        shopListAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
        shopListAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Opens the shop's web page, built from the tapped shop's id and the STORE type.
                LinkUtils.go(this@OwnShopActivity,
                    AppLocalConfig.BusinessLinkData.getH5LinkData(null,
                        AppLocalConfig.AppH5Url.getBusinessH5url(shopListAdapter.data[position].id,
                            AppLocalConfig.AppH5Url.BusinessType.STORE.type)))
            }
        })

        // Must run before any use of screenKey or sortKey, and initSideScreenView needs sourceType
        // already parsed.
        loadCachedScreenData()
        initSideScreenView()
    }

    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        // Both outcomes reset paging and request page one; only the coordinates differ.
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(aMapLocation: AMapLocation?) {
                dismissLoadingDialog()
                longitude = aMapLocation?.longitude
                latitude = aMapLocation?.latitude
                loadMoreHelper.resetStatus()
                requestShopList(1)
            }

            override fun onLocationFailed(errorInfo: String?) {
                dismissLoadingDialog()
                // Clears old coordinates so the request is sent without a location.
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                requestShopList(1)
            }

        })
    }

    /**
     * Time of the last refresh started from onResume, or 0 before the first one.
     */
    private var lastResumeTime: Long = 0
    override fun onResume() {
        super.onResume()
        // Refreshes at most once per 500 ms and never while the drawer is open; a resume at 1000
        // ms followed by one at 1300 ms runs only the first. The first resume always refreshes
        // because the time starts at 0.
        if (System.currentTimeMillis() - lastResumeTime > 500) {
            if (!viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                // Updated only when a refresh actually runs.
                lastResumeTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.custom_screen_tv -> {
                // The page edits the screening list stored under screenKey; the request code is
                // the current time cut to Int.
                Router.with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.ScreenConfigPage.value)
                    .putString("mmkvKey", screenKey)
                    .putInt(
                        "bizType", (sourceType ?: -1)
                    ).putInt("phaseState", (menuPermissionData?.stageType ?: -1)).requestCode(
                        System.currentTimeMillis().toInt()
                    ).forwardForResult { result ->
                        if (result.resultCode == RESULT_OK) {
                            //注意：这里修改了数据需要重新获取数据
                            shopViewModel.getScreenCustomData(screenKey)
                        }
                    }
            }

            R.id.reset_tv -> {
                // Clears values only in the drawer copies; nothing is saved until submit.
                screenAdapter.data.forEach { item ->
                    item.itemData.value = null
                    item.itemData.showUiValue = null
                }
                screenAdapter.notifyDataSetChanged()
            }

            R.id.submit_tv -> {
                // Copies each drawer row back over the working-list entry with the same dataKey;
                // closed entries keep their old values.
                screenAdapter.data.forEach { item ->
                    customScreenWidgetList.forEachIndexed { index, screenEntity ->
                        if (item.itemData.dataKey == screenEntity.dataKey) {
                            customScreenWidgetList[index] = item.itemData
                        }
                    }
                }
                Log.v("OwnBunkActivity", " --- mScreenAdapter=${screenAdapter.data.size} --- mCustomScreenWidgetList=${customScreenWidgetList.size}")
                // The merged list is saved before refreshing, so the next launch restores the same
                // choices.
                shopViewModel.saveScreenCustomData(screenKey, customScreenWidgetList)
                screenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                upDateScreenViews()
                onRefresh()
            }
        }
    }

    override fun doFilterRefreshData(data: SortTypeData) {
        // Saves the chosen sort under sortKey, applies it and reloads.
        shopViewModel.saveSortData(sortKey, data)
        sortTypeData = data
        onRefresh()
    }

    override fun doOpenScreenView() {
        // The first open fetches the config, and onScreenDataLoaded then opens the drawer. Later
        // opens rebuild the rows from the working list, dropping unsubmitted drawer edits. If the
        // fetched config was empty, the adapter stays empty and each open fetches again.
        if (screenAdapter.data.isEmpty()) {
            requestScreenConfig()
        } else {
            openScreenDrawer()
        }
    }
}
