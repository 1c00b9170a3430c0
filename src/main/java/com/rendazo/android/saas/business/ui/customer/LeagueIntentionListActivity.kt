/*
 * Shows a paged, pull-to-refresh list of league intention records with sorting, a title dropdown
 * and a side drawer of custom filters, and starts creating a new record from a picked map location
 * and a shop template. On each resume the view model is asked for the saved sort; its observer
 * loads the saved filter config, and that observer refreshes the list, so a resume reloads page
 * one with the current sort, filters and title option. screenEntityList is the working filter
 * state: it is rebuilt from fetched config, deep-copied into the drawer adapter for editing,
 * written back on submit, saved under mScreenKey and turned into each request's conditionList.
 * List results feed LoadMoreHelper, the count header and the title, sort and add controls.
 */
package com.rendazo.android.saas.business.ui.customer

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.AppLogUtils
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.MMKVUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.TouchEvent
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.utils.map.GAMapUtils
import com.rendazo.android.saas.business.data.CustomerData
import com.rendazo.android.saas.business.data.CustomerItemData
import com.rendazo.android.saas.business.databinding.BusinessActivityCustomerLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.LeagueIntentionListAdapter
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@RouterAnno(
    path = "LEAGUE_INTENTION_PAGE"
)
/**
 * The activity is its own swipe-refresh, click and filter-bar listener, so onRefresh, onViewClick,
 * doFilterRefreshData and doOpenScreenView are the entry points from the swipe layout, the drawer
 * buttons and the top filter bar.
 */
class LeagueIntentionListActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener, BusinessFilterScreenLayout.onFilterScreenListener {

    private lateinit var viewBinding: BusinessActivityCustomerLayoutBinding
    /**
     * Inflated once on the first list result and added as the adapter's header; later results only
     * update its text.
     */
    private var headerView: View? = null
    /**
     * Time of the last resume that triggered a sort reload, used to skip resumes less than 500 ms
     * apart.
     */
    private var lastResumeTime: Long = 0
    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<CustomerViewModel>()

    //列表
    private val listAdapter by lazy { LeagueIntentionListAdapter() }
    private val loadMoreHelper by lazy {
        // Wraps the list adapter for paging; its page value decides whether a request shows the
        // swipe spinner, and its load-more callback supplies the page to fetch.
        LoadMoreHelper<CustomerItemData>(listAdapter)
    }
    private val titleSortAdapter by lazy {
        // Holds the title dropdown options from each list result; exactly one checked option gives
        // the title text and the request's titlePullDownKey.
        SortAdapter<TitlePullDownData>()
    }

    //筛选
    private val screenEntityList = mutableListOf<ScreenModuleCustomEntity>()
    private lateinit var mScreenAdapter: ScreenModuleCustomAdapter
    /**
     * Button permissions from the launch params' menu item children; only the add button code is
     * checked, in onBindListData.
     */
    private val buttonPermissions = mutableListOf<AppMenuPermissionsDataItem>()
    /**
     * Shared with the drawer adapter, which gets this list in its constructor; cleared whenever
     * the adapter's items are rebuilt, and passed to the keyboard hiding in dispatchTouchEvent.
     */
    private val outsideTouchViews = mutableListOf<View>()
    /**
     * Latest filter config exactly as fetched, kept as the base that server screening data is
     * merged onto in onBindScreenData.
     */
    private val originalScreenList = mutableListOf<ScreenModuleCustomEntity>()

    /**
     * Taken from the launch params' sourceType; null if params are missing or fail to parse, in
     * which case screening and search are not requested.
     */
    private var bizType: Int? = null
    /**
     * Set together with leagueClientId and leagueStatus by the add flow's dialog callback, then
     * read by onShopTemplateLoaded when building the creation route or link.
     */
    internal var poiItem: PoiItem? = null
    private var menuPermissionsItem: AppMenuPermissionsDataItem? = null
    internal var leagueClientId: Long? = null
    internal var leagueStatus: Long? = null
    /**
     * Storage keys built in initSortKeys from the user id, the business type and the stage type;
     * they must be set before any observer or click uses them.
     */
    private lateinit var mScreenKey: String
    private lateinit var mSortKey: String
    private var sortTypeData: SortTypeData? = null

