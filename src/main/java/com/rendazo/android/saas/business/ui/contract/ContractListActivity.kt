/*
 * Shows a paged list of contracts with a sort bar, a single-select title drop-down and a
 * right-hand drawer of custom filter fields, and lets permitted users start creating a record from
 * a template. On each throttled resume the stored sort choice is loaded under sortKey; its
 * observer then loads the stored filter configuration under screenKey, and that observer refreshes
 * the list. onRefresh resets LoadMoreHelper and requests page 1; each request body combines
 * sortData, the checked title key, non-empty filter values, the page number and a size of 10.
 * Responses are appended through the helper and also rebuild the total header, title options, sort
 * bar and toolbar buttons. sortKey and screenKey are lateinit and are set from the launch params
 * in onCallCreateView, so they must exist before onResume or the sort observer reads them.
 */
package com.rendazo.android.saas.business.ui.contract

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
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
import com.rendazo.android.saas.business.data.ContractData
import com.rendazo.android.saas.business.databinding.BusinessActivityContractListLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.ContractListAdapter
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

/**
 * Opened through this router path with a "title" extra and a JSON "params" extra. The activity is
 * its own refresh listener, click listener for the drawer buttons, and filter-bar callback target.
 */
@RouterAnno(path = "CONTRACT_MANAGER_PAGE")
class ContractListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener,
    BusinessFilterScreenLayout.onFilterScreenListener {

    /**
     * Assigned only inside getViewBinding, so that method must run before any other method here
     * touches a view.
     */
    private lateinit var viewBinding: BusinessActivityContractListLayoutBinding
    private val viewModel by viewModels<ContractViewModel>()
    private val adapter by lazy {
        ContractListAdapter()
    }
    /**
     * Paging state for adapter: onRefresh resets it, its load-more callback passes the next page
     * number to requestContractList, and loadMore and isLoadMoreFail report each response back to
     * it.
     */
    private val helper by lazy {
        LoadMoreHelper(adapter)
    }

    /** 标题控制 */
    private val titleAdapter by lazy {
        // The click handler keeps one option checked; that option's key is sent as
        // titlePullDownKey and its value is shown as the toolbar title.
        SortAdapter<TitlePullDownData>()
    }

    /** 筛选数据 */
    private var sortData: SortTypeData? = null
    /**
     * Storage key built from user id, contract type and stage type; the sort choice is read and
     * saved under it.
     */
    private lateinit var sortKey: String

    /** 筛选控制 */
    private var bizType: Int? = null
    /**
     * Built in initScreenRecyclerViews; it holds the drawer's editable rows, which are deep copies
     * of customScreenEntities until submit copies them back.
     */
    private lateinit var screenAdapter: ScreenModuleCustomAdapter
    /**
     * Working filter configuration: its non-empty values become conditionList in every list
     * request and drive the badge count.
     */
    private var customScreenEntities = mutableListOf<ScreenModuleCustomEntity>()
    /**
     * Configuration as last loaded from storage; server field lists are merged onto it in
     * mergeScreenData.
     */
    private var originalScreenEntities = mutableListOf<ScreenModuleCustomEntity>()
    /**
     * Shared with screenAdapter and given to the keyboard helper on every touch; cleared whenever
     * the drawer rows are replaced.
     */
    private val screenViews = mutableListOf<View>()
    private lateinit var screenKey: String

    /** 权限 */
    private val menuButtonPermissions = mutableListOf<AppMenuPermissionsDataItem>()
    /**
     * Parsed from the launch params; its stageType goes into both storage keys and the template
     * navigation, and its child list fills menuButtonPermissions.
     */
    private var permissionItem: AppMenuPermissionsDataItem? = null
    /**
     * Location chosen just before templates are requested; it is forwarded to whichever creation
     * page handleTemplateData opens.
     */
    private var poiItem: PoiItem? = null
    private var pendingPoiItem: PoiItem? = null

    /** 总条目数 */
    private var headerView: View? = null

    /** resume 500ms */
    private var lastResumeTime: Long = 0

    /**
     * Inflates the typed binding, keeps it in viewBinding, and returns it as a plain ViewBinding.
     */
    override fun getViewBinding(): ViewBinding {
        return BusinessActivityContractListLayoutBinding.inflate(layoutInflater).let {
            viewBinding = it
            it
        }
    }

    /**
     * Registers all observers; the sort → filter configuration → refresh chain starts from
     * onResume, not from here.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.setTitle(intent?.getStringExtra("title"))
        viewBinding.homeLayout.titleView.back(this)
        // Stored configuration arrived: both lists are replaced (null gives empty lists) and the
        // badge is recounted. Either branch ends in onRefresh.
        viewModel.screenCustomLiveData.observe(this) {
            originalScreenEntities.clear()
            originalScreenEntities.addAll(it ?: mutableListOf())
            customScreenEntities.clear()
            customScreenEntities.addAll(it ?: mutableListOf())
            updateScreenCount()
            AppLogUtils.onPrintLog("页面第一次拉取的List=${customScreenEntities.toString()}")
            Log.v("OwnBunkActivity", "isDrawerOpen=${viewBinding.drawerLayout.isDrawerOpen(Gravity.END)}")
            if (viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                // When the drawer is open, its rows are rebuilt from a deep copy merged with the
                // rows on screen, so edits never write into customScreenEntities before submit.
                CloneUtils.deepClone(
                    customScreenEntities,
                    object : TypeToken<MutableList<ScreenModuleCustomEntity>>() {}.type
                )?.let { clonedEntities ->
                    val list = BusinessScreenUtils.doMergeAdapterScreenData(clonedEntities, screenAdapter.data)
                    screenViews.clear()
                    screenAdapter.data.clear()
                    screenAdapter.data.addAll(list)
                    screenAdapter.notifyDataSetChanged()
                }
                onRefresh()
            } else {
                onRefresh()
            }
        }
        // A null result leaves the previous sortData in place; the filter configuration is always
        // loaded next, and its observer triggers the refresh.
        viewModel.sortLiveData.observe(this) {
            if (it != null) {
                sortData = it
            }
            viewModel.getScreenCustomData(screenKey)
        }
        // Records are appended (an empty list when null) and the spinner stops on both success and
        // failure.
        viewModel.contractLiveData.observe(this) {
            onSuccess { data ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                helper.loadMore(data?.data?.records ?: mutableListOf())
                bindContractData(data)
            }
            onFailed { _, _ ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                helper.isLoadMoreFail()
            }
        }
        // Result of the server field list requested by requestCustomScreening; success merges and
        // opens the drawer.
        viewModel.customScreenLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                mergeScreenData(data)
            }
            onFailed { _, _ ->
                dismissLoadingDialog()
            }
        }
        viewModel.templateLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                handleTemplateData(data)
            }
            onFailed { _, _ ->
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Parses the launch params, wires all views, then builds the keys and the drawer list. A parse
     * failure is reported to Bugly and leaves bizType and permissionItem null.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        intent?.getStringExtra("params")?.let {
            try {
                val jsonObject = JSONObject(it)
                // optInt returns 0 when sourceType is missing, so bizType is 0 rather than null
                // whenever params parse.
                bizType = jsonObject.optInt("sourceType")
                jsonObject.opt("menuButtonPermissionData")?.let { buttonObject ->
                    permissionItem = GsonUtils.fromJson<AppMenuPermissionsDataItem>(
                        buttonObject.toString(),
                        object : TypeToken<AppMenuPermissionsDataItem>() {}.type
                    )
                    // Only a non-empty child list is copied into menuButtonPermissions.
                    if (permissionItem?.child.isNullOrEmpty().not()) {
                        menuButtonPermissions.addAll(permissionItem?.child!!.toMutableList())
                    }
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
            }
        }
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.sideLayout.customScreenTv.setOnClickListener(this)

        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)
        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // 12dp on the left, right and bottom of each card, none on top.
                outRect.set(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))
            }
        })
        viewBinding.homeLayout.recycleView.adapter = adapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(this, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
        )
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        helper.setLoadMoreListener {
            requestContractList(it)
        }
        adapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // Opens the contract's H5 detail page built from the tapped row's id and the contract
        // type.
        adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val h5Url = AppLocalConfig.AppH5Url.getBusinessH5url(
                    this@ContractListActivity.adapter.data[position].id,
                    AppLocalConfig.AppH5Url.BusinessType.CONTRACT.type
                )
                LinkUtils.go(
                    this@ContractListActivity,
                    AppLocalConfig.BusinessLinkData.getH5LinkData(
                        pageUrl = h5Url
                    )
                )
            }
        })
        // Must follow the params parsing: the keys need permissionItem.stageType and the drawer
        // adapter needs bizType.
        initScreenAndSortKeys()
        initScreenRecyclerViews()
    }

    private fun initScreenAndSortKeys() {
        // A null user or permission item is passed as-is, so each stage type gets its own stored
        // sort and filter entries.
        screenKey = MMKVUtils.doCreateBusinessScreenKey(
            SaasUserManager.getUser()?.id,
            AppLocalConfig.AppH5Url.BusinessType.CONTRACT.type,
            permissionItem?.stageType
        )
        sortKey = MMKVUtils.doCreateBusinessSortKey(
            SaasUserManager.getUser()?.id,
            AppLocalConfig.AppH5Url.BusinessType.CONTRACT.type,
            permissionItem?.stageType
        )
        Log.v("MMKVUtils", " --- mScreenKey = ${screenKey} --- mSortKey = $sortKey")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initScreenRecyclerViews() {
        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titleAdapter
        // Single-select: unchecks every option, checks the tapped one, closes the drop-down,
        // updates the title and reloads from page 1.
        titleAdapter.setOnItemClickListener { _, _, position ->
            titleAdapter.data.forEach {
                it.isCheckedOption = false
            }
            titleAdapter.data.apply { get(position).isCheckedOption = true }
            titleAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            updateTitleScreen()
            onRefresh()
        }

        // bizType falls back to -1 when params were absent or failed to parse.
        screenAdapter = ScreenModuleCustomAdapter(bizType ?: -1, screenViews)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(0, 0, 0, 0)
            }
        })
        viewBinding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
    }

    override fun onResume() {
        super.onResume()
        // Runs at most once per 500 ms; a resume at 900 ms after one at 600 ms (300 ms) is
        // skipped.
        if (System.currentTimeMillis() - lastResumeTime > 500) {
            // Skipped while the drawer is open, and lastResumeTime is updated only when the
            // request is actually sent.
            if (!viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                lastResumeTime = System.currentTimeMillis()
                viewModel.getSortData(sortKey)
            }
        }
    }

    override fun onRefresh() {
        // Resetting the helper first means the page-1 response replaces the list instead of being
        // appended.
        helper.resetStatus()
        requestContractList(1)
    }

    private fun requestContractList(page: Int) {
        // The pull-to-refresh spinner is shown only for the first page, not for load-more pages.
        if (helper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        // exactly one title option is expected to be checked
        val titleKey = if (titleAdapter.data.isNotEmpty()) {
            // Null if no option or several options are checked; the click handler keeps exactly
            // one checked.
            titleAdapter.data.singleOrNull { it.isCheckedOption }?.key
        } else null
        // On Android, org.json's put with a null value removes the key, so a missing sortData or
        // title key is left out of the body instead of being sent as null.
        val jsonObject = JSONObject().apply {
            put("sortType", sortData?.sortType)
            put("sortPattern", sortData?.sortPattern)
            put("titlePullDownKey", titleKey)
            put("conditionList", getScreenSelectData())
            put("current", page)
            put("size", 10)
        }
        viewModel.getContractList(jsonObject.toString())
    }

    /**
     * Runs for every page response, so the title options, sort bar and toolbar buttons are
     * re-applied each time.
     */
    private fun bindContractData(data: ContractData?) {
        updateTotalCount(data?.data?.total)
        data?.let {
            titleAdapter.addAllData(it.titlePullDown.filterNotNull())
            updateTitleScreen()

            viewBinding.homeLayout.topLayout.bindFilterData(it.sortTypeList)

            viewBinding.homeLayout.titleView.initRightSecImageView(
                com.rendazo.android.saas.base.R.drawable.lib_base_search_blue_ic,
                0,
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        // Search opens only when bizType is known.
                        bizType?.let { sourceType ->
                            Router.with()
                                .host(ModuleConfig.Business.Host.value)
                                .path(ModuleConfig.Business.BusinessSearchPage.value)
                                .putInt("sourceType", sourceType)
                                .forward()
                        }
                    }
                })
            // The add button is installed only when the permission list contains the agreement-add
            // code.
            if (menuButtonPermissions.find { it.code == AppLocalConfig.BusinessButtonData.agreementAddBtn.code } != null) {
                viewBinding.homeLayout.titleView.initRightImageView(
                    com.rendazo.android.saas.base.R.drawable.lib_base_add_collect_cion,
                    0,
                    object : OnAntiShakeClickListener {
                        override fun onViewClick(v: View) {
                            // The template request starts only after a location POI is returned.
                            GAMapUtils.getMapLocationPoiItem(this@ContractListActivity) { poiItem, _ ->
                                this@ContractListActivity.poiItem = poiItem
                                requestShopTemplate()
                            }
                        }
                    })
            }
        }
    }

    /**
     * A null or empty server list returns early, so the drawer stays closed. Otherwise the merged
     * list replaces the working list, is saved under screenKey and shown.
     */
    private fun mergeScreenData(data: List<ScreenModuleCustomEntity>?) {
        if (data.isNullOrEmpty()) return
        customScreenEntities.clear()
        customScreenEntities.addAll(
            BusinessScreenUtils.doMergeScreenData(originalScreenEntities, data)
        )
        viewModel.saveScreenCustomData(screenKey, customScreenEntities)
        openScreenDrawer()
    }

    /**
     * A single template goes straight to the collect page with the first item of the first group
     * as templateId and stageType defaulting to -1. Otherwise the whole group list and the POI are
     * serialized to JSON and handed to the template picker page.
     */
    private fun handleTemplateData(data: ShopTemplateData?) {
        data?.let {
            if (it.signleTemplate) {
                val templateItem = it.groupList[0].items[0]
                // A group code that is not numeric, such as "x1", becomes null.
                val groupCode = it.groupList[0].groupCode.toIntOrNull()
                Router.with(this@ContractListActivity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(groupCode))
                    .putInt("templateId", templateItem.value)
                    .putInt("stageType", permissionItem?.stageType ?: -1)
                    .putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                    .putParcelable(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poiItem)
                    .forward()
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("stageType", permissionItem?.stageType)
                jsonObject.put(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                jsonObject.put(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, GsonUtils.toJson(poiItem))
                jsonObject.put("template_list_data", GsonUtils.toJson(it.groupList))
                LinkUtils.go(
                    ActivityUtils.getTopActivity(),
                    AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(permissionItem?.menuName, jsonObject.toString())
                )
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTotalCount(total: Int?) {
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(
                com.rendazo.android.saas.base.R.layout.lib_base_recycle_view_count_header_layout, null
            )
            headerView?.let { adapter.addHeaderView(it) }
        }
        headerView?.findViewById<TextView>(com.rendazo.android.saas.base.R.id.total_tv)?.text = "共计 ${total ?: 0} 条数据"
    }

    /**
     * Chooses the arrow icon from the drop-down's visibility and shows the checked option's value,
     * or null when none or several are checked. The click listener toggles the drop-down and calls
     * this method again to swap the icon.
     */
    private fun updateTitleScreen() {
        var drawable: Drawable?
        if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) {
            // 已关闭
            drawable = ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_close)
        } else {
            //已打开
            drawable = ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_open)
        }
        val title = titleAdapter.data.singleOrNull { it.isCheckedOption }?.value
        viewBinding.homeLayout.titleView.upoDateTitleScreen(title, drawable, object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                viewBinding.homeLayout.titleSortLayout.visibility = if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) View.VISIBLE else View.GONE
                updateTitleScreen()
            }
        })
    }

    /**
     * On ACTION_DOWN the filter bar may set intercept through its callback. A touch outside both
     * the title view and the title list closes the drop-down. When intercept is still null, normal
     * dispatch runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var intercept: Boolean? = null
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(ev) { intercept = it }
            if (TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleView, ev.rawX.toInt(), ev.rawY.toInt()).not() &&
                TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleRecycleView, ev.rawX.toInt(), ev.rawY.toInt()).not()
            ) {
                viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                updateTitleScreen()
            }
        }
        // Runs for every event, not only ACTION_DOWN, with the drawer's views passed to the
        // keyboard helper.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, screenViews)
        return intercept ?: super.dispatchTouchEvent(ev)
    }

    /**
     * A new sort choice is saved under sortKey before the list reloads from page 1.
     */
    override fun doFilterRefreshData(data: SortTypeData) {
        viewModel.saveSortData(sortKey, data)
        sortData = data
        onRefresh()
    }

    override fun doOpenScreenView() {
        // The drawer opens at once if it already has rows; otherwise the server field list is
        // fetched first and its observer opens the drawer.
        if (screenAdapter.data.isEmpty()) {
            requestCustomScreening()
        } else {
            openScreenDrawer()
        }
    }

    /**
     * Does nothing when bizType is null; the loading dialog is dismissed by the
     * customScreenLiveData observer.
     */
    private fun requestCustomScreening() {
        bizType?.let { type ->
            showLoadingDialog("")
            viewModel.getCustomScreening(JSONObject().apply {
                put("bizType", bizType)
            }.toString())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        screenViews.clear()
        screenAdapter.data.clear()
        val mCustomScreenWidgetExempt = CloneUtils.deepClone(
            customScreenEntities,
            object : TypeToken<MutableList<ScreenModuleCustomEntity>>() {}.type
        )
        mCustomScreenWidgetExempt?.forEach {
            if (it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                screenAdapter.addData(ScreenModuleCustomMultiEntity(it))
            }
        }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.submit_tv -> {
                // Matches by dataKey: each drawer row replaces every working entry with the same
                // key, and entries absent from the drawer keep their values.
                screenAdapter.data.forEach { multiEntity ->
                    customScreenEntities.forEachIndexed { index, listEntity ->
                        if (multiEntity.itemData.dataKey == listEntity.dataKey) {
                            customScreenEntities[index] = multiEntity.itemData
                        }
                    }
                }
                Log.v("OwnBunkActivity", " --- mScreenAdapter=${screenAdapter.data.size}"
                        + " --- mCustomScreenWidgetList=${customScreenEntities.size}")
                viewModel.saveScreenCustomData(screenKey, customScreenEntities)
                screenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                updateScreenCount()
                onRefresh()
            }
            R.id.reset_tv -> {
                screenAdapter.data.forEach { multiEntity ->
                    multiEntity.itemData.value = null
                    multiEntity.itemData.showUiValue = null
                }
                screenAdapter.notifyDataSetChanged()
            }
            R.id.custom_screen_tv -> {
                val phaseState = permissionItem?.stageType ?: -1
                Router.with(this@ContractListActivity)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.ScreenConfigPage.value)
                    .putString("mmkvKey", screenKey)
                    .putInt("bizType", bizType ?: -1)
                    .putInt("phaseState", phaseState)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            viewModel.getScreenCustomData(screenKey)
                        }
                    }
            }
        }
    }

    /**
     * Only entries with a non-null, non-empty value are sent, whether or not they are marked
     * IS_OPEN. For three entries where only one has the value "A", the array holds one object.
     */
    private fun getScreenSelectData(): JSONArray {
        val params = JSONArray()
        customScreenEntities.forEach {
            if (!it.value.isNullOrEmpty()) {
                val jsonObject = JSONObject()
                jsonObject.put("conditionValue", it.value)
                jsonObject.put("dictType", it.dictType)
                jsonObject.put("filedKey", it.dataKey)
                jsonObject.put("inputType", it.inputType)
                jsonObject.put("isSystem", it.isSystem)
                jsonObject.put("rule", it.ruleType)
                jsonObject.put("searchType", it.searchType)
                params.put(jsonObject)
                Log.v("OwnBunkActivity", "--- jsonObject=$jsonObject")
            }
        }
        return params
    }

    @SuppressLint("SetTextI18n")
    private fun updateScreenCount() {
        // 计算已选则的数量
        var selectCount: Int = 0
        customScreenEntities.forEach {
            if (!it.value.isNullOrEmpty() && it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                selectCount++
            }
        }
        viewBinding.homeLayout.topLayout.upDateScreenViews(selectCount)
    }

    /**
     * Dismisses any open dialog before showing a new one, then requests templates with the fixed
     * subType list and templateType; handleTemplateData receives the result.
     */
    fun requestShopTemplate() {
        dismissLoadingDialog()
        showLoadingDialog("")
        val jsonObject = JSONObject()
        jsonObject.put("subType", JSONArray(mutableListOf(11)))
        jsonObject.put("templateType", 11)
        viewModel.getShopTemplate(jsonObject.toString())
    }
}
