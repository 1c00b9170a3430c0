/*
 * Shows a paged list of clue records with pull-to-refresh, load-more, a title pulldown sort, a
 * sort bar, a right-side filter drawer and a flow for creating a record from a template. On
 * creation, onCallCreateView parses the "params" extra and builds the storage keys and views. Each
 * onResume then loads the saved sort, whose observer loads the saved filter widgets, whose
 * observer triggers onRefresh and the first list request. customScreenWidgets holds the committed
 * filters that feed the request. screenAdapter.data holds the drawer's editable deep copy, which
 * is copied back only on submit. screenKey and sortKey must be set before any of these observers
 * fire.
 */
package com.rendazo.android.saas.business.ui.clue

import android.annotation.SuppressLint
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
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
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
import com.rendazo.android.saas.business.R as BusinessR
import com.rendazo.android.saas.business.data.ClueItemData
import com.rendazo.android.saas.business.databinding.BusinessActivityClueLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.ClueListAdapter
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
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
 * Registers the activity under the route path "CLUE_MANAGER_PAGE", so it is opened through the
 * Router rather than by class name.
 */
@RouterAnno(
    path = "CLUE_MANAGER_PAGE",
)
/**
 * The activity acts as its own refresh listener, as the click listener for the drawer's reset,
 * submit and custom-screen buttons, and as the top filter bar's listener for opening the drawer
 * and choosing a sort.
 */