    /**
     * Builds the conditionList for the list request from every filter entity that has a non-empty
     * value, whatever its open state. For example an entity with value "a" and dataKey "k" yields
     * one object with conditionValue "a" and filedKey "k" plus its dict, input, system, rule and
     * search fields.
     */
    private fun getScreenSelectData(): JSONArray {
        val jsonArray = JSONArray()
        screenEntityList.forEach { entity ->
            if (!entity.value.isNullOrEmpty()) {
                val scaleItem = JSONObject()
                scaleItem.put("conditionValue", entity.value)
                scaleItem.put("dictType", entity.dictType)
                scaleItem.put("filedKey", entity.dataKey)
                scaleItem.put("inputType", entity.inputType)
                scaleItem.put("isSystem", entity.isSystem)
                scaleItem.put("rule", entity.ruleType)
                scaleItem.put("searchType", entity.searchType)
                jsonArray.put(scaleItem)
                Log.v("OwnBunkActivity", "--- jsonObject=$scaleItem")
            }
        }
        return jsonArray
    }

    /**
     * Counts entities that both have a value and are IS_OPEN, so a filled but hidden filter is
     * sent in requests but not counted; for example five entities, three with values, two of those
     * open, show a count of 2.
     */
    private fun updateFilterCount() {
        var selectedCount = screenEntityList.count { entity ->
            !entity.value.isNullOrEmpty()
                    && entity.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type
        }
        viewBinding.homeLayout.topLayout.upDateScreenViews(selectedCount)
    }

