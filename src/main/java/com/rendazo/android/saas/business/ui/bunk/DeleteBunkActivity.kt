/*
 * Shows a paged list of bunk records with pull-to-refresh, load-more, a title sort menu, a filter
 * bar and a right-side filter drawer, and lets users with the right permission start a new record
 * from a picked map point. Setup parses the launch params, wires the views and asks the view model
 * for the filter and sort settings saved under per-user keys; LiveData observers then feed the
 * results back into the page. Every refresh first requests a location and then calls
 * requestBunkList(1), which builds one JSON body from sortData, the checked title option, the
 * filled filter values, the stage type and the coordinates. Filter state lives in three places:
 * serverScreenList (last saved list), screenWidgetList (working list that is sent and counted) and
 * the drawer adapter's deep-cloned copies, which are written back only on submit.
 */
package com.rendazo.android.saas.business.ui.bunk

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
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
import com.rendazo.android.saas.business.data.BunkData
import com.rendazo.android.saas.business.databinding.BusinessActivityBunkListBinding
import com.rendazo.android.saas.business.ui.adapter.DeleteBunkListAdapter
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TemplateGroup
import com.rendazo.android.saas.common.data.TemplateItem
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

/**
 * Registered under this route path. The three interfaces route swipe-to-refresh, the drawer
 * buttons and the filter bar's sort and open-drawer events back into this activity.
 */
@RouterAnno(path = "DELETE_BUNK_MANAGER_PAGE")
class DeleteBunkActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener, BusinessFilterScreenLayout.onFilterScreenListener {

    /**
     * Assigned inside getViewBinding, so it is usable only after the base class has called that
     * method.
     */
    lateinit var viewBinding: BusinessActivityBunkListBinding

    /**
     * Stays null only when the params extra is absent or parsing fails before it is read; a params
     * object without the key gives 0, because optInt defaults to 0. A null value blocks the
     * filter-config request and the search button.
     */
    private var sourceType: Int? = null

    /**
     * Parsed from the launch params; its stageType feeds the storage keys, the list request's
     * status field and the filter-config request, and its child list drives the add button.
     */
    private var menuPermissionData: AppMenuPermissionsDataItem? = null

    /**
     * Child permissions copied from menuPermissionData; onBunkDataLoaded scans their codes to
     * decide whether the add button appears.
     */
    private val childPermissions: MutableList<AppMenuPermissionsDataItem> = mutableListOf()

    //筛选需要
    private val screenViewList = mutableListOf<View>()
    /**
     * Working filter list: getScreenSelectData sends its filled values and updateScreenCount
     * counts them; submit overwrites its entries by dataKey.
     */
    private var screenWidgetList: MutableList<ScreenModuleCustomEntity> = mutableListOf()
    /**
     * Last filter list emitted from storage, kept as the base that onScreenDataLoaded merges
     * freshly fetched config into.
     */
    private var serverScreenList: MutableList<ScreenModuleCustomEntity> = mutableListOf()

    /**
     * The generated getter would be named getViewModel and clash on the JVM with the
     * getViewModel() method below, so the getter is given another JVM name.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: BunkViewModel by viewModels()
    private val listAdapter by lazy { DeleteBunkListAdapter() }
    /**
     * Tracks the current page for listAdapter; its load-more callback and onRefresh both go
     * through requestBunkList.
     */
    private val loadMoreHelper by lazy { LoadMoreHelper(listAdapter) }


    /**
     * Created in initViews; any read before initViews runs throws, which is why the storage
     * observer touches it only while the drawer is open.
     */
    private lateinit var mScreenAdapter: ScreenModuleCustomAdapter


    /**
     * Inflated once by updateTotalCount and reused, so repeated loads do not stack extra headers.
     */
    private var headerView: View? = null
    /**
     * Time of the last refresh started from onResume, used to skip resumes that follow within 500
     * ms.
     */
    private var lastResumeTime = 0L

    private val titleSortAdapter by lazy { SortAdapter<TitlePullDownData>() }
    /**
     * Sort chosen in the filter bar or restored from storage; when null, both sort fields are left
     * out of the list request.
     */
    private var sortData: SortTypeData? = null

    /**
     * Set by each location callback and cleared when location fails, so a stale position is never
     * sent.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    /**
     * Map point picked through the add button; onTemplateLoaded passes it to the creation page.
     */
    private var poiItem: PoiItem? = null