class ClueListActivity: BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener,
    BusinessFilterScreenLayout.onFilterScreenListener {
    /**
     * Assigned in getViewBinding, which must run before onCallCreateView and onCallCreateData
     * touch any view.
     */
    private lateinit var viewBinding: BusinessActivityClueLayoutBinding
    private val viewModel by viewModels<ClueViewModel>()
    /**
     * Set from the "sourceType" field of the params JSON, where optInt gives 0 when the field is
     * missing; it stays null if there are no params or parsing fails first. The search icon
     * navigates only when it is non-null.
     */
    private var sourceType: Int? = null
    /**
     * Created on the first showTotalCount call and reused after that, so the adapter receives the
     * header only once.
     */
    private var headerView: View? = null
    private val listAdapter: ClueListAdapter by lazy { ClueListAdapter() }
    /**
     * Wraps listAdapter; its page value decides whether requestClueList shows the refresh spinner.
     */
    private val loadMoreHelper: LoadMoreHelper<ClueItemData> by lazy {
        LoadMoreHelper(listAdapter)
    }
    private val titleSortAdapter: SortAdapter<TitlePullDownData> by lazy { SortAdapter() }
    /**
     * Storage key for the filter widgets, built in initScreenKeys from the user id, the clue type
     * and the menu stage type; reading it before initScreenKeys throws.
     */
    private lateinit var screenKey: String
    private lateinit var screenAdapter: ScreenModuleCustomAdapter
    /**
     * Committed filter widgets; every entry with a non-empty value becomes a condition in the list
     * request. They are replaced by stored config, by remote merges and by drawer submits.
     */
    private var customScreenWidgets: MutableList<ScreenModuleCustomEntity> = mutableListOf()
    /**
     * Child permissions of menuPermission; the add icon appears only when one of them has the
     * leadAddBtn code.
     */
    private val menuChildPermissions = mutableListOf<AppMenuPermissionsDataItem>()
    private var menuPermission: AppMenuPermissionsDataItem? = null
    /**
     * Time of the last sort reload in onResume, used to skip reloads that come within 500 ms of
     * it.
     */
    private var lastResumeTime = 0L
    private var selectedSort: SortTypeData? = null
    private lateinit var sortKey: String
    /**
     * Shared with screenAdapter through its constructor and passed to the keyboard helper; it is
     * cleared every time the drawer rows are replaced.
     */
    private val outsideTouchViews = mutableListOf<View>()
    /**
     * The stored widget config as last loaded, kept as the base when a remote widget list is
     * merged in.
     */
    private var defaultScreenWidgets = mutableListOf<ScreenModuleCustomEntity>()
    private var poiItem: PoiItem? = null
    override fun getViewBinding(): ViewBinding {
        viewBinding = BusinessActivityClueLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.setTitle(intent?.getStringExtra("title"))
        viewBinding.homeLayout.titleView.back(this)
        // A null sort keeps the previous selectedSort. Either way the filter config for screenKey
        // is then loaded, and its observer starts the list refresh, so sort and filters are both
        // in place before page 1 is requested.
        viewModel.sortLiveData.observe(this) {
            it?.let {
                selectedSort = it
            }
            viewModel.getScreenCustomData(screenKey)
        }
        // Both lists get the same stored config: the default copy serves as the merge base and the
        // custom copy becomes the active filter set.
        viewModel.screenCustomLiveData.observe(this) {
            defaultScreenWidgets.clear()
            defaultScreenWidgets.addAll(it ?: ArrayList())
            customScreenWidgets.clear()
            customScreenWidgets.addAll(it ?: arrayListOf())
            refreshScreenCount()
            AppLogUtils.onPrintLog("页面第一次拉取的List=${customScreenWidgets.toString()}")
            Log.v("OwnBunkActivity", "isDrawerOpen=${viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)}")
            // While the drawer is open, its rows are rebuilt by merging a deep clone of the new
            // config with the current drawer data. The clone keeps drawer edits from writing
            // straight into customScreenWidgets.
            if (viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                CloneUtils.deepClone(customScreenWidgets, object :
                    TypeToken<List<ScreenModuleCustomEntity>>() {}.type)?.let { list ->
                    val newList = BusinessScreenUtils.doMergeAdapterScreenData(
                        hisData = list,
                        adapterData = screenAdapter.data
                    )
                    outsideTouchViews.clear()
                    screenAdapter.data.clear()
                    screenAdapter.data.addAll(newList)
                    screenAdapter.notifyDataSetChanged()
                }
            }
            // Every config load ends with a page-1 reload, so a change of filter config is always
            // reflected in the list.
            onRefresh()
        }
        viewModel.clueLiveData.observe(this) {
            // A successful page updates the total header, the title pulldown options, the sort bar
            // options and the title icons, then hands the records to the load-more helper.
            onSuccess { data ->
                showTotalCount(data?.data?.total)
                data?.let {
                    titleSortAdapter.addAllData(it.titlePullDown)
                    updateTitleSortView()
                    viewBinding.homeLayout.topLayout.bindFilterData(it.sortTypeList)
                    viewBinding.homeLayout.titleView.initRightSecImageView(
                        R.drawable.lib_base_search_blue_ic,
                        0,
                        object : OnAntiShakeClickListener {
                            override fun onViewClick(view: View) {
                                // Search opens only when sourceType was parsed, and passes it on
                                // to the search page.
                                sourceType?.let {
                                    Router.with()
                                        .host(ModuleConfig.Business.Host.value)
                                        .path(ModuleConfig.Business.BusinessSearchPage.value)
                                        .putInt("sourceType", it)
                                        .forward()
                                }
                            }

                        })
                    // The add icon is set up only when the menu grants the leadAddBtn child
                    // permission; its click starts the template request.
                    if (menuChildPermissions.any {perms ->
                        perms.code == AppLocalConfig.BusinessButtonData.leadAddBtn.code
                    }) {
                        viewBinding.homeLayout.titleView.initRightImageView(
                            R.drawable.lib_base_add_collect_cion,
                            0,
                            object : OnAntiShakeClickListener {
                                override fun onViewClick(view: View) {
                                    requestShopTemplate()
                                }
                            })
                    }
                }
                loadMoreHelper.finishSuccess(data?.data?.records, canLoadMore = true)
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
            }
            // A failed page stops the spinner and marks the load-more state as failed.
            onFailed {
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.isLoadMoreFail()
            }
        }
        // The remote list of available widgets is merged over defaultScreenWidgets, saved under
        // screenKey and shown in the drawer. An empty or null list changes nothing, and the drawer
        // stays closed.
        viewModel.customScreenLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                it?.let {list ->
                    if (list.isNotEmpty()) {
                        customScreenWidgets.clear()
                        customScreenWidgets.addAll(
                            BusinessScreenUtils.doMergeScreenData(
                                hisData = defaultScreenWidgets,
                                remoteData = list
                            )
                        )
                        viewModel.saveScreenCustomData(screenKey, customScreenWidgets)
                        openScreenDrawer()
                    }
                }
            }
            onFailed {
                dismissLoadingDialog()
            }
        }
        // Handles the template response: with a single template it routes straight to the collect
        // page, and otherwise it passes the whole group list to a template selection page.
        viewModel.templateLiveData.observe(this@ClueListActivity) {
            onSuccess {
                dismissLoadingDialog()
                it?.let { data ->
                    if (data.signleTemplate) {
                        // Uses the first item of the first group, so a single-template response
                        // must carry at least one group holding at least one item.
                        val collectType = data.groupList[0].items[0].value
                        Router.with(this@ClueListActivity)
                            .host(ModuleConfig.Collect.Host.value)
                            .path(
                                AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(data.groupList[0].groupCode.toIntOrNull())
                            )
                            .putInt("templateId", collectType)
                            .putInt("stageType", menuPermission?.stageType ?: -1)
                            .putInt(
                                ModuleConfig.Collect.CollectDataStatusValues.value,
                                CollectDataStatus.CREATE_COLLECT_DATA.value
                            )
                            .putParcelable(
                                ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                                poiItem
                            )
                            .forward()
                    } else {
                        // The multi-template path packs its parameters into one JSON object;
                        // poiItem and the group list are nested as JSON strings rather than
                        // objects.
                        val collectRequestData = JSONObject().apply {
                            put("stageType", menuPermission?.stageType)
                            put(
                                ModuleConfig.Collect.CollectDataStatusValues.value,
                                CollectDataStatus.CREATE_COLLECT_DATA.value
                            )
                            put(
                                ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                                GsonUtils.toJson(poiItem)
                            )
                            put(
                                "template_list_data",
                                GsonUtils.toJson(data.groupList)
                            )
                        }
                        // Opens the page from the current top activity, with the menu name as its
                        // title and the JSON above as its ext payload.
                        LinkUtils.go(
                            ActivityUtils.getTopActivity(),
                            AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(
                                title = menuPermission?.menuName,
                                ext = collectRequestData.toString()
                            )
                        )
                    }
                }
            }
            onFailed {
                dismissLoadingDialog()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showTotalCount(count: Int?) {
        // Inflated with a null parent, so the layout params come from the adapter once the header
        // is added.
        if (headerView == null) {
            headerView =
                LayoutInflater.from(this).inflate(R.layout.lib_base_recycle_view_count_header_layout, null)
            headerView?.let {
                listAdapter.addHeaderView(it)
            }
        }
        // A null count shows as 0.
        headerView?.findViewById<TextView>(R.id.total_tv)?.text = "共计 ${count ?: 0} 条数据"
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Any failure while parsing params is reported to the crash reporter and swallowed, which
        // leaves sourceType, menuPermission and the child list at whatever they held when the
        // failure hit.
        intent?.let {
            val extraJsonString = it.getStringExtra("params")
            extraJsonString?.let { json ->
                try {
                    val extraJsonObject = JSONObject(json)
                    sourceType = extraJsonObject.optInt("sourceType")
                    menuPermission = GsonUtils.fromJson(
                        extraJsonObject.opt("menuButtonPermissionData")?.toString(),
                        AppMenuPermissionsDataItem::class.java
                    )
                    if (!menuPermission?.child.isNullOrEmpty()) {
                        menuChildPermissions.addAll(menuPermission?.child!!.toMutableList())
                    }
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(
                        Throwable(
                            "ShopListActivity onCallCreateData JSONObject(this) error()",
                            e
                        )
                    )
                }
            }
        }
        // All three drawer buttons go to onViewClick, which branches on the view id.
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.sideLayout.customScreenTv.setOnClickListener(this)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this@ClueListActivity)
        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        // Adds a 10 dp gap below every list row.
        viewBinding.homeLayout.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = SizeUtils.dp2px(10f)
            }
        })
        viewBinding.homeLayout.recycleView.adapter = listAdapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                R.color.lib_base_colorPrimary
            )
        )
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // The load-more helper supplies the page number to fetch next.
        loadMoreHelper.setLoadMoreListener {
            requestClueList(it)
        }
        listAdapter.setEmptyView(R.layout.lib_base_view_no_content)
        // A row click opens the H5 detail page built from that clue's id and the clue business
        // type.
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                LinkUtils.go(
                    this@ClueListActivity,
                    AppLocalConfig.BusinessLinkData.getH5LinkData(
                        pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                            listAdapter.data[position].id,
                            AppLocalConfig.AppH5Url.BusinessType.Clue.type
                        )
                    )
                )
            }

        })
        // Keys are built after params parsing because they depend on the stage type, and the
        // drawer adapter is built after it because it takes sourceType.
        initScreenKeys()
        initScreenViews()
    }

    private fun initScreenKeys() {
        screenKey = MMKVUtils.doCreateBusinessScreenKey(
            businessId = SaasUserManager.getUser()?.id,
            type = AppLocalConfig.AppH5Url.BusinessType.Clue.type,
            subType = menuPermission?.stageType
        )
        sortKey = MMKVUtils.doCreateBusinessSortKey(
            businessId = SaasUserManager.getUser()?.id,
            type = AppLocalConfig.AppH5Url.BusinessType.Clue.type,
            subType = menuPermission?.stageType
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initScreenViews() {
        viewBinding.homeLayout.titleRecycleView.layoutManager =
            LinearLayoutManager(this@ClueListActivity)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        // Keeps a single checked option: it clears all, checks the tapped one, hides the pulldown,
        // redraws the title and reloads from page 1.
        titleSortAdapter.setOnItemClickListener { _, _, position ->
            titleSortAdapter.data.forEach { it.isCheckedOption = false }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            updateTitleSortView()
            onRefresh()
        }
        // A null sourceType is passed as -1.
        screenAdapter = ScreenModuleCustomAdapter(sourceType ?: -1, outsideTouchViews)
        viewBinding.sideLayout.screenRecycleView.layoutManager =
            LinearLayoutManager(this@ClueListActivity)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = SizeUtils.dp2px(10f)
            }
        })
        viewBinding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(R.layout.lib_base_view_no_content)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the sort only when more than 500 ms have passed since the last reload and the
        // drawer is closed. For example, with a last reload at 700 ms, a resume at 1000 ms is
        // skipped. A skipped resume leaves lastResumeTime unchanged.
        if (System.currentTimeMillis() - lastResumeTime > 500L) {
            if (!viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                lastResumeTime = System.currentTimeMillis()
                viewModel.getSortData(key = sortKey)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Stays null unless the top bar's callback supplies a result; null falls through to the
        // normal dispatch.
        var result: Boolean? = null
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(ev) {
                result = it
            }
            // Only on ACTION_DOWN, and only when the touch lies outside both the title view and
            // the pulldown list, the pulldown is hidden and the title icon redrawn.
            if (!TouchEvent.isTouchPointInView(
                    viewBinding.homeLayout.titleView,
                    ev.rawX.toInt(),
                    ev.rawY.toInt()
                )
            ) if (!TouchEvent.isTouchPointInView(
                    viewBinding.homeLayout.titleRecycleView,
                    ev.rawX.toInt(),
                    ev.rawY.toInt()
                )
            ) {
                viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                updateTitleSortView()
            }
        }
        // Runs for every event, not just ACTION_DOWN.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev,outsideTouchViews)
        return result ?: super.dispatchTouchEvent(ev)
    }

    private fun updateTitleSortView() {
        // Shows the closed-arrow icon while the pulldown is hidden and the open-arrow icon
        // otherwise.
        val drawable =
            if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) ContextCompat.getDrawable(
                this,
                R.drawable.lib_base_icon_sort_unselect_close
            ) else ContextCompat.getDrawable(
                this,
                R.drawable.lib_base_icon_sort_unselect_open
            )
        // singleOrNull gives a null title when no option or more than one option is checked.
        val titleName = titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.value
        viewBinding.homeLayout.titleView.upoDateTitleScreen(titleName, drawable,
            object: OnAntiShakeClickListener {
                override fun onViewClick(view: View) {
                    // Tapping the title toggles the pulldown, then redraws the title so the arrow
                    // follows the new state.
                    viewBinding.homeLayout.titleSortLayout.visibility =
                        if (viewBinding.homeLayout.titleSortLayout.visibility != View.GONE) View.GONE else View.VISIBLE
                    updateTitleSortView()
                }
            }
        )
    }

    /**
     * The helper's state is reset before page 1 is requested, so later load-more calls count on
     * from the first page.
     */
    override fun onRefresh() {
        loadMoreHelper.resetStatus()
        requestClueList(1)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(view: View) {
        when (view.id) {
            // Reset clears values only in the drawer's copies; the committed filters stay
            // unchanged until submit.
            BusinessR.id.reset_tv -> {
                screenAdapter.data.forEach {
                    it.itemData.value = null
                    it.itemData.showUiValue = null
                }
                screenAdapter.notifyDataSetChanged()
            }
            BusinessR.id.submit_tv -> {
                // Each drawer row's itemData replaces the committed widget with the same dataKey,
                // and widgets with no drawer row keep their values. For example, drawer rows for
                // keys a and b with widgets a, b and c replace a and b and leave c as it was.
                screenAdapter.data.forEach { typeData ->
                    customScreenWidgets.forEachIndexed { index, screenCustomsEntity ->
                        if (typeData.itemData.dataKey == screenCustomsEntity.dataKey) {
                            customScreenWidgets[index] = typeData.itemData
                        }
                    }
                }
                Log.v(
                    "OwnBunkActivity",
                    " --- mScreenAdapter=${screenAdapter.data.size} --- mCustomScreenWidgetList=${customScreenWidgets.size}"
                )
                // After the copy back, the filters are saved under screenKey, the drawer closes,
                // the badge count is updated and the list reloads from page 1.
                viewModel.saveScreenCustomData(
                    key = screenKey,
                    data = customScreenWidgets
                )
                screenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                refreshScreenCount()
                onRefresh()
            }
            BusinessR.id.custom_screen_tv -> {
                // Opens the filter configuration page for screenKey, using the current time
                // truncated to Int as the request code. On RESULT_OK the config is reloaded, and
                // its observer re-merges the drawer and refreshes the list.
                Router.with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.ScreenConfigPage.value)
                    .putString("mmkvKey", screenKey)
                    .putInt("bizType", sourceType ?: -1)
                    .putInt("phaseState", menuPermission?.stageType ?: -1)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == RESULT_OK) {
                            viewModel.getScreenCustomData(screenKey)
                        }
                    }
            }
        }
    }

    private fun refreshScreenCount() {
        // Counts widgets that have a non-empty value and are in open status. For example, three
        // open widgets with one filled in give a badge count of 1.
        val selectCount = customScreenWidgets.filterNot { it.value.isNullOrEmpty() }
            .count { it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type }
        viewBinding.homeLayout.topLayout.upDateScreenViews(selectCount)
    }

    private fun requestCustomScreening() {
        showLoadingDialog("")
        // Asks the server for the available widgets of this bizType; customScreenLiveData receives
        // the result.
        viewModel.getCustomScreening(msgReq = JSONObject().apply {
            put("bizType", sourceType)
        }.toString())

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        // The drawer is filled from a deep clone holding only open-status widgets, so edits stay
        // in the copy until submit writes them back.
        outsideTouchViews.clear()
        screenAdapter.data.clear()
        CloneUtils.deepClone(customScreenWidgets, object :
            TypeToken<List<ScreenModuleCustomEntity>>() {}.type)?.forEach {
            if (it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                screenAdapter.addData(
                    ScreenModuleCustomMultiEntity(
                        it
                    )
                )
            }
        }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(GravityCompat.END, true)
    }

    private fun requestShopTemplate() {
        // Any showing dialog is dismissed before a new one is shown; every branch of
        // templateLiveData dismisses it again.
        dismissLoadingDialog()
        showLoadingDialog("")
        viewModel.getShopTemplate(
            appDetailResp = JSONObject().apply {
                // The request body is fixed and does not depend on any page state.
                put("subType", JSONArray(mutableListOf(9)))
                put("templateType", 9)
            }.toString()
        )
    }

    override fun doOpenScreenView() {
        // While the drawer has no rows it fetches the remote widget list, and after that it reuses
        // the rows it has. If the fetch returns an empty list, the next open fetches again.
        if (screenAdapter.data.isNullOrEmpty()) {
            requestCustomScreening()
        } else {
            openScreenDrawer()
        }
    }

    /**
     * The chosen sort is saved under sortKey, so the next onResume restores it, and the list then
     * reloads from page 1.
     */
    override fun doFilterRefreshData(sortTypeData: SortTypeData) {
        viewModel.saveSortData(key = sortKey, data = sortTypeData)
        selectedSort = sortTypeData
        onRefresh()
    }

    private fun requestClueList(page: Int) {
        // Only a first-page request turns on the pull-to-refresh spinner; later pages do not show
        // it.
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        viewModel.getCusClueList(JSONObject().apply {
            put("sortType", selectedSort?.sortType)
            put("sortPattern", selectedSort?.sortPattern)
            // singleOrNull() gives null unless exactly one title option is checked. The pulldown
            // click handler keeps exactly one checked; when the adapter is empty or none is
            // checked, the key is left out.
            put("titlePullDownKey", if (titleSortAdapter.data.isNotEmpty()) titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key else null)
            // Filters enter the request as the condition array, and the page size is fixed at 10
            // records.
            put("conditionList", getScreenSelectData())
            put("current", page)
            put("size", 10)
        }.toString())
    }

    /**
     * Only widgets with a non-empty value become conditions, so with nothing filled in an empty
     * array is sent. Each condition carries the widget's value, dictionary type, key, input type,
     * system flag, rule and search type.
     */
    private fun getScreenSelectData(): JSONArray {
        val conditionArray = JSONArray()
        customScreenWidgets.forEach {
            if (!it.value.isNullOrEmpty()) {
                val conditionObj = JSONObject().apply {
                    put("conditionValue", it.value)
                    put("dictType", it.dictType)
                    put("filedKey", it.dataKey)
                    put("inputType", it.inputType)
                    put("isSystem", it.isSystem)
                    put("rule", it.ruleType)
                    put("searchType", it.searchType)
                }
                conditionArray.put(conditionObj)
                Log.v("OwnBunkActivity", "--- jsonObject=${conditionObj}")
            }
        }
        return conditionArray
    }
}