    /**
     * Picks the closed or open arrow from the dropdown's current visibility and shows the checked
     * option's value in the title; with zero or several checked options singleOrNull gives a null
     * value.
     */
    private fun updateTitleScreen() {
        val drawable = when {
            viewBinding.homeLayout.titleSortLayout.visibility == View.GONE -> ContextCompat.getDrawable(
                this, R.drawable.lib_base_icon_sort_unselect_close
            )

            else -> ContextCompat.getDrawable(
                this, R.drawable.lib_base_icon_sort_unselect_open
            )
        }
        val valueStr= titleSortAdapter.data.singleOrNull { item ->
            item.isCheckedOption
        }?.value
        // Each title tap toggles the dropdown and calls this method again so the arrow and click
        // handler follow the new visibility.
        viewBinding.homeLayout.titleView.upoDateTitleScreen(valueStr, drawable, object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                viewBinding.homeLayout.titleSortLayout
                    .visibility = when {
                    viewBinding.homeLayout.titleSortLayout.visibility == View.GONE -> View.VISIBLE
                    else -> View.GONE
                }
                updateTitleScreen()
            }
        })
    }

    /**
     * Asks the view model for the server's screening fields for this business type and stage; the
     * result arrives in customScreenLiveData and is handled by onBindScreenData, which opens the
     * drawer.
     */
    private fun requestCustomScreening() {
        showLoadingDialog("")
        // The loading dialog is shown before this check, and no request is sent when bizType is
        // null.
        bizType?.let { businessType ->
            val bodyBuild = JSONObject()
            bodyBuild.put("bizType", businessType)
            bodyBuild.put("phaseState", menuPermissionsItem?.stageType)
            getViewModel().getCustomScreening(bodyBuild.toString())
        }
    }

    /**
     * 初始化筛选view
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initSortScreenView() {
        viewBinding.homeLayout.titleRecycleView.layoutManager =
            LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        // Making the tapped option the only checked one keeps the single-selection rule that
        // singleOrNull relies on; for three options and a tap on position 1, only index 1 stays
        // checked, then the dropdown closes and page one is reloaded.
        titleSortAdapter.setOnItemClickListener { _, _, position ->
            titleSortAdapter.data.forEach {
                it.isCheckedOption = false
            }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            updateTitleScreen()
            onRefresh()
        }
        // The drawer adapter is created here with bizType, so bizType must already be parsed from
        // the launch params; -1 is passed when it is null.
        mScreenAdapter = ScreenModuleCustomAdapter(bizType ?: -1, outsideTouchViews)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        viewBinding.sideLayout.screenRecycleView.adapter = mScreenAdapter
        mScreenAdapter.setEmptyView(R.layout.lib_base_view_no_content)
    }

    override fun getViewBinding(): ViewBinding {
        // The binding is assigned here and used by every other method, so any view access must
        // come after this call.
        viewBinding = BusinessActivityCustomerLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * 初始化事件
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.apply {
            setTitle(intent?.getStringExtra("title"))
            back(this@LeagueIntentionListActivity)
        }

        // Observers form a chain: sort data leads to a filter config request, the config leads to
        // a list refresh, and list, screening and template results update the views.
        with(viewModel) {
            screenCustomLiveData.observe(this@LeagueIntentionListActivity) { dataList ->
                originalScreenList.clear()
                originalScreenList.addAll(dataList ?: arrayListOf())
                screenEntityList.clear()
                screenEntityList.addAll(dataList ?: arrayListOf())
                updateFilterCount()
                AppLogUtils.onPrintLog("页面第一次拉取的List=${screenEntityList}")
                Log.v("OwnBunkActivity", "isDrawerOpen=${viewBinding.drawerLayout.isDrawerOpen(Gravity.END)}")
                when {
                    // When the drawer is open the user may be editing, so the new config is
                    // deep-copied and merged with the adapter's current items instead of
                    // discarding them.
                    viewBinding.drawerLayout.isDrawerOpen(Gravity.END) -> {
                        // 抽屉已打开时，把最新配置合并进当前筛选项
                        val jsonData = CloneUtils.deepClone<List<ScreenModuleCustomEntity>>(
                            screenEntityList,
                            object : TypeToken<List<ScreenModuleCustomEntity>>() {}.type
                        )
                        // A null copy leaves the drawer items unchanged, but the list is still
                        // refreshed below.
                        if (jsonData != null) {
                            val tempCallBackResultDataList =
                                BusinessScreenUtils.doMergeAdapterScreenData(jsonData, mScreenAdapter.data)
                            // The adapter's touch views are cleared together with its items, since
                            // they belong to the old item views.
                            outsideTouchViews.clear()
                            mScreenAdapter.data.clear()
                            mScreenAdapter.data.addAll(tempCallBackResultDataList)
                            mScreenAdapter.notifyDataSetChanged()
                        }
                        onRefresh()
                    }

                    else -> {
                        onRefresh()
                    }
                }
            }
            // A null sort result keeps the previous sortTypeData; either way the saved filter
            // config is then loaded, which in turn refreshes the list.
            sortLiveData.observe(this@LeagueIntentionListActivity) {
                sortTypeData = it ?: sortTypeData
                getScreenCustomData(mScreenKey)
            }
            leagueLiveData.observe(this@LeagueIntentionListActivity) {
                // Both outcomes stop the loading dialog and spinner; success passes the records to
                // LoadMoreHelper and rebinds header and title controls, failure lets
                // LoadMoreHelper record the failed load.
                onSuccess { data ->
                    dismissLoadingDialog()
                    viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                    loadMoreHelper.setSuccess(data?.data?.records)
                    onBindListData(data)
                }
                onFailed {
                    dismissLoadingDialog()
                    viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                    loadMoreHelper.setFail()
                }
            }
            customScreenLiveData.observe(this@LeagueIntentionListActivity) {
                // Screening results replace the working filters and open the drawer through
                // onBindScreenData.
                onSuccess { requestParamList ->
                    dismissLoadingDialog()
                    onBindScreenData(requestParamList)
                }
                onFailed {
                    dismissLoadingDialog()
                }
            }
            templateLiveData.observe(this@LeagueIntentionListActivity) {
                // The template result decides between going straight to the creation page or
                // showing a template picker.
                onSuccess { mTemplatesData ->
                    dismissLoadingDialog()
                    onShopTemplateLoaded(mTemplatesData)
                }
                onFailed {
                    dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * With a single template the first group's first item gives the template id and the group code
     * chooses the route path, and the client id, status and location are passed as extras, with -1
     * for a null id or status. Otherwise the whole group list and the same values are put into a
     * JSON string and opened as a template page link titled with the menu name.
     */
    private fun onShopTemplateLoaded(mTemplatesData: ShopTemplateData?) {
        mTemplatesData ?: return
        val signleTemplate = mTemplatesData.signleTemplate
        if (signleTemplate) {
            val templateId = mTemplatesData.groupList[0].items[0].value
            val groupCode = mTemplatesData.groupList[0].groupCode
            Router.with(this@LeagueIntentionListActivity)
                .host(ModuleConfig.Collect.Host.value)
                .path(
                    AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(
                        groupCode.toIntOrNull()
                    )
                )
                .putInt("templateId", templateId)
                .putInt(
                    ModuleConfig.Collect.CollectDataStatusValues.value,
                    CollectDataStatus.CREATE_COLLECT_DATA.value
                )
                .putLong(
                    ModuleConfig.Collect.CollectLeagueClientId.value,
                    leagueClientId ?: -1L
                )
                .putLong(
                    ModuleConfig.Collect.CollectLeagueStatusKey.value,
                    leagueStatus ?: -1L
                )
                .putParcelable(
                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                    poiItem
                )
                .forward()
        } else {
            val jsonObject = JSONObject()
            jsonObject.put(
                ModuleConfig.Collect.CollectDataStatusValues.value,
                CollectDataStatus.CREATE_COLLECT_DATA.value
            )
            jsonObject.put(
                ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                GsonUtils.toJson(poiItem)
            )
            jsonObject.put(
                "template_list_data",
                GsonUtils.toJson(mTemplatesData.groupList)
            )
            jsonObject.put(
                ModuleConfig.Collect.CollectLeagueClientId.value,
                leagueClientId ?: -1L
            )
            jsonObject.put(
                ModuleConfig.Collect.CollectLeagueStatusKey.value,
                leagueStatus ?: -1L
            )
            LinkUtils.go(
                ActivityUtils.getTopActivity(),
                AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(
                    menuPermissionsItem?.menuName, jsonObject.toString()
                )
            )
        }
    }

    /**
     * An empty or null result changes nothing and leaves the drawer closed; otherwise the server
     * fields are merged onto the original config, saved under mScreenKey and shown in the drawer.
     */
    private fun onBindScreenData(list: List<ScreenModuleCustomEntity>?) {
        if (list.isNullOrEmpty()) return
        screenEntityList.clear()
        screenEntityList.addAll(BusinessScreenUtils.doMergeScreenData(originalScreenList, list))
        getViewModel().saveScreenCustomData(mScreenKey, screenEntityList)
        openScreenDrawer()
    }

    /**
     * Runs on every successful list load, so the title options, sort list, search icon and add
     * icon are rebound each time.
     */
    private fun onBindListData(data: CustomerData?) {
        updateTotalCount(data?.data?.total)
        data?.run {
            // addAllData is given the option list from each load, and updateTitleScreen then reads
            // the checked option back.
            titleSortAdapter.addAllData(this.titlePullDown)
            updateTitleScreen()
            viewBinding.homeLayout.topLayout.bindFilterData(data.sortTypeList)
            // The search icon is set up with View.GONE as its visibility; its click opens the
            // business search page with bizType as sourceType when bizType is set.
            viewBinding.homeLayout.titleView.initRightSecImageView(
                R.drawable.lib_base_search_blue_ic, View.GONE, object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        bizType?.let { sourceType ->
                            Router.with()
                                .host(ModuleConfig.Business.Host.value)
                                .path(ModuleConfig.Business.BusinessSearchPage.value)
                                .putInt("sourceType", sourceType)
                                .forward()
                        }
                    }
                }
            )
            // The add icon is installed only when the launch params gave the league intention add
            // button permission.
            val isAdd = buttonPermissions.any {
                it.code == AppLocalConfig.BusinessButtonData.leagueIntentionAddBtn.code
            }
            if (isAdd) {
                viewBinding.homeLayout.titleView
                    .initRightImageView(R.drawable.lib_base_add_collect_cion, 0, object : OnAntiShakeClickListener {
                        override fun onViewClick(v: View) {
                            dismissLoadingDialog()
                            // Adding goes location first, then the league dialog; the dialog's
                            // client id and status are stored with the location before the shop
                            // templates are requested.
                            GAMapUtils.getMapLocationPoiItem(this@LeagueIntentionListActivity) { poi ->
                            LeagueSelectDialog.getInstance { clientId, status ->
                                poiItem = poi
                                leagueClientId = clientId
                                leagueStatus = status
                                requestShopTemplate()
                            }.show(supportFragmentManager, "")
                            }
                        }
                    })
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTotalCount(total: Int?) {
        if (headerView == null) {
            headerView = LayoutInflater.from(this)
                .inflate(R.layout.lib_base_recycle_view_count_header_layout, null)
            headerView?.let { listAdapter.addHeaderView(it) }
        }
        headerView?.findViewById<TextView?>(R.id.total_tv)?.text = "共计 ${total ?: 0} 条数据"
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Parse failures are reported to Bugly and the page keeps going with bizType,
        // menuPermissionsItem and buttonPermissions left unset or empty.
        intent?.let {
            it.getStringExtra("params")?.let { paramsStr ->
                try {
                    val params = JSONObject(paramsStr)
                    // optInt gives 0 when sourceType is absent, so a parsed params object always
                    // sets bizType to a number.
                    bizType = params.optInt("sourceType")
                    val menuPermissionsStr = params.opt("menuButtonPermissionData")
                    menuPermissionsItem = GsonUtils.fromJson(
                        menuPermissionsStr?.toString(), object : TypeToken<AppMenuPermissionsDataItem>() {}.type
                    )
                    if (!menuPermissionsItem?.child.isNullOrEmpty()) {
                        buttonPermissions.addAll(menuPermissionsItem?.child!!)
                    }
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
                }
            }
        }
        // The three drawer buttons share onViewClick, which tells them apart by view id.
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.sideLayout.customScreenTv.setOnClickListener(this)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)

        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        viewBinding.homeLayout.recycleView.adapter = listAdapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this, R.color.lib_base_colorPrimary
            )
        )
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // Load-more requests the page that LoadMoreHelper passes in; refresh always requests page
        // 1.
        loadMoreHelper.setLoadMoreListener {
            requestLeagueList(it)
        }
        listAdapter.setEmptyView(R.layout.lib_base_view_no_content)
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Item clicks open the record's H5 page built from its id and the league intention
                // business type.
                val dataId = listAdapter.data[position].id
                LinkUtils.go(
                    this@LeagueIntentionListActivity,
                    AppLocalConfig.BusinessLinkData.getH5LinkData(
                        pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                            dataId, AppLocalConfig.AppH5Url.BusinessType.LEAGUE_INTENTION.type
                        )
                    )
                )
            }
        })

        // Keys are built after the params are parsed because they use the menu item's stage type,
        // and before the screen views that may read them.
        initSortKeys()
        initSortScreenView()
    }

    private fun initSortKeys() {
        mScreenKey = MMKVUtils.doCreateBusinessScreenKey(
            SaasUserManager.getUser()?.id, AppLocalConfig.AppH5Url.BusinessType.LEAGUE_INTENTION.type,
            menuPermissionsItem?.stageType
        )
        mSortKey = MMKVUtils.doCreateBusinessSortKey(
            SaasUserManager.getUser()?.id, AppLocalConfig.AppH5Url.BusinessType.LEAGUE_INTENTION.type,
            menuPermissionsItem?.stageType
        )
    }

    override fun onRefresh() {
        // Resetting the helper first puts paging back to the start before page 1 is requested.
        loadMoreHelper.resetStatus()
        requestLeagueList(1)
    }

    override fun onResume() {
        super.onResume()
        // Sort data is reloaded only if more than 500 ms passed since the last reload and the
        // filter drawer is closed; resumes at 1000 ms and 1300 ms reload only once, since 300 is
        // not above 500. While the drawer is open lastResumeTime is not updated.
        if (System.currentTimeMillis() - lastResumeTime > 500) {
            if (!viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                lastResumeTime = System.currentTimeMillis()
                viewModel.getSortData(mSortKey)
            }
        }
    }

    //请求列表数据
    private fun requestLeagueList(page: Int) {
        // Only the first page shows the swipe spinner; later pages rely on the load-more footer.
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        var titleSortKey = if (titleSortAdapter.data.isNotEmpty()) {
            // The one checked option gives the key; with zero or several checked, singleOrNull
            // gives null. The item click handler keeps exactly one checked.
            titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key
        } else {
            null
        }
        val bodyBuild = JSONObject()
        // The body combines the current sort, title option, filled filter conditions and menu
        // stage with a page size of 10; null values from missing sort data or menu item are passed
        // to put as they are.
        bodyBuild.put("sortType", sortTypeData?.sortType)
        bodyBuild.put("sortPattern", sortTypeData?.sortPattern)
        bodyBuild.put("titlePullDownKey", titleSortKey)
        bodyBuild.put("conditionList", getScreenSelectData())
        bodyBuild.put("status", menuPermissionsItem?.stageType)
        bodyBuild.put("current", page)
        bodyBuild.put("size", 10)
        getViewModel()?.getLeagueList(bodyBuild.toString())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            // Opens the filter config page for this key and business type; on RESULT_OK the saved
            // config is reloaded, which refreshes the list through the observer chain.
            com.rendazo.android.saas.business.R.id.custom_screen_tv -> {
                Router.with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.ScreenConfigPage.value)
                    .putString("mmkvKey", mScreenKey)
                    .putInt("bizType", bizType ?: -1)
                    .putInt("phaseState", menuPermissionsItem?.stageType ?: -1)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == RESULT_OK) {
                            getViewModel().getScreenCustomData(mScreenKey)
                        }
                    }
            }
            //重置
            com.rendazo.android.saas.business.R.id.reset_tv -> {
                // Reset clears values only in the drawer's copies; the working filters and list
                // stay unchanged until submit.
                mScreenAdapter.data.forEach {
                    it.itemData.value = null
                    it.itemData.showUiValue = null
                }
                mScreenAdapter.notifyDataSetChanged()
            }
            //提交
            com.rendazo.android.saas.business.R.id.submit_tv -> {
                // Submit copies each drawer item back over the working entity with the same
                // dataKey; entities not shown in the drawer keep their old values.
                mScreenAdapter.data.forEach { adapterItem ->
                    for (index in 0 until screenEntityList.size) {
                        val item = screenEntityList[index]
                        if (adapterItem.itemData.dataKey == item.dataKey) {
                            screenEntityList[index] = adapterItem.itemData
                        }
                    }
                }
                Log.v(
                    "OwnBunkActivity",
                    " --- mScreenAdapter=${mScreenAdapter.data.size} --- mCustomScreenWidgetList=${screenEntityList.size}"
                )
                // The edited filters are saved before the drawer closes, the count updates and
                // page one is reloaded with the new conditions.
                getViewModel().saveScreenCustomData(mScreenKey, screenEntityList)
                mScreenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                updateFilterCount()
                onRefresh()
            }
        }
    }

    /**
     * 空白区域触发隐藏事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Stays null unless the top filter layout reports a result for a down event.
        var consumed: Boolean? = null
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(ev) { result ->
                consumed = result
            }
            // A down touch outside both the title and the dropdown list closes the dropdown and
            // resets the title arrow.
            val isClickTitleView = TouchEvent.isTouchPointInView(
                viewBinding.homeLayout.titleView, ev.rawX.toInt(), ev.rawY.toInt()
            )
            if (!isClickTitleView) {
                val isClickRecycler = TouchEvent.isTouchPointInView(
                    viewBinding.homeLayout.titleRecycleView, ev.rawX.toInt(), ev.rawY.toInt()
                )
                if (!isClickRecycler) {
                    viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                    updateTitleScreen()
                }
            }
        }
        // The keyboard check runs for every event, using the drawer adapter's touch views as the
        // allowed areas.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, outsideTouchViews)
        // A result from the top layout is returned as is, so super is not called and the event is
        // not passed on to the window.
        return consumed ?: super.dispatchTouchEvent(ev)
    }

    /**
     * A new sort choice is saved under mSortKey and applied at once by reloading page one.
     */
    override fun doFilterRefreshData(data: SortTypeData) {
        getViewModel().saveSortData(mSortKey, data)
        sortTypeData = data
        onRefresh()
    }

    override fun doOpenScreenView() {
        // The first drawer open fetches screening fields from the server, which open the drawer
        // when they arrive; later opens reuse the working filters.
        when {
            mScreenAdapter.data.isEmpty() -> {
                requestCustomScreening()
            }

            else -> openScreenDrawer()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        // Items are rebuilt from a deep copy of the working filters, so drawer edits change only
        // copies until submit writes them back.
        outsideTouchViews.clear()
        mScreenAdapter.data.clear()
        (CloneUtils.deepClone<List<ScreenModuleCustomEntity>>(
            screenEntityList, object : TypeToken<List<ScreenModuleCustomEntity>>() {}.type
        ))?.forEach {
            // Only filters whose selection status is IS_OPEN get a drawer row; the others stay in
            // the working list untouched.
            if (it.isSelected != ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                return@forEach
            }
            mScreenAdapter.addData(ScreenModuleCustomMultiEntity(it))
        }
        mScreenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    private fun getViewModel() = viewModel

    //获取店铺模板
    internal fun requestShopTemplate() {
        showLoadingDialog("加载数据中...")
        val bodyBuild = JSONObject()
        bodyBuild.put("subType", JSONArray(mutableListOf(23)))
        bodyBuild.put("templateType", 23)
        getViewModel().getShopTemplate(bodyBuild.toString())
    }
}