    /**
     * Storage key for the filter list, built in loadLocalData from user id, business type and
     * stage type.
     */
    private lateinit var mScreenKey: String

    /**
     * Storage key for the sort choice, built the same way as mScreenKey.
     */
    private lateinit var mSortKey: String

    /**
     * Also stores the inflated binding in viewBinding so the rest of the class can reach the
     * views.
     */
    override fun getViewBinding(): ViewBinding =
        BusinessActivityBunkListBinding.inflate(layoutInflater).apply {
            viewBinding = this
        }

    /**
     * Registers all view model observers; each loading dialog shown by a request is dismissed here
     * on success and on failure alike.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        val title = intent?.getStringExtra("title")
        viewBinding.homeLayout.titleView.apply {
            setTitle(title)
            back(this@DeleteBunkActivity)
        }

        //获取自定义筛选返回分自定义筛选和首次拉取自定义筛选
        getViewModel().screenCustomLiveData.observe(this) {
            // Both lists are reset from the same emission, and a null emission empties both.
            serverScreenList.clear()
            serverScreenList.addAll(it ?: mutableListOf())
            screenWidgetList.clear()
            screenWidgetList.addAll(it ?: mutableListOf())
            updateScreenCount()
            AppLogUtils.onPrintLog("页面第一次拉取的List=${screenWidgetList}")
            Log.v(
                "OwnBunkActivity",
                "isDrawerOpen=${viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)}"
            )
            // While the drawer is open, typically after returning from the filter config page, the
            // drawer contents are rebuilt from a deep clone merged with the adapter's current
            // items and the list is reloaded; with the drawer closed only the lists and the count
            // change.
            if (viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                val copyList = CloneUtils.deepClone(
                    screenWidgetList,
                    object : TypeToken<MutableList<ScreenModuleCustomEntity>>() {}.type
                ) as? MutableList<ScreenModuleCustomEntity>
                copyList?.let { view_list ->
                    val list = BusinessScreenUtils.doMergeAdapterScreenData(
                        view_list, mScreenAdapter.data
                    )
                    // screenViewList is shared with the adapter and with the keyboard check in
                    // dispatchTouchEvent, so it is cleared before the drawer is refilled.
                    screenViewList.clear()
                    mScreenAdapter.data.clear()
                    mScreenAdapter.data.addAll(list)
                    mScreenAdapter.notifyDataSetChanged()
                }
                onRefresh()
            }

        }
        //获取MMKV本地筛选排序数据
        getViewModel().sortLiveData.observe(this) {
            // Only a non-null value replaces sortData; a null emission keeps the previous sort.
            it?.let {
                sortData = it
            }
        }
        //获取首页请求
        getViewModel().bunkCustomLiveData.observe(this) {
            // Hands the page records to loadMoreHelper, using an empty list when the response has
            // none, and then updates the header, title menu and buttons.
            onSuccess { data ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.loadMore(data?.data?.records ?: mutableListOf())
                onBunkDataLoaded(data)
            }
            // Stops the spinner and marks load-more as failed so the helper can offer a retry.
            onFailed { _, _, _, _ ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.isLoadMoreFail()
            }
        }
        //获取自定义筛选
        getViewModel().customScreenLiveData.observe(this) {
            // Response to requestCustomScreen; a successful result can open the drawer.
            onSuccess { data ->
                dismissLoadingDialog()
                onScreenDataLoaded(data)
            }
            onFailed { _, _, _, _ ->
                dismissLoadingDialog()
            }
        }
        // Response to requestShopTemplate, started from the add button.
        getViewModel().templateLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                onTemplateLoaded(it)
            }
            onFailed { _, _, _, _ ->
                dismissLoadingDialog()
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // The params extra is a JSON string; everything parsed here must be ready before
        // loadLocalData, because the storage keys depend on stageType.
        intent?.getStringExtra("params")?.apply {
            try {
                val jsonObject = JSONObject(this)
                sourceType = jsonObject.optInt("sourceType")
                //设置一层父类的数据，管理自定义筛选需要的权限
                menuPermissionData =
                    GsonUtils.fromJson<AppMenuPermissionsDataItem>(
                        jsonObject.opt("menuButtonPermissionData")?.toString(),
                        object : TypeToken<AppMenuPermissionsDataItem?>() {}.type
                    )
                // Copies the child permissions only when there are any, so childPermissions stays
                // empty otherwise.
                if (!menuPermissionData?.child.isNullOrEmpty()) {
                    childPermissions.addAll(menuPermissionData!!.child!!)
                }
            } catch (e: Throwable) {
                // A bad params string is reported to the crash service and the page continues with
                // whatever fields were set before the error.
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
            }
        }
        // All three drawer buttons are dispatched through onViewClick by view id.
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.sideLayout.customScreenTv.setOnClickListener(this)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)
        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        // Gives every list card 12 dp of spacing on the bottom, left and right.
        viewBinding.homeLayout.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = SizeUtils.dp2px(12f)
                outRect.right = SizeUtils.dp2px(12f)
                outRect.left = SizeUtils.dp2px(12f)
            }
        })
        viewBinding.homeLayout.recycleView.adapter = listAdapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            // 设置进度指示器的颜色.
            DrawableHelper.getColor(
                this,
                com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // loadMoreHelper decides which page to ask for; this callback only forwards that number to
        // requestBunkList.
        loadMoreHelper.setLoadMoreListener { page ->
            requestBunkList(page)
        }
        listAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // Tapping a row opens the web detail page built from the row's id with the shop business
        // type.
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                val item = listAdapter.data[position]
                LinkUtils.go(
                    this@DeleteBunkActivity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                        pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                            item.id,
                            AppLocalConfig.AppH5Url.BusinessType.SHOP.type
                        )
                    )
                )
            }
        })
        // loadLocalData must follow params parsing for the keys, and initViews needs sourceType to
        // build the drawer adapter.
        loadLocalData()
        initViews()
    }

    /**
     * Builds the conditionList sent to the server: each entry with a non-empty value becomes one
     * JSON object, whatever its isSelected status. Example: three entries where one has no value
     * give an array of two objects.
     */
    private fun getScreenSelectData(): JSONArray {
        val mutableListOf = mutableListOf<JSONObject>()
        screenWidgetList.forEach {
            if (it.value.isNullOrEmpty()) {
                return@forEach
            }
            val jsonObject = JSONObject()
            jsonObject.put("conditionValue", it.value)
            jsonObject.put("dictType", it.dictType)
            jsonObject.put("filedKey", it.dataKey)
            jsonObject.put("inputType", it.inputType)
            jsonObject.put("isSystem", it.isSystem)
            jsonObject.put("rule", it.ruleType)
            jsonObject.put("searchType", it.searchType)
            mutableListOf.add(jsonObject)
            Log.v("OwnBunkActivity", "--- jsonObject=${jsonObject}")
        }
        return JSONArray(mutableListOf)
    }

    /**
     * Counts entries that both have a value and are in the open status, and shows that number on
     * the filter bar. Example: two filled entries, one of them not open, show 1.
     */
    @SuppressLint("SetTextI18n")
    private fun updateScreenCount() {
        var filterCount = 0
        if (screenWidgetList.isNotEmpty()) {
            screenWidgetList.forEach {
                if (!it.value.isNullOrEmpty() && it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                    filterCount++
                }
            }
        }
        viewBinding.homeLayout.topLayout.upDateScreenViews(filterCount)
    }

    /**
     * Redraws the title's sort label and arrow: the closed icon when the sort panel is hidden, the
     * open one otherwise. Its click handler toggles the panel and calls this method again so the
     * arrow matches.
     */
    private fun refreshTitleScreen() {
        val result1 = if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) {
            ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_close)
        } else {
            ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_open)
        }
        // singleOrNull on the filtered list yields null when no option or more than one option is
        // checked, which leaves the title label empty.
        val checkedSortLabel =
            titleSortAdapter.data.filter { listItem -> listItem.isCheckedOption == true }
                .singleOrNull()?.value
        viewBinding.homeLayout.titleView.upoDateTitleScreen(
            checkedSortLabel,
            result1,
            object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) {
                        viewBinding.homeLayout.titleSortLayout.visibility = View.VISIBLE
                    } else {
                        viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                    }
                    refreshTitleScreen()
                }
            })
    }

    /**
     * Does nothing without a sourceType; otherwise shows a loading dialog that the
     * customScreenLiveData observer dismisses.
     */
    private fun requestCustomScreen() {
        sourceType?.let {
            showLoadingDialog("")
            val jsonData = JSONObject()
            jsonData.put("bizType", sourceType)
            jsonData.put("phaseState", menuPermissionData?.stageType)
            getViewModel().getCustomScreening(jsonData.toString())
        }
    }

    /**
     * Asks for creation templates with fixed query fields; the answer arrives through
     * templateLiveData and goes to onTemplateLoaded.
     */
    fun requestShopTemplate() {
        showLoadingDialog("")
        val json = JSONObject()
        json.put("subType", JSONArray(listOf(1)))
        json.put("templateType", 1)
        getViewModel().getShopTemplate(json.toString())
    }

    private fun getViewModel(): BunkViewModel = viewModel


    /**
     * Shows the total record count in a list header, using 0 when the total is null.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTotalCount(total: Int?) {
        if (headerView == null) {
            headerView = LayoutInflater.from(this)
                .inflate(com.rendazo.android.saas.base.R.layout.lib_base_recycle_view_count_header_layout, null)
            headerView?.let {
                listAdapter.addHeaderView(it)
            }
        }
        val textView: TextView? = headerView?.findViewById<TextView>(com.rendazo.android.saas.base.R.id.total_tv)
        textView?.text = "共计 ${total ?: 0} 条数据"
    }

    /**
     * Builds both storage keys and asks the view model to load the saved filter list and sort;
     * their values come back through screenCustomLiveData and sortLiveData.
     */
    private fun loadLocalData() {
        mScreenKey = MMKVUtils.doCreateBusinessScreenKey(
            SaasUserManager.getUser()?.id,
            AppLocalConfig.AppH5Url.BusinessType.SHOP.type,
            menuPermissionData?.stageType
        )
        mSortKey = MMKVUtils.doCreateBusinessSortKey(
            SaasUserManager.getUser()?.id,
            AppLocalConfig.AppH5Url.BusinessType.SHOP.type,
            menuPermissionData?.stageType
        )
        Log.v("MMKVUtils", " --- mScreenKey = ${mScreenKey} --- mSortKey = ${mSortKey}")
        getViewModel().getScreenCustomData(mScreenKey)
        getViewModel().getSortData(mSortKey)
    }

    /**
     * Sets up the title sort list and the drawer's filter list with its adapter.
     */
    private fun initViews() {
        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        // Keeps exactly one title option checked, hides the panel, updates the label and reloads
        // from page 1.
        titleSortAdapter.setOnItemClickListener { _, _, position ->
            titleSortAdapter.data.forEach { it.isCheckedOption = false }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            refreshTitleScreen()
            onRefresh()
        }

        // Passes screenViewList to the adapter; sourceType falls back to -1 when absent.
        mScreenAdapter = ScreenModuleCustomAdapter(sourceType ?: -1, screenViewList)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = SizeUtils.dp2px(16f)
                outRect.right = SizeUtils.dp2px(12f)
                outRect.left = SizeUtils.dp2px(12f)
            }
        })
        viewBinding.sideLayout.screenRecycleView.adapter = mScreenAdapter
        mScreenAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
    }


    /**
     * Runs on every successful page load, so the header, title options, filter bar data and title
     * buttons are set again each time.
     */
    fun onBunkDataLoaded(data: BunkData?) {
        updateTotalCount(data?.data?.total)
        if (data != null) {
            titleSortAdapter.addAllData(data.titlePullDown)
            refreshTitleScreen()
            viewBinding.homeLayout.topLayout.bindFilterData(data.sortTypeList)
            viewBinding.homeLayout.titleView.initRightSecImageView(
                com.rendazo.android.saas.base.R.drawable.lib_base_search_blue_ic,
                0,
                object : OnAntiShakeClickListener {
                    @SuppressLint("SuspiciousIndentation")
                    override fun onViewClick(v: View) {
                        // The search page opens only when sourceType is known, carrying it and the
                        // permission item.
                        sourceType?.let {
                            Router.with()
                                .host(ModuleConfig.Business.Host.value)
                                .path(ModuleConfig.Business.BusinessSearchPage.value)
                                .putInt("sourceType", it)
                                .putParcelable("menuButtonPermissionData", menuPermissionData)
                                .forward()
                        }
                    }
                })
            // The add button appears only if some child permission's code contains the add-button
            // code; its tap first lets the user pick a map point and requests templates only when
            // a point was picked.
            if (childPermissions.any {
                    it.code?.contains(
                        AppLocalConfig.BusinessButtonData.bunkAddBtn.code ?: ""
                    ) == true
                }) {
                viewBinding.homeLayout.titleView.initRightImageView(
                    com.rendazo.android.saas.base.R.drawable.lib_base_add_collect_cion,
                    0,
                    object : OnAntiShakeClickListener {
                        override fun onViewClick(v: View) {
                            GAMapUtils.getMapLocationPoiItem(this@DeleteBunkActivity) { item ->
                                if (item != null) {
                                    poiItem = item
                                    requestShopTemplate()
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * A null or empty config leaves everything unchanged and the drawer closed. Otherwise the
     * saved list is merged with the fetched config, the merged list is saved under mScreenKey and
     * the drawer opens.
     */
    fun onScreenDataLoaded(data: List<ScreenModuleCustomEntity>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        screenWidgetList.clear()
        screenWidgetList.addAll(
            BusinessScreenUtils.doMergeScreenData(
                serverScreenList,
                data
            )
        )
        getViewModel().saveScreenCustomData(mScreenKey, screenWidgetList)
        openScreenDrawer()
    }

    /**
     * With a single template, the creation page is opened directly using the first item of the
     * first group as templateId (0 when its value is null) and that group's code, parsed to an
     * Int, to choose the route. Otherwise the stage type, anti-cheat flag, create status, picked
     * point and template groups are packed into one JSON string, set as the link's ext and opened
     * from the top activity.
     */
    fun onTemplateLoaded(data: ShopTemplateData?) {
        if (data != null) {
            if (data.signleTemplate == true) {
                val templateId = (data.groupList?.get(0)?.items?.get(0) as TemplateItem).value ?: 0
                val templateType = (data.groupList?.get(0) as TemplateGroup).groupCode?.toIntOrNull()
                Router.with(this)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(
                        AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(
                            templateType
                        )
                    )
                    .putInt("templateId", templateId)
                    .putInt(
                        "stageType",
                        menuPermissionData?.stageType ?: -1
                    )
                    .putBoolean(
                        "isAntiCheatFlag",
                        data.isAntiCheatFlag == true
                    )
                    .putInt(
                        ModuleConfig.Collect.CollectDataStatusValues.value,
                        CollectDataStatus.CREATE_COLLECT_DATA.value
                    )
                    .putParcelable(
                        ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poiItem
                    )
                    .forward()
            } else {
                val json = JSONObject()
                json.put(
                    "stageType",
                    menuPermissionData?.stageType
                )
                json.put(
                    "isAntiCheatFlag",
                    data.isAntiCheatFlag
                )
                json.put(
                    ModuleConfig.Collect.CollectDataStatusValues.value,
                    CollectDataStatus.CREATE_COLLECT_DATA.value
                )
                json.put(
                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                    GsonUtils.toJson(poiItem)
                )
                json.put(
                    "template_list_data",
                    GsonUtils.toJson(data.groupList)
                )
                data.apply {
                    link.ext = "${json}"
                    LinkUtils.go(ActivityUtils.getTopActivity(), link)
                }
            }
        }
    }

    /**
     * Location is always requested first; both success and failure reset the paging and load page
     * 1, so the list reloads even without a position.
     */
    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(location: AMapLocation?) {
                dismissLoadingDialog()
                longitude = location?.longitude
                latitude = location?.latitude
                loadMoreHelper.resetStatus()
                requestBunkList(1)
            }

            override fun onLocationFailed(msg: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                requestBunkList(1)
            }
        })
    }

    /**
     * lastResumeTime changes only when a refresh actually starts. Example: a resume at 1000 ms
     * refreshes, one at 1300 ms is skipped and one at 1600 ms refreshes again.
     */
    override fun onResume() {
        super.onResume()
        // 500ms 内不重复刷新，筛选抽屉打开时不刷新
        if (System.currentTimeMillis() - lastResumeTime > 500L) {
            if (!viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                lastResumeTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    /**
     * Builds the list request with a fixed page size of 10. The spinner check reads the helper's
     * own page counter, not the page argument.
     */
    fun requestBunkList(page: Int) {
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val body = JSONObject()
        body.put("sortType", sortData?.sortType)
        body.put("sortPattern", sortData?.sortPattern)
        body.put(
            "titlePullDownKey",
            if (titleSortAdapter.data.isNotEmpty()) {
                // singleOrNull() gives null unless exactly one title option is checked. The click
                // handler in initViews keeps one item checked once the user picks one.
                titleSortAdapter.data.singleOrNull {
                    it.isCheckedOption == true
                }?.key
            } else {
                null
            }
        )
        // Only filter entries with a value are included; see getScreenSelectData.
        body.put("conditionList", getScreenSelectData())
        // The list is filtered by the permission item's stageType, sent as status.
        body.put(
            "status",
            menuPermissionData?.stageType ?: null
        )
        // JSONObject.put with a null value removes the key, so after a failed location lon and lat
        // are left out of the body.
        body.put("lon", longitude)
        body.put("lat", latitude)
        body.put("current", page)
        body.put("size", 10)
        getViewModel().getCustomBunkList(body.toString())
    }

    /**
     * Rebuilds the drawer from a deep clone of screenWidgetList, showing only entries in the open
     * status, so edits in the drawer do not touch the working list until submit.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        screenViewList.clear()
        mScreenAdapter.data.clear()
        val copyList = CloneUtils.deepClone(
            screenWidgetList,
            object : TypeToken<MutableList<ScreenModuleCustomEntity>>() {}.type
        ) as? MutableList<ScreenModuleCustomEntity>
        copyList?.forEach { entity ->
            if (entity.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                mScreenAdapter.addData(
                    ScreenModuleCustomMultiEntity(
                        entity
                    )
                )
            }
        }
        mScreenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(GravityCompat.END, true)
    }

    /**
     * 点击外侧区域隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Set only by the filter bar's touch callback; when set, that value is returned and the
        // event does not reach super.
        var touchResult: Boolean? = null
        ev?.apply {
            if (action == MotionEvent.ACTION_DOWN) {
                viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(ev) {
                    touchResult = it
                }
                val isTitleTouch = TouchEvent.isTouchPointInView(
                    viewBinding.homeLayout.titleView,
                    ev.rawX.toInt(),
                    ev.rawY.toInt()
                )
                val isListTouch = TouchEvent.isTouchPointInView(
                    viewBinding.homeLayout.titleRecycleView,
                    ev.rawX.toInt(),
                    ev.rawY.toInt()
                )
                // A press outside both the title and the sort list closes the sort panel and
                // resets the title arrow.
                if (!isTitleTouch && !isListTouch) {
                    viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                    refreshTitleScreen()
                }
            }
        }
        // Runs for every event, using screenViewList to tell whether the touch landed on one of
        // the drawer's input views.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(
            currentFocus,
            ev,
            screenViewList
        )
        return touchResult ?: super.dispatchTouchEvent(ev)
    }

    /**
     * Saves the new sort under mSortKey before reloading, so the choice survives a restart of the
     * page.
     */
    override fun doFilterRefreshData(data: SortTypeData) {
        getViewModel().saveSortData(mSortKey, data)
        sortData = data
        onRefresh()
    }

    /**
     * The first opening fetches the filter config from the server. Later openings rebuild from
     * screenWidgetList, unless the earlier result left the adapter empty, in which case it fetches
     * again.
     */
    override fun doOpenScreenView() {
        if (mScreenAdapter.data.isEmpty()) {
            requestCustomScreen()
        } else {
            openScreenDrawer()
        }
    }

    /**
     * Reset clears values only in the drawer copies, so nothing is saved or sent until submit.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.reset_tv -> {
                mScreenAdapter.data.forEach {
                    it.itemData.value = null
                    it.itemData.showUiValue = null
                }
                mScreenAdapter.notifyDataSetChanged()
            }

            R.id.submit_tv -> {
                // Each drawer item replaces the working-list entry with the same dataKey. Example:
                // a drawer item with key k and value v overwrites the working entry k; entries not
                // shown in the drawer keep their values.
                mScreenAdapter.data.forEachIndexed { _, entity ->
                    screenWidgetList.forEachIndexed { i, it ->
                        if (entity.itemData.dataKey == it.dataKey) {
                            screenWidgetList[i] = entity.itemData
                        }
                    }
                }
                Log.v(
                    "OwnBunkActivity",
                    " --- mScreenAdapter=${mScreenAdapter.data.size} --- mCustomScreenWidgetList=${screenWidgetList.size}"
                )
                getViewModel().saveScreenCustomData(mScreenKey, screenWidgetList)
                mScreenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                updateScreenCount()
                onRefresh()
            }

            // Opens the filter config page with the storage key. On RESULT_OK the saved list is
            // reloaded, and because the drawer is still open the storage observer rebuilds it and
            // refreshes the list.
            R.id.custom_screen_tv -> {
                Router.with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.ScreenConfigPage.value)
                    .putString("mmkvKey", mScreenKey)
                    .putInt("bizType", sourceType ?: -1)
                    .putInt("phaseState", menuPermissionData?.stageType ?: -1)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            getViewModel().getScreenCustomData(mScreenKey)
                        }
                    }
            }
        }
    }

}
